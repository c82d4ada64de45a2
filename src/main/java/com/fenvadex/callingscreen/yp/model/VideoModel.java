/*
 * Mutable bean with the same resource id string and boolean flag as ImageModel, plus a video name
 * string. They start as null, null and false until set.
 */
package com.fenvadex.callingscreen.yp.model;

public class VideoModel
{
    String ResId,videoName;
    boolean checkData;
    public String getResId() {
        return ResId;
    }

    public void setResId(String resId) {
        ResId = resId;
    }

    public boolean isCheckData() {
        return checkData;
    }

    public void setCheckData(boolean checkData) {
        this.checkData = checkData;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
