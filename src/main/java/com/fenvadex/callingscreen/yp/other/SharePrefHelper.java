/*
 * Reads and writes the app's settings in one private SharedPreferences file named MySharePref,
 * reopening it on every call. Each setter opens an editor, puts one or two keys and calls apply.
 * apply updates memory at once and writes to disk in the background, so a getter called right
 * after sees the new value. Getters return a default when the key is absent: null for the theme
 * strings, 0 for the int settings and false for the random-choice booleans. Keys are string
 * literals repeated in each setter and getter, so each pair must use the same spelling.
 */
package com.fenvadex.callingscreen.yp.other;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefHelper
{
    /**
     * Stores category and path in one edit so both land in the same apply. A null for either makes
     * putString remove that key.
     */
    public static void setapplyTheme(Context context, String catType, String path) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MySharePref", Context.MODE_PRIVATE).edit();
        editor.putString("CatType", catType);
        editor.putString("path", path);
        editor.apply();
    }

    /**
     * Returns null until setapplyTheme has stored a category.
     */
    public static String getapplyTheme_Cat(Context context) {
        return context.getSharedPreferences("MySharePref", Context.MODE_PRIVATE).getString("CatType", null);
    }

    public static String getapplyTheme_path(Context context) {
        return context.getSharedPreferences("MySharePref", Context.MODE_PRIVATE).getString("path", null);
    }

    public static void setcheck_button(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MySharePref", Context.MODE_PRIVATE).edit();
        editor.putInt("checkButton", value);
        editor.apply();
    }

    /**
     * No range is enforced on the value, and an unset key reads back as 0, so a stored 0 and a
     * never-set value look the same to callers.
     */
    public static int getcheck_button(Context context) {
        return context.getSharedPreferences("MySharePref", Context.MODE_PRIVATE).getInt("checkButton", 0);
    }

    public static void setcheck_run(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MySharePref", Context.MODE_PRIVATE).edit();
        editor.putInt("checkRun", value);
        editor.apply();
    }

    public static int getcheck_run(Context context) {
        return context.getSharedPreferences("MySharePref", Context.MODE_PRIVATE).getInt("checkRun", 0);
    }

    /**
     * Stored as a boolean under checkrndvideo, separate from the image flag under checkrndimage;
     * the two are independent.
     */
    public static void setcheck_randomvideo(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MySharePref", Context.MODE_PRIVATE).edit();
        editor.putBoolean("checkrndvideo", value);
        editor.apply();
    }

    public static boolean getcheck_randomvideo(Context context) {
        return context.getSharedPreferences("MySharePref", Context.MODE_PRIVATE).getBoolean("checkrndvideo", false);
    }

    public static void setcheck_randomimg(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MySharePref", Context.MODE_PRIVATE).edit();
        editor.putBoolean("checkrndimage", value);
        editor.apply();
    }

    public static boolean getcheck_randomimg(Context context) {
        return context.getSharedPreferences("MySharePref", Context.MODE_PRIVATE).getBoolean("checkrndimage", false);
    }

    public static void set_animButton(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MySharePref", Context.MODE_PRIVATE).edit();
        editor.putInt("checkanim", value);
        editor.apply();
    }

    /**
     * Defaults to 0, like the other int keys, when set_animButton has never run.
     */
    public static int get_animButton(Context context) {
        return context.getSharedPreferences("MySharePref", Context.MODE_PRIVATE).getInt("checkanim", 0);
    }

    public static void set_call_disconnect(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MySharePref", Context.MODE_PRIVATE).edit();
        editor.putInt("set_disconnect", value);
        editor.apply();
    }

    public static int get_call_disconnect(Context context) {
        return context.getSharedPreferences("MySharePref", Context.MODE_PRIVATE).getInt("set_disconnect", 0);
    }

    /**
     * The speaker, mute and hold setters store under keys equal to their own names (set_speakerOn,
     * set_muteOn and set_hold), while set_call_disconnect uses set_disconnect.
     */
    public static void set_speakerOn(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MySharePref", Context.MODE_PRIVATE).edit();
        editor.putInt("set_speakerOn", value);
        editor.apply();
    }

    public static int get_speakerOn(Context context) {
        return context.getSharedPreferences("MySharePref", Context.MODE_PRIVATE).getInt("set_speakerOn", 0);
    }

    public static void set_muteOn(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MySharePref", Context.MODE_PRIVATE).edit();
        editor.putInt("set_muteOn", value);
        editor.apply();
    }

    public static int get_muteOn(Context context) {
        return context.getSharedPreferences("MySharePref", Context.MODE_PRIVATE).getInt("set_muteOn", 0);
    }

    public static void set_hold(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MySharePref", Context.MODE_PRIVATE).edit();
        editor.putInt("set_hold", value);
        editor.apply();
    }

    public static int get_hold(Context context) {
        return context.getSharedPreferences("MySharePref", Context.MODE_PRIVATE).getInt("set_hold", 0);
    }

    public static void set_last_theme_pos(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MySharePref", Context.MODE_PRIVATE).edit();
        editor.putInt("set_last_themePos", value);
        editor.apply();
    }

    /**
     * Reads set_last_themePos and returns 0 when no position has been saved yet.
     */
    public static int get_last_theme_pos(Context context) {
        return context.getSharedPreferences("MySharePref", Context.MODE_PRIVATE).getInt("set_last_themePos", 0);
    }
}
