package com.fenvadex.callingscreen.yp;

/**
 * Process-wide ad and store flags.
 */
public class eu_consent_Helper {
    public static boolean is_ad_closed = false;
    public static boolean is_show_open_ad = false;
    public static String rate_url = "https://play.google.com/store/apps/details?id=";
}
