package com.fenvadex.callingscreen.yp;

/**
 * Receives the stages of a slide gesture.
 */
public interface ISlideListener {
    void onSlideStart(); // called when slide is started

    void onSlideMove(float value); // called while slide is moving

    void onSlideCancel(); // called when the slide action is canceled

    void onSlideDone(); // called when the slide action is completed
}
