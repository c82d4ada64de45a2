/*
 * Runs as the app's in-call service. When the system adds a call, it opens CallActivity and posts
 * a high-priority ongoing call notification under id 1, with answer, end and main buttons, and
 * keeps it in the foreground. A Call.Callback passes each state change to checkState, which edits
 * the notification's RemoteViews and starts or stops a one-second timer, and then on to
 * CallManager. The timer broadcasts the formatted elapsed time as ACTION_TIME, and this service's
 * own receiver writes that time into the notification. The same receiver also handles ANS, END and
 * NAME broadcasts, while the timer fields and the handler are static and shared.
 */
package com.fenvadex.callingscreen.yp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.fenvadex.callingscreen.yp.activity.CallActivity;
import com.fenvadex.callingscreen.yp.other.GlobalData;
import com.fenvadex.callingscreen.yp.other.OtherUtils;
import com.fenvadex.callingscreen.yp.other.SharePrefHelper;

public class CallService extends InCallService {
    private NotificationManager notificationManager;
    RemoteViews expandedView;
    /**
     * Being static, timerRunning, times and handler outlive a single service instance; times
     * counts timer ticks and goes back to 0 only when a call reaches DISCONNECTING or
     * DISCONNECTED.
     */
    public static boolean timerRunning;
    public static int times;
    public static Handler handler;
    Context context;
    IncomingCallInterceptor incomingCallInterceptor;
    /**
     * Set to the running service in onCallAdded, so it stays null until a call has been added.
     */
    public static CallService callService;
    public static final String CHANNEL_ID = "exampleChannel";
    public static final String ACTION_TIME = "action_time";
    /**
     * The single notification object, posted again under id 1 after each change, because edits to
     * expandedView only appear once it is re-posted.
     */
    Notification notification;
    public static final String END = "end";
    public static final String ANS = "ans";
    public static final String NAME = "name";
    Ringtone ringtone;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before reset_sharePre, which passes it to SharePrefHelper.
        context = this;
        reset_sharePre();
        // Created in onCreate, which runs on the main thread, so this handler and the timer it
        // drives run on the main looper.
        handler = new Handler();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        IntentFilter intentToReceiveFilter = new IntentFilter();
        intentToReceiveFilter.addAction(CallService.ACTION_TIME);
        intentToReceiveFilter.addAction(CallService.ANS);
        intentToReceiveFilter.addAction(CallService.END);
        intentToReceiveFilter.addAction(CallService.NAME);
        // From O the receivers are registered not exported, so only this app's broadcasts of these
        // four actions reach them. Older versions have no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(receiver, intentToReceiveFilter, RECEIVER_NOT_EXPORTED);
            registerReceiver(incomingCallInterceptor, intentToReceiveFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentToReceiveFilter);
        }
    }

    /**
     * Every state change goes to checkState first and then to CallManager.updateCall.
     */
    private Call.Callback callCallback = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int state) {
            checkState(call);
            CallManager.updateCall(call);
        }
    };

    @Override
    public void onCallAdded(Call call) {
        super.onCallAdded(call);
        callService = this;
        // Registered before the UI starts, so that every later state change of this call reaches
        // checkState.
        call.registerCallback(callCallback);
        Intent intent = new Intent(getApplicationContext(), CallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        CallManager.updateCall(call);
        showNotification();
        startForeground(1, notification);
    }

    public void showNotification() {
        GlobalData.check_mu = false;
        expandedView = new RemoteViews(getPackageName(), R.layout.notification_expanded);
        // All three buttons send explicit broadcasts to IncomingCallInterceptor. Their request
        // codes 0, 1 and 2 and their actions differ, so each button keeps its own PendingIntent
        // and FLAG_UPDATE_CURRENT on one leaves the others unchanged.
        Intent intentAns = new Intent(this, IncomingCallInterceptor.class);
        intentAns.setAction(ANS);
        PendingIntent ans;
        // FLAG_IMMUTABLE exists only from M on, so older versions use the flags without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ans = PendingIntent.getBroadcast(this, 0, intentAns, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            ans = PendingIntent.getBroadcast(this, 0, intentAns, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        Intent intentEnd = new Intent(this, IncomingCallInterceptor.class);
        intentEnd.setAction(END);
        PendingIntent end;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            end = PendingIntent.getBroadcast(this, 1, intentEnd, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            end = PendingIntent.getBroadcast(this, 1, intentEnd, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        PendingIntent main;
        Intent intentMain = new Intent(this, IncomingCallInterceptor.class);
        intentMain.setAction("main");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            main = PendingIntent.getBroadcast(this, 2, intentMain, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            main = PendingIntent.getBroadcast(this, 2, intentMain, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        // Used as the full-screen intent, so the system can open CallActivity directly instead of
        // only showing the notification.
        Intent intent = new Intent(this, CallActivity.class);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        expandedView.setOnClickPendingIntent(R.id.rl_ans, ans);
        expandedView.setOnClickPendingIntent(R.id.rl_end, end);
        expandedView.setOnClickPendingIntent(R.id.rl_main_notifi, main);
        // On O and later the channel with CHANNEL_ID is created just below, before the first
        // startForeground post that uses it.
        notification = new NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(R.drawable.ic_launcher_background).setCustomContentView(expandedView).setAutoCancel(false).setPriority(NotificationCompat.PRIORITY_HIGH).setCategory(Notification.CATEGORY_CALL).setOnlyAlertOnce(true).setOngoing(true).setFullScreenIntent(pendingIntent, true).setVibrate(new long[]{-1}).build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Example Channel", NotificationManager.IMPORTANCE_HIGH);
            channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            try {
                // The ringtone plays only here, on O and later, and only for a ringing call; the
                // newest call is the last in getCalls(). Below O `ringtone` stays null. Any failure
                // is swallowed so the notification is still posted.
                Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                ringtone = RingtoneManager.getRingtone(getApplicationContext(), defaultRingtoneUri);

                // If getCalls() is empty, the lookup at index size - 1 throws, and the catch below
                // absorbs it without playing.
                if (ringtone != null && !ringtone.isPlaying() && getCalls().get(getCalls().size() - 1).getState() == Call.STATE_RINGING) {
                    ringtone.play();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            channel.setVibrationPattern(new long[]{-1});
            channel.enableVibration(true);
            channel.enableLights(false);
            notificationManager.createNotificationChannel(channel);
            startForeground(1, notification);
        } else {
            startForeground(1, notification);
        }
    }

    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        // Unregistered so that the removed call no longer drives checkState or CallManager.
        call.unregisterCallback(callCallback);
        CallManager.updateCall(null);
        if (notificationManager != null) {
            // Id 1 matches every startForeground and notify post in this class.
            notificationManager.cancel(1);
        }
        stopRinTone();
    }

    /**
     * Stops the ringtone if it is playing; any exception, such as when no ringtone was created, is
     * printed and ignored, so callers can use it in any state.
     */
    public void stopRinTone() {
        try {
            if (ringtone.isPlaying()) {
                ringtone.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCallAudioStateChanged(CallAudioState audioState) {
        super.onCallAudioStateChanged(audioState);
    }

    /**
     * Runs only on M and later. DIALING hides the answer button, ACTIVE stops the ringtone however
     * the call was answered and starts the timer once, and DISCONNECTING or DISCONNECTED stop it.
     */
    private void checkState(Call call) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switch (call.getState()) {
                case Call.STATE_DIALING:
                    // A dialing call is outgoing, so the answer button is hidden, and the duration
                    // stays hidden until the call turns ACTIVE.
                    expandedView.setViewVisibility(R.id.rl_ans, View.GONE);
                    expandedView.setViewVisibility(R.id.tv_duration, View.GONE);
                    startForeground(1, notification);
                    break;
                case Call.STATE_ACTIVE:
                    stopRinTone();
                    // ACTIVE can be reported again, for example after a hold; the flag keeps a
                    // second runnable chain from starting and doubling the count.
                    if (!timerRunning) {
                        handler.post(runnable);
                        timerRunning = true;
                        if (expandedView != null) {
                            expandedView.setViewVisibility(R.id.tv_duration, View.VISIBLE);
                        }
                    }
                    break;
                case Call.STATE_DISCONNECTED:
                case Call.STATE_DISCONNECTING:
                    // Ends the repeating chain; resetting times and the flag lets the next ACTIVE
                    // call count from 0 again.
                    handler.removeCallbacks(runnable);
                    times = 0;
                    if (notificationManager != null) {
                        notificationManager.cancel(1);
                    }
                    timerRunning = false;
                    break;
                case Call.STATE_CONNECTING:
                    Log.e("checkLog", "9");
                    Toast.makeText(context, "9", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Each tick broadcasts the current count and then increments it: the first run sends
     * getTime(0) and leaves times at 1, and after three runs times is 3.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (handler != null) {
                // The next tick is queued before the work, so the chain continues until
                // removeCallbacks stops it.
                handler.postDelayed(this, 1000);
                String time = OtherUtils.getTime(times);
                Intent intent = new Intent(ACTION_TIME);
                intent.putExtra("time", time);
                context.sendBroadcast(intent);
                times++;
            }
        }
    };

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals(ACTION_TIME)) {
                    String timeValue = intent.getStringExtra("time");
                    // A missing or empty extra shows "00:00" instead of blank text.
                    if (timeValue == null || timeValue.isEmpty()) {
                        timeValue = "00:00";
                    }
                    expandedView.setTextViewText(R.id.tv_duration, timeValue);
                    // Posts the notification again so the new duration text appears.
                    startForeground(1, notification);
                } else if (action.equals(END)) {
                    Log.d("chsdwidhw", "END");
                    if (notificationManager != null) {
                        notificationManager.cancel(1);
                    }
                } else if (action.equals(ANS)) {
                    try {
                        if (ringtone.isPlaying()) {
                            Log.d("chsdwidhw", "stop");
                            ringtone.stop();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d("chsdwidhw", "ANS");
                    CallManager.acceptCall();
                    // Once answered, the answer button is replaced by the running duration.
                    expandedView.setViewVisibility(R.id.rl_ans, View.GONE);
                    expandedView.setViewVisibility(R.id.tv_duration, View.VISIBLE);
                    startForeground(1, notification);
                } else if (action.equals(NAME)) {
                    String text = intent.getStringExtra("name");
                    Log.e("chsdwidhw", text);
                    expandedView.setTextViewText(R.id.tv_name1, text);
                    expandedView.setTextViewText(R.id.tv_name, text);
                    // Both notify and startForeground post id 1, so the new name appears on the
                    // same notification.
                    notificationManager.notify(1, notification);
                    startForeground(1, notification);
                }
            }
        }
    };

    /**
     * Each service start resets the disconnect, speaker, hold and mute preferences to 0.
     */
    private void reset_sharePre() {
        SharePrefHelper.set_call_disconnect(context, 0);
        SharePrefHelper.set_speakerOn(context, 0);
        SharePrefHelper.set_hold(context, 0);
        SharePrefHelper.set_muteOn(context, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        // Removes pending ticks so the timer stops broadcasting after the service is gone.
        handler.removeCallbacks(runnable);
    }
}
