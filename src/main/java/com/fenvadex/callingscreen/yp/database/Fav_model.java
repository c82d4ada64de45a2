package com.fenvadex.callingscreen.yp.database;

/**
 * One saved theme row. check_type is "videoTheme", "video", "abstract" or "galleryImg"; check is
 * "1" for the applied theme and "0" otherwise.
 */
public class Fav_model {
    int id;
    String uriData, check_type, check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUriData() {
        return uriData;
    }

    public void setUriData(String uriData) {
        this.uriData = uriData;
    }

    public String getCheck_type() {
        return check_type;
    }

    public void setCheck_type(String check_type) {
        this.check_type = check_type;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }
}
