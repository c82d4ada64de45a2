/*
 * Callback that receives the list of ImageModel items chosen by a click.
 */
package com.fenvadex.callingscreen.yp;

import com.fenvadex.callingscreen.yp.model.ImageModel;

import java.util.ArrayList;

public interface ClickOnCheckImageData {
    public void clickOnImage(ArrayList<ImageModel> imageModels);
}
