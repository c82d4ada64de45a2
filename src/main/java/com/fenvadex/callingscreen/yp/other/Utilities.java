package com.fenvadex.callingscreen.yp.other;

public class Utilities {

    /**
     * Keeps the characters a dialpad can send: digits, '*' and '#'. For example, "+1 (23) 4*#"
     * gives "1234*#".
     */
    public static String getOnlyNumbers(String text) {
        StringBuilder numbers = new StringBuilder();
        for (char c : text.toCharArray()) {
            if ((c >= '0' && c <= '9') || c == '*' || c == '#') {
                numbers.append(c);
            }
        }
        return numbers.toString();
    }
}
