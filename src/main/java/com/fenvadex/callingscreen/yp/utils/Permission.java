package com.fenvadex.callingscreen.yp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenvadex.callingscreen.yp.activity.MainActivity;

/**
 * Runtime permission checks. A refusal is remembered per permission in the PREFERENCES file, so
 * that "don't ask again" can be told from a first request.
 */
public class Permission {

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void setShouldShowStatus(Context context, String[] permissions) {
        SharedPreferences.Editor editor = preferences(context).edit();
        for (String permission : permissions) {
            editor.putBoolean(permission, true);
        }
        editor.apply();
    }

    /**
     * True when a permission was refused before and the system no longer shows its rationale.
     */
    public static boolean neverAskAgainSelected(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (preferences(activity).getBoolean(permission, false)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(MainActivity.PREFERENCES, Context.MODE_PRIVATE);
    }
}
