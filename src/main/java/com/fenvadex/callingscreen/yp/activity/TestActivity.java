/*
 * On Android O and later, onCreate registers the high-importance notification channel
 * "exampleChannel". resendNotifi builds a notification on that channel that uses expandedView for
 * both the collapsed and the expanded layout, and posts it under id 1.
 */
package com.fenvadex.callingscreen.yp.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.fenvadex.callingscreen.yp.R;

public class TestActivity extends AppCompatActivity {


    /**
     * The same id is used to create the channel and to build the notification. On Android O and
     * later, the two must match for the notification to appear.
     */
    public static final String CHANNEL_ID = "exampleChannel";


    RemoteViews expandedView;

    private NotificationManager notificationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        createNotificationChannel();

    }

    private void createNotificationChannel() {
        // Channels only exist from API 26 on, so nothing is registered on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(CHANNEL_ID, "Example Channel", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
    }

    private void resendNotifi() {
        // setAutoCancel removes the notification when it is tapped, and PRIORITY_HIGH is used on
        // versions that have no channels.
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher_background)
                .setCustomContentView(expandedView)
                .setCustomBigContentView(expandedView)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build();

        // A fixed id of 1 means each new post replaces the notification that is already shown.
        notificationManager.notify(1, notification);
    }

}
