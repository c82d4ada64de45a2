/*
 * Checks MainActivity's navigation. Five entries each start their own screen, and the back icon
 * finishes the activity. The custom-theme entry is gated on POST_NOTIFICATIONS: the first tap
 * requests it, and after a permanent refusal a tap shows a dialog leading to the app's settings
 * page. Once the permission is granted, a tap opens CustomThemeActivity.
 */
package com.fenvadex.callingscreen.yp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.fenvadex.callingscreen.yp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachEntryOpensItsScreenAndBackFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // entries and screens are parallel arrays, so entry i must start screens[i].
        int[] entries = {R.id.btn_videoTheme, R.id.btn_abstractTheme, R.id.btn_applythemeList,
                R.id.btn_buttonTheme, R.id.btn_animation};
        Class<?>[] screens = {VideoListActivity.class, AbstractActivity.class, ApplyListActivity.class,
                CallingButtonActivity.class, CallingButtonAnimationActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        main.findViewById(R.id.iv_back).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void customThemeAsksThenOffersTheAppSettingsThenOpensOnceGranted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same one-element array serves as the result's permission list and as the permission
        // granted later.
        String[] perms = {Manifest.permission.POST_NOTIFICATIONS};

        main.findViewById(R.id.btn_customTheme).performClick();
        // getLastRequestedPermission exposes the request code, which the result callback below
        // must match.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        // The system's prompt, not the custom theme screen.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());

        // The user refuses and ticks "don't ask again": the system gives no rationale any more.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(perms[0], false);
        // Robolectric does not answer permission requests itself, so the callback is called
        // directly with a denial.
        main.onRequestPermissionsResult(request.requestCode, perms, new int[]{PackageManager.PERMISSION_DENIED});
        main.findViewById(R.id.btn_customTheme).performClick();

        // After a denial that gives no rationale, the tap shows a dialog instead of asking again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The okay button both dismisses the dialog and opens the settings page.
        dialog.findViewById(R.id.rel_okay).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent names this app's package through a "package:" uri.
        assertEquals("package:" + main.getPackageName(), settings.getDataString());

        // Allowed on that page: the next tap opens the custom theme screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        // Once the permission is granted, the tap skips both the request and the dialog.
        main.findViewById(R.id.btn_customTheme).performClick();
        assertEquals(CustomThemeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
