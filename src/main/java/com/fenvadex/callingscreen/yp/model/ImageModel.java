/*
 * Mutable bean pairing a resource id string with a boolean flag. They start as null and false
 * until their setters run.
 */
package com.fenvadex.callingscreen.yp.model;

public class ImageModel
{
    String ResId;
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
}
