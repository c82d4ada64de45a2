/*
 * Robolectric tests of Permission. hasPermissions is true only once every permission in the array
 * is granted. neverAskAgainSelected is true only when setShouldShowStatus has recorded an earlier
 * request and the system has since stopped showing a rationale.
 */
package com.fenvadex.callingscreen.yp.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    private static final String NOTIFY = Manifest.permission.POST_NOTIFICATIONS;
    private static final String CONTACTS = Manifest.permission.READ_CONTACTS;

    @Test
    public void hasPermissionsOnlyWhenAllAreGranted() {
        String[] both = {NOTIFY, CONTACTS};
        assertFalse(Permission.hasPermissions(RuntimeEnvironment.getApplication(), both));
        // Granting one of the two is still not enough.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(NOTIFY);
        assertFalse(Permission.hasPermissions(RuntimeEnvironment.getApplication(), both));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CONTACTS);
        assertTrue(Permission.hasPermissions(RuntimeEnvironment.getApplication(), both));
    }

    @Test
    public void neverAskAgainNeedsAnEarlierRefusalAndNoRationale() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] perms = {NOTIFY};
        // Before any request the rationale is off, just as after a never-ask-again refusal, so the
        // helper must tell these two cases apart.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(NOTIFY, false);
        // Never asked yet: the system shows no rationale either, but this is no refusal.
        assertFalse(Permission.neverAskAgainSelected(activity, perms));

        // Records the request; from here a shown rationale means an ordinary refusal and gives
        // false, while no rationale means never ask again and gives true.
        Permission.setShouldShowStatus(activity, perms);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(NOTIFY, true);
        assertFalse(Permission.neverAskAgainSelected(activity, perms));
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(NOTIFY, false);
        assertTrue(Permission.neverAskAgainSelected(activity, perms));
    }
}
