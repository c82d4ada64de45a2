/*
 * Process-wide static state that any class can read or reassign: three flags starting false and a
 * click_notification reference starting null.
 */
package com.fenvadex.callingscreen.yp.other;

import com.fenvadex.callingscreen.yp.click_notification;

public class GlobalData {
    public static boolean checkInsertData=false;
    public static boolean checkInsertData_img=false;
    public static click_notification callScreen;
    public static boolean check_mu=false;
}
