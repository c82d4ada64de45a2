/*
 * Static helpers shared by activities. Rating and sharing build a store link from
 * eu_consent_Helper.rate_url plus the package name and clear eu_consent_Helper.is_show_open_ad.
 * isOnline checks the active network, and GetCurrentDateTime fills static date and time strings.
 * Exit helpers finish activities or end the process. mContext is static and is overwritten by the
 * constructor and by each rate or share call.
 */
package com.fenvadex.callingscreen.yp;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EUGeneralClass {
    private static Context mContext;
    private static String TAG = "EUGeneralClass: ";
    public static boolean is_online = false;
    public static String current_date_time;
    public static String current_date;
    public static String current_time;
    public static SimpleDateFormat sdf;
    public static SimpleDateFormat sdt;
    public static SimpleDateFormat df;
    public static Date current_datetime;

    public EUGeneralClass(Context context) {
        mContext = context;
    }

    public static void RateApp(final Context context) {
        try {
            mContext = context;
            // The package name is appended to rate_url, so the link points at this app's own
            // listing.
            String newurl = eu_consent_Helper.rate_url + mContext.getPackageName();
            eu_consent_Helper.is_show_open_ad = false;
            ConformRateDialog(mContext, newurl, "Rate Our App", "If you are enjoy using our app. Would you mind rating us on Play Store.");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void ShareApp(final Context context) {
        try {
            mContext = context;
            String ShareText1 = mContext.getResources().getString(R.string.app_name) + " :";
            String ShareText2 = eu_consent_Helper.rate_url + mContext.getPackageName();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, ShareText1);
            shareIntent.putExtra(Intent.EXTRA_TEXT, ShareText1 + "\n" + ShareText2);
            mContext.startActivity(Intent.createChooser(shareIntent, "Share via"));
            eu_consent_Helper.is_show_open_ad = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * From M on, the device counts as online when the active network uses Wi-Fi, cellular,
     * Ethernet or Bluetooth transport; no active network or no capabilities gives false. Older
     * versions rely on NetworkInfo.isConnected.
     */
    public static Boolean isOnline(Context cont) {
        ConnectivityManager cm = (ConnectivityManager) cont.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = cm.getActiveNetwork();
            if (network == null) return false;
            NetworkCapabilities activeNetwork = cm.getNetworkCapabilities(network);
            return activeNetwork != null && (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
        } else {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        }

    }

    /**
     * Formats now in the default locale and parses the result back, which drops the seconds. At
     * 14:05:37, current_date_time ends with "14:05 PM", current_time first gets "14:05 PM" and
     * then "02:05 PM", and current_date receives the day part.
     */
    public static String GetCurrentDateTime() {
        try {
            Calendar c = Calendar.getInstance();
            System.out.println("Current time => " + c.getTime());
            df = new SimpleDateFormat("dd-MMM-yyyy HH:mm aa");
            // current_date_time is assigned before the parse, so even if the parse throws, the
            // fresh string is returned.
            current_date_time = df.format(c.getTime());
            current_datetime = df.parse(current_date_time);
            sdf = new SimpleDateFormat("dd-MMM-yyyy");
            sdt = new SimpleDateFormat("HH:mm aa");
            current_date = sdf.format(current_datetime);
            current_time = sdt.format(current_datetime);
            // current_time is replaced by a 12-hour "hh:mm aaa" string of the same reading.
            current_time = DateFormat.format("hh:mm aaa", c.getTime()).toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return current_date_time;
    }

    /**
     * Shows a rate prompt with a header and message. "Rate Now" opens app_url with ACTION_VIEW,
     * and if no app handles it the ActivityNotFoundException is printed; either way the dialog
     * closes.
     */
    public static void ConformRateDialog(final Context context, final String app_url, String head_text, String message_text) {
        final Dialog conform_dialog = new Dialog(context, R.style.TransparentBackground);
        // It must be requested before setContentView.
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_rate_us);
        TextView dialog_header, dialog_message;
        Button dialog_btn_cancel, dialog_btn_continue;
        dialog_header = conform_dialog.findViewById(R.id.dialog_rate_txt_header);
        dialog_message = conform_dialog.findViewById(R.id.dialog_rate_txt_message);
        dialog_btn_continue = conform_dialog.findViewById(R.id.dialog_rate_btn_continue);
        dialog_btn_cancel = conform_dialog.findViewById(R.id.dialog_rate_btn_cancel);
        dialog_header.setText(head_text);
        dialog_message.setText(message_text);
        dialog_btn_continue.setText("Rate Now");
        dialog_btn_cancel.setText("Cancel");
        dialog_btn_continue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse(app_url);
                    Intent GoToPlayStore = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(GoToPlayStore);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                conform_dialog.dismiss();
            }
        });
        dialog_btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }

    /**
     * Finishes the task, removes it from recents, and then kills this app's process.
     */
    public static void ExitApp(Activity context) {
        context.finishAndRemoveTask();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        context.finishAffinity();
    }

    /**
     * Finishes this activity and every activity below it in the same task.
     */
    public static void FinishApp(Activity context) {
        context.finishAffinity();
    }
}
