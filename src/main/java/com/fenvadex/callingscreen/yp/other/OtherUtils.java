/*
 * Formats a count of seconds as zero-padded minutes:seconds, for example 75 gives "01:15" and 3725
 * gives "62:05". Minutes are not capped at 59.
 */
package com.fenvadex.callingscreen.yp.other;

public class OtherUtils
{

    public static String getTime(int seconds) {
        int minutes = seconds / 60;
        seconds = seconds % 60;
        StringBuilder stringBuilder = new StringBuilder();

        if (minutes < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(minutes);
        stringBuilder.append(":");
        if (seconds < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(seconds);
        return stringBuilder.toString();
    }
}
