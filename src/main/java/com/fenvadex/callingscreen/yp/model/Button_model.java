/*
 * Plain holder for two int values and two strings, one pair for the answer button and one for the
 * reject button, each with a getter and setter. Nothing is validated: the ints start at 0 and the
 * strings at null until they are set.
 */
package com.fenvadex.callingscreen.yp.model;

public class Button_model {
    int ans_btn, rej_btn;
    String btnName_ans, btnName_rej;

    public int getAns_btn() {
        return ans_btn;
    }

    public void setAns_btn(int ans_btn) {
        this.ans_btn = ans_btn;
    }

    public int getRej_btn() {
        return rej_btn;
    }

    public void setRej_btn(int rej_btn) {
        this.rej_btn = rej_btn;
    }

    public String getBtnName_ans() {
        return btnName_ans;
    }

    public void setBtnName_ans(String btnName_ans) {
        this.btnName_ans = btnName_ans;
    }

    public String getBtnName_rej() {
        return btnName_rej;
    }

    public void setBtnName_rej(String btnName_rej) {
        this.btnName_rej = btnName_rej;
    }
}
