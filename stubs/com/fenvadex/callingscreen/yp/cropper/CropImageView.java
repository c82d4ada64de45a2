package com.fenvadex.callingscreen.yp.cropper;

/**
 * Stand-in for the image cropper library's view, which is not served here: only the guideline
 * setting that the app passes to the crop screen.
 */
public class CropImageView {
    public enum Guidelines {
        ON
    }
}
