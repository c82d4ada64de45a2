/*
 * Runs the in-call screen end to end. FakeTelecom builds calls whose adapter logs each request.
 * CallService receives each call as the host would and starts CallActivity, and the tests then
 * drive call states, screen buttons and the ongoing notification. Setup resets CallManager and
 * CallService statics, seeds an applied abstract theme and button styles, and registers a contacts
 * provider that knows one number. Checks read the requests logged by FakeTelecom, SharePrefHelper
 * flags, notification 1 inflated from its RemoteViews, and broadcasts counted by the
 * CallService.NAME action. open() and move() act on the call, service and controller fields that
 * the latest addCall set.
 */
package com.fenvadex.callingscreen.yp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.fenvadex.callingscreen.yp.CallManager;
import com.fenvadex.callingscreen.yp.CallService;
import com.fenvadex.callingscreen.yp.FakeTelecom;
import com.fenvadex.callingscreen.yp.R;
import com.fenvadex.callingscreen.yp.database.DBhelper;
import com.fenvadex.callingscreen.yp.other.SharePrefHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final FakeTelecom telecom = new FakeTelecom();
    /**
     * addCall replaces service, serviceController, call and controller each time, so after a
     * second addCall later steps act on the newest call and screen.
     */
    private CallService service;
    private ServiceController<CallService> serviceController;
    private Call call;
    private ActivityController<CallActivity> controller;

    /** The contacts provider: it knows one number, and keeps every cursor it hands out. */
    public static class Contacts extends ContentProvider {
        /**
         * Static, so it is shared by every provider instance the test registers; it is cleared in
         * setup so each test checks only its own cursors.
         */
        static final List<Cursor> cursors = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Queries other than a phone lookup get null rather than an empty cursor.
            if (!uri.toString().startsWith(ContactsContract.PhoneLookup.CONTENT_FILTER_URI.toString())) {
                return null;
            }
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID});
            // Only 5550001 matches; any other number gets an empty cursor, and the screen then
            // shows the number as the name, as the answer test checks with 5550002.
            if (uri.getLastPathSegment().equals("5550001")) {
                c.addRow(new Object[]{"Ann Lee", "7"});
            }
            cursors.add(c);
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void applyTheme() throws Exception {
        // Statics outlive a test in Robolectric's reused class loader.
        CallManager.updateCall(null);
        // Without this reset, a timer flag or count left over from an earlier test would change
        // what the timer and disconnect checks see.
        CallService.timerRunning = false;
        CallService.times = 0;
        DBhelper db = new DBhelper(app);
        db.createDatabase();
        db.openDatabase();
        // The applied row and the saved theme both name abstarct_bg3, which the ringing test then
        // finds as the screen background.
        db.insertData("abstarct_bg3", "abstract", "1");
        SharePrefHelper.setapplyTheme(app, "abstract", "abstarct_bg3");
        // Button style 4 is what the ringing test sees as the answer_4 and reject_4 icons;
        // animation choice 2 is what gives the answer button an animation there.
        SharePrefHelper.setcheck_button(app, 4);
        SharePrefHelper.set_animButton(app, 2);
        // Registers Contacts under the contacts authority so the app's PhoneLookup queries reach
        // it; the cursor list is cleared only after registration.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Contacts.cursors.clear();
    }

    /** The host adds a call; the service starts the screen, which is built from that intent. */
    private CallActivity addCall(String number, int state) {
        // The service is created but never bound. Adding the call to the shadow first puts it in
        // the service's call list before onCallAdded runs.
        serviceController = Robolectric.buildService(CallService.class).create();
        service = serviceController.get();
        call = telecom.newCall(number, state);
        shadowOf(service).addCall(call);
        service.onCallAdded(call);
        // Pops the started intent; if the service started nothing this is null and the next line
        // throws.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), started.getComponent().getClassName());
        return open(started);
    }

    private CallActivity open(Intent intent) {
        // setup() runs the activity through create, start and resume; idling then runs the work
        // those steps posted.
        controller = Robolectric.buildActivity(CallActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View notificationView() {
        // Notification id 1. Applying its RemoteViews inflates real views whose text can be read,
        // and clicking them sends the notification's intents, which the notification test relies
        // on.
        Notification n = shadowOf(nm).getNotification(1);
        return n.contentView.apply(app, new FrameLayout(app));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int resOf(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Each of keypad, mute and hold has a matching _disable overlay that must be visible exactly
     * when the control is disabled.
     */
    private void assertControls(CallActivity a, boolean enabled) {
        for (int id : new int[]{R.id.button_keypad, R.id.button_mute, R.id.button_hold}) {
            assertEquals(enabled, a.findViewById(id).isEnabled());
        }
        for (int id : new int[]{R.id.button_keypad_disable, R.id.button_mute_disable, R.id.button_hold_disable}) {
            assertEquals(enabled ? View.GONE : View.VISIBLE, a.findViewById(id).getVisibility());
        }
    }

    @Test
    public void ringingCallShowsThemedScreenWithContactNameAndOngoingNotification() {
        CallActivity a = addCall("5550001", Call.STATE_RINGING);

        Notification n = shadowOf(nm).getNotification(1);
        assertNotNull(n);
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(R.drawable.abstarct_bg3, resOf(a.getWindow().getDecorView(), R.id.imageBackground));
        assertEquals(R.drawable.answer_4, resOf(a.getWindow().getDecorView(), R.id.buttonAnswer));
        assertEquals(R.drawable.reject_4, resOf(a.getWindow().getDecorView(), R.id.buttonHangup));
        assertNotNull(a.findViewById(R.id.buttonAnswer).getAnimation());
        TextView status = a.findViewById(R.id.textStatus);
        assertEquals("Incoming call", status.getText().toString());
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals("Ann Lee", text(a.getWindow().getDecorView(), R.id.textDisplayName));
        assertEquals("5550001", text(a.getWindow().getDecorView(), R.id.textDisplayNumber));
        assertEquals("Ann Lee", text(notificationView(), R.id.tv_name));
        // Every cursor the lookup opened must be closed by the time the screen is shown.
        for (Cursor c : Contacts.cursors) {
            assertTrue(c.isClosed());
        }
    }

    @Test
    public void ringtoneRingsOnlyWhileTheCallRingsAndCallWithoutNumberShowsUnknown() {
        // Registers the default ringtone as a 1000 ms clip with ShadowMediaPlayer and sets a
        // non-zero ring volume before any call arrives.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // A null number gives a call with no handle; while it dials no ringtone plays and the
        // number reads "Unknown".
        CallActivity a = addCall(null, Call.STATE_DIALING);
        assertFalse(ringtone().isPlaying());
        assertEquals("Unknown", text(a.getWindow().getDecorView(), R.id.textDisplayNumber));

        // The second addCall makes a new service, so ringtone() now reads that service's field.
        addCall("5550002", Call.STATE_RINGING);
        assertTrue(ringtone().isPlaying());
        // Answered elsewhere, such as on a headset.
        telecom.move(call, Call.STATE_ACTIVE);
        // The move alone stops the ringtone; nothing on the screen was tapped.
        assertFalse(ringtone().isPlaying());
    }

    private Ringtone ringtone() {
        // Reads the service's private field named ringtone by reflection, so renaming that field
        // breaks this test.
        return ReflectionHelpers.getField(service, "ringtone");
    }

    @Test
    public void screenFollowsTheCallOnceAndNotAtAllOnceClosed() {
        CallActivity a = addCall("5550002", Call.STATE_RINGING);
        // once is how many NAME broadcasts a single state change adds. After pause and resume the
        // next change must add the same number, so resuming does not double the work done per
        // change.
        int names = names();
        telecom.move(call, Call.STATE_DIALING);
        int once = names() - names;
        controller.pause().resume();
        names = names();
        telecom.move(call, Call.STATE_ACTIVE);
        assertEquals(once, names() - names);

        // After destroy the status text must stay hidden through a later state change, showing
        // that the destroyed screen got no update.
        controller.pause().stop().destroy();
        telecom.move(call, Call.STATE_HOLDING);
        assertEquals(View.GONE, a.findViewById(R.id.textStatus).getVisibility());
    }

    private int names() {
        int n = 0;
        // Robolectric keeps every broadcast sent so far in the test, so callers compare counts
        // before and after a step.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            n += CallService.NAME.equals(i.getAction()) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void answerThenActiveEnablesControlsAndCountsEachSecond() {
        CallActivity a = addCall("5550002", Call.STATE_RINGING);
        // 5550002 is unknown to the provider, so the name field falls back to the number.
        assertEquals("5550002", text(a.getWindow().getDecorView(), R.id.textDisplayName));

        a.findViewById(R.id.buttonAnswer).performClick();
        assertTrue(telecom.asked.contains("answerCall"));
        telecom.move(call, Call.STATE_ACTIVE);
        idle();
        assertControls(a, true);
        // Advances the main looper clock by 2 s, so both the screen and the notification read
        // 00:02 in mm:ss form.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:02", text(a.getWindow().getDecorView(), R.id.textDuration));
        assertEquals(View.VISIBLE, a.findViewById(R.id.textDuration).getVisibility());
        View nv = notificationView();
        assertEquals("00:02", text(nv, R.id.tv_duration));
        assertEquals(View.VISIBLE, nv.findViewById(R.id.tv_duration).getVisibility());
    }

    @Test
    public void eachKeypadKeySendsItsOwnDtmfCharacter() {
        // newCall sets the state without firing callbacks, so the move to ACTIVE is what tells the
        // screen the call is active.
        CallActivity a = addCall("5550002", Call.STATE_ACTIVE);
        telecom.move(call, Call.STATE_ACTIVE);
        idle();
        a.findViewById(R.id.button_keypad).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_keypad).getVisibility());
        int[] keys = {R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6,
                R.id.key_7, R.id.key_8, R.id.key_9, R.id.key_star, R.id.key_hex};
        for (int key : keys) {
            a.findViewById(key).performClick();
        }
        idle();
        // FakeTelecom appends playDtmfTone's character argument, so the twelve keys in order must
        // yield exactly "0123456789*#", with star giving * and hex giving #.
        assertEquals("0123456789*#", telecom.dtmf());
        // Also checks the label inside the star key, which is separate from the character it
        // sends.
        assertEquals("*", text(a.findViewById(R.id.key_star), R.id.dialpad_key_number));
    }

    @Test
    public void muteSpeakerAndHoldSwitchStateIconAndSavedFlag() {
        CallActivity a = addCall("5550002", Call.STATE_ACTIVE);
        telecom.move(call, Call.STATE_ACTIVE);
        idle();
        View root = a.getWindow().getDecorView();
        // assertEquals on these relies on PorterDuffColorFilter comparing by colour and mode.
        PorterDuffColorFilter green = new PorterDuffColorFilter(a.getColor(R.color.green), PorterDuff.Mode.SRC_ATOP);
        PorterDuffColorFilter white = new PorterDuffColorFilter(a.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        // One tap on each of mute, speaker and hold turns them on; the second round below turns
        // each one off again.
        a.findViewById(R.id.button_mute).performClick();
        a.findViewById(R.id.button_speaker).performClick();
        a.findViewById(R.id.button_hold).performClick();
        assertEquals(R.drawable.mic_on, resOf(root, R.id.iv_mute));
        assertEquals(1, SharePrefHelper.get_muteOn(app));
        assertEquals(R.drawable.speaker_on, resOf(root, R.id.iv_seaker));
        assertEquals(1, SharePrefHelper.get_speakerOn(app));
        // The speaker tap must change the route the service reports, not just the icon.
        assertEquals(CallAudioState.ROUTE_SPEAKER, service.getCallAudioState().getRoute());
        assertEquals("Resume", text(root, R.id.tv_hold));
        assertEquals(green, ((ImageView) a.findViewById(R.id.iv_hold)).getColorFilter());
        assertEquals(1, SharePrefHelper.get_hold(app));
        assertTrue(telecom.asked.contains("holdCall"));

        a.findViewById(R.id.button_mute).performClick();
        a.findViewById(R.id.button_speaker).performClick();
        // The same three taps again must restore every icon, label, colour and flag and ask
        // Telecom to unhold.
        a.findViewById(R.id.button_hold).performClick();
        assertEquals(R.drawable.mic_off, resOf(root, R.id.iv_mute));
        assertEquals(0, SharePrefHelper.get_muteOn(app));
        assertEquals(R.drawable.speaker_off, resOf(root, R.id.iv_seaker));
        assertEquals(0, SharePrefHelper.get_speakerOn(app));
        assertEquals("Hold", text(root, R.id.tv_hold));
        assertEquals(white, ((ImageView) a.findViewById(R.id.iv_hold)).getColorFilter());
        assertEquals(0, SharePrefHelper.get_hold(app));
        assertTrue(telecom.asked.contains("unholdCall"));
    }

    @Test
    public void hangUpRejectsRingingAndDisconnectsActiveAndCloses() {
        CallActivity a = addCall("5550002", Call.STATE_RINGING);
        a.findViewById(R.id.buttonHangup).performClick();
        // One FakeTelecom logs every request across both calls, so only the last entry is checked.
        // The ringing screen's hang-up maps to rejectCall and the active screen's buttonHangup2 to
        // disconnectCall.
        assertEquals("rejectCall", telecom.asked.get(telecom.asked.size() - 1));
        assertTrue(a.isFinishing());

        CallActivity b = addCall("5550003", Call.STATE_ACTIVE);
        b.findViewById(R.id.buttonHangup2).performClick();
        assertEquals("disconnectCall", telecom.asked.get(telecom.asked.size() - 1));
        assertTrue(b.isFinishing());
    }

    @Test
    public void disconnectedFromHostClosesStopsTimerAndCancelsNotification() {
        CallActivity a = addCall("5550002", Call.STATE_ACTIVE);
        telecom.move(call, Call.STATE_ACTIVE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The disconnected state alone finishes the screen and cancels the notification, before
        // the host removes the call.
        telecom.move(call, Call.STATE_DISCONNECTED);
        assertTrue(a.isFinishing());
        assertNull(shadowOf(nm).getNotification(1));
        // The host then removes the call and unbinds.
        shadowOf(service).removeCall(call);
        service.onCallRemoved(call);
        // Idling 3 s more after removal must not count any further seconds; after destroy the
        // shared count is back to 0 and no notification remains.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        serviceController.destroy();
        assertEquals(0, CallService.times);
        assertNull(shadowOf(nm).getNotification(1));
    }

    @Test
    public void dialledCallShowsCallingWithControlsDisabledUntilActive() {
        // The call goes from CONNECTING to DIALING, so it reads "Calling…", the duration stays
        // hidden, the controls are disabled, and the notification hides its answer part.
        CallActivity a = addCall("5550002", Call.STATE_CONNECTING);
        telecom.move(call, Call.STATE_DIALING);
        idle();
        TextView status = a.findViewById(R.id.textStatus);
        assertEquals("Calling…", status.getText().toString());
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.textDuration).getVisibility());
        assertControls(a, false);
        assertEquals(View.GONE, notificationView().findViewById(R.id.rl_ans).getVisibility());

        telecom.move(call, Call.STATE_ACTIVE);
        idle();
        assertControls(a, true);
    }

    @Test
    public void notificationActionsReachTheScreen() {
        CallActivity a = addCall("5550002", Call.STATE_RINGING);
        // A tap on the notification body finishes the current screen and starts a new one, which
        // open() then builds from the started intent.
        notificationView().findViewById(R.id.rl_main_notifi).performClick();
        idle();
        assertTrue(a.isFinishing());
        CallActivity b = open(shadowOf(app).getNextStartedActivity());

        // The answer action asks Telecom to answer and again restarts the screen.
        notificationView().findViewById(R.id.rl_ans).performClick();
        idle();
        assertTrue(telecom.asked.contains("answerCall"));
        assertTrue(b.isFinishing());
        CallActivity c = open(shadowOf(app).getNextStartedActivity());
        // Making the call active first means the end action is logged as disconnectCall.
        telecom.move(call, Call.STATE_ACTIVE);

        notificationView().findViewById(R.id.rl_end).performClick();
        idle();
        assertEquals("disconnectCall", telecom.asked.get(telecom.asked.size() - 1));
        assertTrue(c.isFinishing());
    }

    @Test
    public void reopenedScreenRestoresThemeAndSavedMuteSpeakerHold() {
        CallActivity a = addCall("5550002", Call.STATE_ACTIVE);
        telecom.move(call, Call.STATE_ACTIVE);
        idle();
        a.findViewById(R.id.button_mute).performClick();
        a.findViewById(R.id.button_speaker).performClick();
        a.findViewById(R.id.button_hold).performClick();
        // Stopped but not destroyed. The new screen gets a bare intent with no call data, so the
        // theme and the mute, speaker and hold states must come from what was saved.
        controller.pause().stop();

        CallActivity b = open(new Intent(app, CallActivity.class));
        View root = b.getWindow().getDecorView();
        assertEquals(R.drawable.abstarct_bg3, resOf(root, R.id.imageBackground));
        assertEquals(R.drawable.mic_on, resOf(root, R.id.iv_mute));
        assertEquals(R.drawable.speaker_on, resOf(root, R.id.iv_seaker));
        assertEquals("Resume", text(root, R.id.tv_hold));
        assertEquals(View.VISIBLE, b.findViewById(R.id.rl_receive_dial).getVisibility());
    }

    @Test
    public void reopenedScreenInRandomVideoModeKeepsThePickedOwnVideo() {
        // The own video is saved as applied. The random-video flag is set only before the second
        // call, and the reopened screen must play that file's URI in its VideoView.
        new DBhelper(app).insertData("file:///sdcard/own.mp4", "video", "1");
        addCall("5550002", Call.STATE_ACTIVE);
        SharePrefHelper.setcheck_randomvideo(app, true);
        addCall("5550003", Call.STATE_ACTIVE);
        controller.pause().stop();

        CallActivity b = open(new Intent(app, CallActivity.class));
        VideoView video = b.findViewById(R.id.video_view);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals("file:///sdcard/own.mp4", shadowOf(video).getVideoURIString());
    }
}
