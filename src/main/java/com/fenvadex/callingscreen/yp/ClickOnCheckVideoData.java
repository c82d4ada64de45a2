/*
 * Callback that receives the list of VideoModel items chosen by a click.
 */
package com.fenvadex.callingscreen.yp;

import com.fenvadex.callingscreen.yp.model.VideoModel;

import java.util.ArrayList;

public interface ClickOnCheckVideoData {
    public void clickOnVideo(ArrayList<VideoModel> videoModels);
}
