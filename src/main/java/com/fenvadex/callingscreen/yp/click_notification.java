package com.fenvadex.callingscreen.yp;

/**
 * The call notification's actions, as the call screen carries them out.
 */
public interface click_notification {
    void click_ans();

    void click_main_noti();

    void click_end();
}
