/*
 * A single Robolectric test: taking TestActivity through create, start and resume leaves a
 * notification channel with id exampleChannel registered at high importance.
 */
package com.fenvadex.callingscreen.yp.activity;

import static org.junit.Assert.assertEquals;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void opensAndCreatesTheHighImportanceChannel() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();

        // getNotificationChannel returns null for an unknown id, so a missing channel fails here
        // with a NullPointerException rather than at the assertion.
        NotificationChannel channel = activity.getSystemService(NotificationManager.class).getNotificationChannel("exampleChannel");
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
    }
}
