package com.fenvadex.callingscreen.yp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class EUGeneralClassTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private Dialog rateDialog() {
        EUGeneralClass.RateApp(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void rateAppAsksThenOpensTheStoreOrIsCancelled() {
        Dialog dialog = rateDialog();
        assertEquals("Rate Our App", ((TextView) dialog.findViewById(R.id.dialog_rate_txt_header)).getText().toString());
        assertEquals("If you are enjoy using our app. Would you mind rating us on Play Store.",
                ((TextView) dialog.findViewById(R.id.dialog_rate_txt_message)).getText().toString());
        Button rate = dialog.findViewById(R.id.dialog_rate_btn_continue);
        assertEquals("Rate Now", rate.getText().toString());
        assertEquals("Cancel", ((Button) dialog.findViewById(R.id.dialog_rate_btn_cancel)).getText().toString());

        rate.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(eu_consent_Helper.rate_url + activity.getPackageName()), store.getData());
        assertFalse(dialog.isShowing());

        dialog = rateDialog();
        dialog.findViewById(R.id.dialog_rate_btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareAppOffersTheAppNameAndStoreLink() {
        EUGeneralClass.ShareApp(activity);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.app_name) + " :" + "\n" + eu_consent_Helper.rate_url + activity.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void isOnlineWithWifiOrCellularAndNotWithoutANetwork() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        for (int transport : new int[]{NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_CELLULAR}) {
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addTransportType(transport);
            shadowOf(cm).setNetworkCapabilities(network, caps);
            assertTrue(EUGeneralClass.isOnline(activity));
        }

        shadowOf(cm).setDefaultNetworkActive(false);
        assertFalse(EUGeneralClass.isOnline(activity));
    }

    @Test
    public void getCurrentDateTimeFillsEveryFieldFromOneReading() throws Exception {
        String dateTime = EUGeneralClass.GetCurrentDateTime();

        assertEquals(EUGeneralClass.current_date_time, dateTime);
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy HH:mm aa").parse(dateTime), EUGeneralClass.current_datetime);
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(EUGeneralClass.current_datetime), EUGeneralClass.current_date);
        assertTrue(dateTime.startsWith(EUGeneralClass.current_date + " "));
        assertEquals(android.text.format.DateFormat.format("hh:mm aaa", EUGeneralClass.current_datetime).toString(),
                EUGeneralClass.current_time);
    }
}
