/*
 * Runs the full-screen call UI: it wakes the device over the lock screen, paints a background
 * video or image picked from database rows, and offers answer, hang-up, mute, speaker, hold and an
 * in-call keypad. onCreate binds the views and registers a receiver that writes elapsed-time
 * broadcasts into textDuration. It then either picks a new background or, when the saved
 * disconnect flag is 1, restores the previous background and the mute, speaker and hold state from
 * shared preferences. onResume subscribes to CallManager.updates(), and updateView rearranges the
 * layout for each call status. The click_notification methods handle notification actions, and
 * GlobalData.callScreen holds the current instance.
 */
package com.fenvadex.callingscreen.yp.activity;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telecom.CallAudioState;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.fenvadex.callingscreen.yp.CallManager;
import com.fenvadex.callingscreen.yp.CallService;
import com.fenvadex.callingscreen.yp.R;
import com.fenvadex.callingscreen.yp.click_notification;
import com.fenvadex.callingscreen.yp.customView.DigitsEditText;
import com.fenvadex.callingscreen.yp.database.DBhelper;
import com.fenvadex.callingscreen.yp.database.Fav_model;
import com.fenvadex.callingscreen.yp.fragment.DialpadFragment;
import com.fenvadex.callingscreen.yp.other.GlobalData;
import com.fenvadex.callingscreen.yp.other.GsmCall;
import com.fenvadex.callingscreen.yp.other.SharePrefHelper;
import com.fenvadex.callingscreen.yp.other.SharedDialViewModel;
import com.fenvadex.callingscreen.yp.other.Utilities;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class CallActivity extends AppCompatActivity implements DialpadFragment.OnKeyDownListener, View.OnClickListener, click_notification {

    /**
     * Action names for the broadcasts this screen registers for in onCreate. NAME and ANS are also
     * sent from this class, and NAME carries the caller name as the "name" extra.
     */
    public static final String NAME = "name";
    public static final String ACTION_TIME = "action_time";
    public static final String END = "end";
    public static final String ANS = "ans";
    /**
     * Subscription made by startTimer; stopTimer disposes it when it is not null.
     */
    private Disposable timerDisposable;
    /**
     * Subscription to CallManager.updates(). onResume disposes the old one before replacing it,
     * and onDestroy disposes the last, so one feed per instance drives updateView.
     */
    private Disposable updatesDisposable;
    private TextView textDuration;
    private TextView textStatus;
    private TextView textDisplayName;
    TextView textDisplayNumber;
    private ImageView buttonAnswer;
    private ImageView buttonHangup;
    ImageView buttonHangup2, imageBackground;
    TextView tv_name, tv_hold;
    AudioManager mAudioManager;
    RelativeLayout rl_calling_btn, button_keypad_disable, button_hold_disable, button_mute_disable, rl_receive_call, rl_incoming_call, rl_receive_dial;
    ImageView iv_seaker, iv_mute, iv_hold;
    /**
     * 1 once the keypad panel has finished sliding up, 0 once it has finished sliding down;
     * hide_keypad acts only while it is 1.
     */
    int check_dialpad = 0;
    /**
     * Mirrors the last hold toggle. set_hold_call decides from the saved hold preference, not from
     * this field.
     */
    int check_hold = 0;

    View key_3, key_2, key_0, key_4, key_5, key_6, key_7, key_8, key_9, key_star, key_hex, key_1;
    RelativeLayout rl_main, rl_compo;
    VideoView video_view;
    /**
     * Interrupted, if alive, by every hang-up path and by the DISCONNECTED status before the
     * screen closes.
     */
    Thread thread;
    DigitsEditText mDigits;
    DBhelper dBhelper;
    /**
     * Filtered copies of the database rows used by the random modes: arrVideo holds video and
     * videoTheme rows, arrImage holds abstract and galleryImg rows. Both are cleared at the start
     * of each theme pass. In those modes the saved theme position indexes into these lists, not
     * into getAllData.
     */
    ArrayList<Fav_model> arrVideo = new ArrayList<>();
    ArrayList<Fav_model> arrImage = new ArrayList<>();
    Context context;
    /**
     * Optional extra receiver for keypad presses; keyPressed calls it after the digits field has
     * handled the key.
     */
    private OnKeyDownListener mOnKeyDownListener = null;
    TextView dialpad_key_number;
    TextView dialpad_key_letters;
    /**
     * The looping animation on the answer and reject buttons. It stays null when the saved style
     * is outside 0 to 5, which is why each cancel checks for null first.
     */
    Animation myAnim = null;
    RelativeLayout rl_keypad, button_mute, button_speaker, button_keypad, button_hold;
    /**
     * 0 until the first ACTIVE status reaches updateView, 1 from then on.
     */
    int checkHoldTime = 0;
    /**
     * Set to 1 when the user answers or rejects from the on-screen buttons.
     */
    int check_back = 0;
    /**
     * Shared with the keypad: the digits field pushes its text here, and the observer in
     * initDefine forwards each change to the call.
     */
    private SharedDialViewModel mSharedDialViewModel;

    /**
     * Receives all four actions registered in onCreate and treats them alike: whatever the action,
     * it copies the time extra into textDuration.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent with no action leaves the duration unchanged.
            if (intent.getAction() == null) {
                return;
            }
            // A missing or empty time extra, as on the NAME and ANS broadcasts this class sends,
            // shows 00:00.
            String time = intent.getStringExtra("time");
            if (time == null || time.isEmpty()) {
                time = "00:00";
            }

            textDuration.setText(time);
        }
    };

    /**
     * Window flags and the content view come first, then the global screen reference, view binding
     * and theme, then the receiver, and finally the lock-screen wake-up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system UI flags are set on the decor view before the layout is inflated.
        hideSystemUI();
        setContentView(R.layout.activity_call);
        Log.e("checkLife", "onCreate");

        // Published globally before initDefine runs; onDestroy clears it only if it still points
        // at this instance.
        GlobalData.callScreen = this;
        initDefine();

        // The receiver listens for every action constant of this class.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_TIME);
        filter.addAction(ANS);
        filter.addAction(END);
        filter.addAction(NAME);

        // From API 26 the receiver is registered not exported. Older versions have no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);

        } else {
            registerReceiver(receiver, filter);
        }

        screenOn();
    }

    /**
     * With the sticky immersive flag, swiping the bars into view shows them only briefly before
     * they hide again.
     */
    private void hideSystemUI() {
        // Hide the status bar.
        getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // Set the content to appear under the system bars so that the
                        // content doesn't resize when the system bars hide and show.
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Make the app Full Screen
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
        );
    }

    /**
     * On API 27 and above the activity itself is marked to show over the lock screen and turn the
     * screen on. The keyguard is also asked to dismiss with no callback, so its outcome is not
     * followed. Older versions get the equivalent window flags plus keep-screen-on. Any exception
     * is only printed.
     */
    private void screenOn() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                Log.e("chsdwidhw", "screenOn");

                setShowWhenLocked(true);
                setTurnScreenOn(true);

                KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);

                // On a secure lock screen this asks the user to unlock, while setShowWhenLocked
                // already lets the call screen show over it.
                keyguardManager.requestDismissKeyguard(this, null);
                hideBottomNavigationBar();
            } else {
                Log.e("chsdwidhw", "screenOff");

                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Binds every view and listener, opens the database, sets the audio mode, and chooses how to
     * draw the background. The database must be open before setVideoTheme or
     * setVideoTheme_recreate reads it. The button views must be bound before setButtonTheme and
     * setAnimation_button touch them.
     */
    private void initDefine() {
        context = this;
        dBhelper = new DBhelper(context);
        // A failure to create the database is only printed; openDatabase still runs afterwards.
        try {
            dBhelper.createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        dBhelper.openDatabase();

        mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // The audio mode is switched to in-call as soon as the screen is built, before any call
        // status arrives.
        mAudioManager.setMode(AudioManager.MODE_IN_CALL);
        rl_receive_call = findViewById(R.id.rl_receive_call);
        video_view = findViewById(R.id.video_view);
        button_hold_disable = findViewById(R.id.button_hold_disable);
        button_mute_disable = findViewById(R.id.button_mute_disable);
        button_keypad_disable = findViewById(R.id.button_keypad_disable);

        rl_incoming_call = findViewById(R.id.rl_incoming_call);
        rl_receive_dial = findViewById(R.id.rl_receive_dial);

        imageBackground = findViewById(R.id.imageBackground);
        textDuration = findViewById(R.id.textDuration);

        textStatus = findViewById(R.id.textStatus);
        buttonAnswer = findViewById(R.id.buttonAnswer);
        buttonHangup = findViewById(R.id.buttonHangup);
        buttonHangup2 = findViewById(R.id.buttonHangup2);
        textDisplayName = findViewById(R.id.textDisplayName);

        button_mute = findViewById(R.id.button_mute);
        tv_name = findViewById(R.id.tv_name);
        iv_hold = findViewById(R.id.iv_hold);
        button_speaker = findViewById(R.id.button_speaker);
        button_keypad = findViewById(R.id.button_keypad);
        button_hold = findViewById(R.id.button_hold);
        rl_keypad = findViewById(R.id.rl_keypad);
        rl_calling_btn = findViewById(R.id.rl_calling_btn);
        iv_seaker = findViewById(R.id.iv_seaker);
        iv_mute = findViewById(R.id.iv_mute);
        rl_main = findViewById(R.id.rl_main);
        rl_compo = findViewById(R.id.rl_compo);
        tv_hold = findViewById(R.id.tv_hold);
        textDisplayNumber = findViewById(R.id.textDisplayNumber);

        // The activity itself handles every click and tells the views apart by id in onClick.
        button_mute.setOnClickListener(this);
        button_speaker.setOnClickListener(this);
        button_keypad.setOnClickListener(this);
        button_hold.setOnClickListener(this);
        rl_keypad.setOnClickListener(this);

        buttonHangup2.setOnClickListener(this);
        rl_main.setOnClickListener(this);

        mDigits = findViewById(R.id.digits_edit_text);
        dialpad_key_number = findViewById(R.id.dialpad_key_number);
        dialpad_key_letters = findViewById(R.id.dialpad_key_letters);

        setButtonTheme();
        setAnimation_button();

        // The video view is stretched to the display's full pixel size so the background fills the
        // screen.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        @SuppressLint({"NewApi", "LocalSuppress"}) int height = displaymetrics.heightPixels;

        @SuppressLint({"NewApi", "LocalSuppress"}) int width = displaymetrics.widthPixels;
        final ViewGroup.LayoutParams video_view_param = video_view.getLayoutParams();
        video_view_param.width = width;
        video_view_param.height = height;

        // getLayoutParams returns the same object edited above, so this single setLayoutParams
        // applies width, height and zero left margin together. The cast requires the video view to
        // sit in a RelativeLayout.
        RelativeLayout.LayoutParams param1 = (RelativeLayout.LayoutParams) video_view.getLayoutParams();
        param1.leftMargin = 0;
        video_view.setLayoutParams(param1);

        key_3 = findViewById(R.id.key_3);
        key_2 = findViewById(R.id.key_2);
        key_0 = findViewById(R.id.key_0);
        key_4 = findViewById(R.id.key_4);
        key_5 = findViewById(R.id.key_5);
        key_6 = findViewById(R.id.key_6);
        key_7 = findViewById(R.id.key_7);
        key_8 = findViewById(R.id.key_8);
        key_9 = findViewById(R.id.key_9);
        key_star = findViewById(R.id.key_star);
        key_hex = findViewById(R.id.key_hex);
        key_1 = findViewById(R.id.key_1);
        key_0.setOnClickListener(this);
        key_1.setOnClickListener(this);
        key_2.setOnClickListener(this);
        key_3.setOnClickListener(this);
        key_4.setOnClickListener(this);
        key_5.setOnClickListener(this);
        key_6.setOnClickListener(this);
        key_7.setOnClickListener(this);
        key_8.setOnClickListener(this);
        key_9.setOnClickListener(this);
        key_star.setOnClickListener(this);
        key_hex.setOnClickListener(this);

        buttonHangup.setOnClickListener(this);
        buttonAnswer.setOnClickListener(this);

        // Send the last dialled digit to the active call.
        mSharedDialViewModel = ViewModelProviders.of(this).get(SharedDialViewModel.class);
        mSharedDialViewModel.getNumber().observe(this, number -> {
            // Only the newest character is sent, since each keypress appends one: text 123 after
            // pressing 3 sends '3'. A null or empty value sends nothing.
            if (number != null && !number.isEmpty()) {
                CallManager.keypad(number.charAt(number.length() - 1));
            }
        });
        // Every edit of the digits field, including those made by keyPressed, passes the field's
        // text through Utilities.getOnlyNumbers into the view model. The observer above turns that
        // value into a CallManager.keypad call.
        mDigits.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSharedDialViewModel.setNumber(s == "" ? null : Utilities.getOnlyNumbers(mDigits.getText().toString()));
            }
        });

        // The disconnect flag is 1 when an earlier screen was paused or stopped. In that case the
        // saved background position and the mute, speaker and hold preferences are re-applied
        // instead of choosing afresh. When it is 0, a background is chosen anew.
        if (SharePrefHelper.get_call_disconnect(context) == 0) {
            Toast.makeText(context, "0", Toast.LENGTH_SHORT).show();
            setVideoTheme();
        } else {
            setVideoTheme_recreate();
            // Each of the three restorations runs only when its own preference is 1.
            if (SharePrefHelper.get_muteOn(context) == 1) {
                setMute_call_reopen_screen();
            }
            if (SharePrefHelper.get_speakerOn(context) == 1) {
                set_speaker_reopen_screen();
            }
            if (SharePrefHelper.get_hold(context) == 1) {
                set_hold_call_reopen_screen();
            }
        }
    }

    /**
     * Clears the disconnect flag and the speaker, hold and mute preferences together, so the next
     * screen restores none of them. Called on the DIALING, RINGING and DISCONNECTED statuses and
     * by the reject and second hang-up buttons.
     */
    private void reset_sharePre() {
        SharePrefHelper.set_call_disconnect(context, 0);
        SharePrefHelper.set_speakerOn(context, 0);
        SharePrefHelper.set_hold(context, 0);
        SharePrefHelper.set_muteOn(context, 0);
    }

    /**
     * Chooses and shows a background from the database rows in one of three modes checked in
     * order: random video when that preference is set, else random image, else the row marked "1".
     * Random modes save the picked index into the filtered list; the marked-row mode saves the
     * row's index in getAllData. With no rows nothing changes.
     */
    private void setVideoTheme() {
        // Clearing first keeps the lists from growing, since this runs again on every onResume.
        arrVideo.clear();
        arrImage.clear();
        if (dBhelper != null) {
            if (dBhelper.getAllData().size() > 0) {

                if (SharePrefHelper.getcheck_randomvideo(context)) {
                    for (int i = 0; i < dBhelper.getAllData().size(); i++) {
                        // Only rows typed videoTheme or video become candidates; their uriData and
                        // type are copied into fresh models.
                        if (dBhelper.getAllData().get(i).getCheck_type().equals("videoTheme") || dBhelper.getAllData().get(i).getCheck_type().equals("video")) {
                            Fav_model model = new Fav_model();
                            model.setUriData(dBhelper.getAllData().get(i).getUriData());
                            model.setCheck_type(dBhelper.getAllData().get(i).getCheck_type());
                            arrVideo.add(model);
                        }

                    }

                    // With no video rows among the data, the random-video mode shows nothing and
                    // saves no position.
                    if (arrVideo != null) {
                        if (arrVideo.size() > 0) {

                            Random rand = new Random();

                            // n is uniform over every index. For example, with 3 entries
                            // nextInt(3) gives 0, 1 or 2.
                            int n = rand.nextInt(arrVideo.size());
                            // A videoTheme row names a raw resource of the app, while a video row
                            // holds a full URI string.
                            if (arrVideo.get(n).getCheck_type().equals("videoTheme")) {
                                imageBackground.setVisibility(View.GONE);
                                video_view.setVisibility(View.VISIBLE);
                                // Both branches store n, an index into arrVideo.
                                SharePrefHelper.set_last_theme_pos(context, n);
                                try {
                                    // The resource name is resolved to an id at run time and
                                    // turned into an android.resource URI built from the package
                                    // name and that id.
                                    @SuppressLint("DiscouragedApi") int nResID = context.getResources().getIdentifier(arrVideo.get(n).getUriData(), "raw", context.getPackageName());
                                    @SuppressLint("DiscouragedApi") Uri videoUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + nResID);
                                    video_view.requestFocus();
                                    video_view.setVideoURI(videoUri);
                                    video_view.setMediaController(null);
                                    video_view.start();
                                    // Once prepared, the player is silenced and looped, so the
                                    // background runs without sound for as long as the screen
                                    // shows.
                                    video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            mp.setVolume(0, 0);
                                            mp.setLooping(true); // Make your videoplay on repeat
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (arrVideo.get(n).getCheck_type().equals("video")) {
                                imageBackground.setVisibility(View.GONE);
                                video_view.setVisibility(View.VISIBLE);
                                SharePrefHelper.set_last_theme_pos(context, n);
                                try {
                                    video_view.requestFocus();
                                    // The stored string is parsed as a URI and handed straight to
                                    // the video view.
                                    video_view.setVideoURI(Uri.parse(arrVideo.get(n).getUriData()));
                                    video_view.setMediaController(null);
                                    video_view.start();
                                    video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            mp.setVolume(0, 0);
                                            mp.setLooping(true); // Make your videoplay on repeat
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                        }
                    }
                } else if (SharePrefHelper.getcheck_randomimg(context)) {

                    // Only abstract and galleryImg rows are kept for the random-image mode.
                    for (int i = 0; i < dBhelper.getAllData().size(); i++) {
                        if (dBhelper.getAllData().get(i).getCheck_type().equals("abstract") || dBhelper.getAllData().get(i).getCheck_type().equals("galleryImg")) {
                            Fav_model model = new Fav_model();
                            model.setUriData(dBhelper.getAllData().get(i).getUriData());
                            model.setCheck_type(dBhelper.getAllData().get(i).getCheck_type());
                            arrImage.add(model);
                        }

                    }
                    if (arrImage != null) {
                        if (arrImage.size() > 0) {

                            Random rand = new Random();

                            int n = rand.nextInt(arrImage.size());
                            // The image mode saves its index before branching. arrImage holds only
                            // abstract and galleryImg rows, so one of the two branches below
                            // always runs.
                            SharePrefHelper.set_last_theme_pos(context, n);
                            if (arrImage.get(n).getCheck_type().equals("abstract")) {
                                imageBackground.setVisibility(View.VISIBLE);
                                video_view.setVisibility(View.GONE);
                                // An abstract row names a drawable, looked up by name in the same
                                // way as the raw videos.
                                @SuppressLint("DiscouragedApi") int imageResId = context.getResources().getIdentifier(arrImage.get(n).getUriData(), "drawable", context.getPackageName());
                                imageBackground.setImageResource(imageResId);
                            } else if (arrImage.get(n).getCheck_type().equals("galleryImg")) {
                                imageBackground.setVisibility(View.VISIBLE);
                                video_view.setVisibility(View.GONE);
                                // A galleryImg row holds a URI, which Glide loads into the
                                // background view.
                                Glide.with(context).load(Uri.parse(arrImage.get(n).getUriData())).into(imageBackground);
                            }


                        }
                    }
                } else {

                    // Every row whose check field is "1" is applied in turn with no early exit. If
                    // several rows are marked, the last one decides what stays visible and which
                    // index is saved.
                    for (int i = 0; i < dBhelper.getAllData().size(); i++) {

                        if (dBhelper.getAllData().get(i).getCheck().equals("1")) {

                            if (dBhelper.getAllData().get(i).getCheck_type().equals("abstract")) {
                                imageBackground.setVisibility(View.VISIBLE);
                                video_view.setVisibility(View.GONE);
                                SharePrefHelper.set_last_theme_pos(context, i);
                                // setResTheme loads the drawable named by row i into the
                                // background.
                                setResTheme("abstract", i);

                            } else if (dBhelper.getAllData().get(i).getCheck_type().equals("videoTheme")) {
                                SharePrefHelper.set_last_theme_pos(context, i);
                                imageBackground.setVisibility(View.GONE);
                                video_view.setVisibility(View.VISIBLE);
                                try {
                                    @SuppressLint("DiscouragedApi") int nResID = context.getResources().getIdentifier(dBhelper.getAllData().get(i).getUriData(), "raw", context.getPackageName());

                                    @SuppressLint("DiscouragedApi") Uri videoUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + nResID);

                                    video_view.requestFocus();
                                    video_view.setVideoURI(videoUri);
                                    video_view.setMediaController(null);
                                    video_view.start();
                                    video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            mp.setVolume(0, 0);
                                            mp.setLooping(true); // Make your videoplay on repeat
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (dBhelper.getAllData().get(i).getCheck_type().equals("galleryImg")) {
                                SharePrefHelper.set_last_theme_pos(context, i);
                                imageBackground.setVisibility(View.VISIBLE);
                                video_view.setVisibility(View.GONE);
                                Glide.with(context).load(Uri.parse(dBhelper.getAllData().get(i).getUriData())).into(imageBackground);

                            } else if (dBhelper.getAllData().get(i).getCheck_type().equals("video")) {
                                SharePrefHelper.set_last_theme_pos(context, i);
                                imageBackground.setVisibility(View.GONE);
                                video_view.setVisibility(View.VISIBLE);
                                try {

                                    video_view.requestFocus();
                                    video_view.setVideoURI(Uri.parse(dBhelper.getAllData().get(i).getUriData()));
                                    video_view.setMediaController(null);
                                    video_view.start();
                                    video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            mp.setVolume(0, 0);
                                            mp.setLooping(true); // Make your videoplay on repeat
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Redraws the background a previous screen chose, using the saved position instead of a new
     * random pick, and saves nothing. The same three modes are tested in the same order as in
     * setVideoTheme, so the saved index is read against the list the current mode builds.
     */
    private void setVideoTheme_recreate() {
        Toast.makeText(context, "setVideoTheme_recreate", Toast.LENGTH_SHORT).show();
        arrVideo.clear();
        arrImage.clear();
        if (dBhelper != null) {
            if (dBhelper.getAllData().size() > 0) {

                if (SharePrefHelper.getcheck_randomvideo(context)) {
                    for (int i = 0; i < dBhelper.getAllData().size(); i++) {
                        if (dBhelper.getAllData().get(i).getCheck_type().equals("videoTheme") || dBhelper.getAllData().get(i).getCheck_type().equals("video")) {
                            Fav_model model = new Fav_model();
                            model.setUriData(dBhelper.getAllData().get(i).getUriData());
                            model.setCheck_type(dBhelper.getAllData().get(i).getCheck_type());
                            arrVideo.add(model);
                        }

                    }
                    if (arrVideo != null) {
                        if (arrVideo.size() > 0) {
                            // The stored position is an index into the filtered arrVideo list, not
                            // into getAllData, when it comes from the random-video branch of
                            // setVideoTheme. One saved in another mode may lie beyond the list, so
                            // it is capped at the last entry.
                            int n = Math.min(SharePrefHelper.get_last_theme_pos(context), arrVideo.size() - 1);
                            // For example, a saved 5 with three video rows gives min(5, 2) = 2,
                            // the last entry.
                            if (arrVideo.get(n).getCheck_type().equals("videoTheme")) {
                                imageBackground.setVisibility(View.GONE);
                                video_view.setVisibility(View.VISIBLE);
                                try {
                                    @SuppressLint("DiscouragedApi") int nResID = context.getResources().getIdentifier(arrVideo.get(n).getUriData(), "raw", context.getPackageName());
                                    @SuppressLint("DiscouragedApi") Uri videoUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + nResID);

                                    video_view.requestFocus();
                                    video_view.setVideoURI(videoUri);
                                    video_view.setMediaController(null);
                                    video_view.start();
                                    video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            mp.setVolume(0, 0);
                                            mp.setLooping(true); // Make your videoplay on repeat
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            } else if (arrVideo.get(n).getCheck_type().equals("video")) {
                                imageBackground.setVisibility(View.GONE);
                                video_view.setVisibility(View.VISIBLE);
                                try {
                                    video_view.requestFocus();
                                    video_view.setVideoURI(Uri.parse(arrVideo.get(n).getUriData()));
                                    video_view.setMediaController(null);
                                    video_view.start();
                                    video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            mp.setVolume(0, 0);
                                            mp.setLooping(true); // Make your videoplay on repeat
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } else if (SharePrefHelper.getcheck_randomimg(context)) {
                    for (int i = 0; i < dBhelper.getAllData().size(); i++) {
                        if (dBhelper.getAllData().get(i).getCheck_type().equals("abstract") || dBhelper.getAllData().get(i).getCheck_type().equals("galleryImg")) {
                            Fav_model model = new Fav_model();
                            model.setUriData(dBhelper.getAllData().get(i).getUriData());
                            model.setCheck_type(dBhelper.getAllData().get(i).getCheck_type());
                            arrImage.add(model);
                        }

                    }
                    if (arrImage != null) {
                        if (arrImage.size() > 0) {
                            // The stored position is an index into the filtered arrImage list. It
                            // is only meaningful if the random-image mode was also active when it
                            // was saved; one saved in another mode is capped at the last entry.
                            int n = Math.min(SharePrefHelper.get_last_theme_pos(context), arrImage.size() - 1);

                            if (arrImage.get(n).getCheck_type().equals("abstract")) {
                                imageBackground.setVisibility(View.VISIBLE);
                                video_view.setVisibility(View.GONE);
                                @SuppressLint("DiscouragedApi") int imageResId = context.getResources().getIdentifier(arrImage.get(n).getUriData(), "drawable", context.getPackageName());
                                imageBackground.setImageResource(imageResId);
                            } else if (arrImage.get(n).getCheck_type().equals("galleryImg")) {
                                imageBackground.setVisibility(View.VISIBLE);
                                video_view.setVisibility(View.GONE);
                                Glide.with(context).load(Uri.parse(arrImage.get(n).getUriData())).into(imageBackground);
                            }
                        }
                    }
                } else {
                    // In the marked-row mode the saved value is used directly as an index into
                    // getAllData, matching what the loop in setVideoTheme stored.
                    int n = SharePrefHelper.get_last_theme_pos(context);
                    // The row is drawn only if it is still marked "1"; otherwise nothing is drawn
                    // here.
                    if (dBhelper.getAllData().get(n).getCheck().equals("1")) {

                        if (dBhelper.getAllData().get(n).getCheck_type().equals("abstract")) {
                            imageBackground.setVisibility(View.VISIBLE);
                            video_view.setVisibility(View.GONE);
                            setResTheme("abstract", n);

                        } else if (dBhelper.getAllData().get(n).getCheck_type().equals("videoTheme")) {
                            imageBackground.setVisibility(View.GONE);
                            video_view.setVisibility(View.VISIBLE);
                            try {
                                @SuppressLint("DiscouragedApi") int nResID = context.getResources().getIdentifier(dBhelper.getAllData().get(n).getUriData(), "raw", context.getPackageName());
                                @SuppressLint("DiscouragedApi") Uri videoUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + nResID);

                                video_view.requestFocus();
                                video_view.setVideoURI(videoUri);
                                video_view.setMediaController(null);
                                video_view.start();
                                video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        mp.setVolume(0, 0);
                                        mp.setLooping(true); // Make your videoplay on repeat
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (dBhelper.getAllData().get(n).getCheck_type().equals("galleryImg")) {

                            imageBackground.setVisibility(View.VISIBLE);
                            video_view.setVisibility(View.GONE);
                            Glide.with(context).load(Uri.parse(dBhelper.getAllData().get(n).getUriData())).into(imageBackground);

                        } else if (dBhelper.getAllData().get(n).getCheck_type().equals("video")) {
                            imageBackground.setVisibility(View.GONE);
                            video_view.setVisibility(View.VISIBLE);
                            try {
                                video_view.requestFocus();
                                video_view.setVideoURI(Uri.parse(dBhelper.getAllData().get(n).getUriData()));
                                video_view.setMediaController(null);
                                video_view.start();
                                video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        mp.setVolume(0, 0);
                                        mp.setLooping(true); // Make your videoplay on repeat
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }


                }
            }
        }
    }

    /**
     * Loads one of six animations by the saved style number 0 to 5 and starts it on both call
     * buttons. Any other number leaves myAnim null and the buttons still.
     */
    private void setAnimation_button() {
        switch (SharePrefHelper.get_animButton(context)) {
            case 0:
                myAnim = AnimationUtils.loadAnimation(context, R.anim.zoom_out);
                setAnimation(myAnim, buttonAnswer, buttonHangup);
                break;
            case 1:
                myAnim = AnimationUtils.loadAnimation(context, R.anim.drag_left_right);
                setAnimation(myAnim, buttonAnswer, buttonHangup);
                break;
            case 2:
                myAnim = AnimationUtils.loadAnimation(context, R.anim.milkshake);
                setAnimation(myAnim, buttonAnswer, buttonHangup);
                break;
            case 3:
                myAnim = AnimationUtils.loadAnimation(context, R.anim.blink);
                setAnimation(myAnim, buttonAnswer, buttonHangup);
                break;
            case 4:
                myAnim = AnimationUtils.loadAnimation(context, R.anim.rotate);
                setAnimation(myAnim, buttonAnswer, buttonHangup);
                break;
            case 5:
                myAnim = AnimationUtils.loadAnimation(context, R.anim.drag_up_down);
                setAnimation(myAnim, buttonAnswer, buttonHangup);
                break;
        }
    }

    /**
     * Picks the answer and reject drawables by name from the saved button style: style 3 gives
     * answer_3 and reject_3. The reject image is used on both hang-up buttons.
     */
    private void setButtonTheme() {
        @SuppressLint("DiscouragedApi") final int answer = getResources().getIdentifier("answer_" + SharePrefHelper.getcheck_button(context), "drawable",
                getPackageName());
        @SuppressLint("DiscouragedApi") final int reject = getResources().getIdentifier("reject_" + SharePrefHelper.getcheck_button(context), "drawable",
                getPackageName());
        buttonAnswer.setImageResource(answer);
        buttonHangup.setImageResource(reject);
        buttonHangup2.setImageResource(reject);
    }

    /**
     * One Animation instance drives both buttons, so they move in step and a single cancel on
     * myAnim stops both. The INFINITE repeat keeps it running until it is cancelled.
     */
    private void setAnimation(Animation myAnim, ImageView accept_img, ImageView reject_img) {
        myAnim.setRepeatCount(Animation.INFINITE);
        accept_img.setAnimation(myAnim);
        reject_img.setAnimation(myAnim);
        accept_img.startAnimation(myAnim);
        reject_img.startAnimation(myAnim);
    }

    /**
     * Returns the display name of the first PhoneLookup match for the number, or null when nothing
     * matches. The photo stream it opens is closed unread, and so is the cursor.
     */
    private String contact_name(Context con, String number) throws IOException {
        String name = null;
        Log.v("ffnet", "Started uploadcontactphoto...");
        String[] projection = {ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup._ID};

        // The number is encoded as one path segment of the phone lookup filter URI, so characters
        // such as + or # are escaped rather than breaking the URI.
        Uri contactUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));

        Cursor cursor = con.getContentResolver().query(contactUri, projection, null, null, null);

        if (cursor.moveToFirst()) {

            // The contact id is read first because the photo URI is built from it.
            int nameIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup._ID);
            String id = cursor.getString(nameIndex);

            nameIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            name = cursor.getString(nameIndex);

            // The id is parsed to a long and appended to the contacts URI. Any exception raised
            // here reaches the catch in updateView.
            Uri uri = ContentUris.withAppendedId(
                    ContactsContract.Contacts.CONTENT_URI,
                    Long.parseLong(id));

            InputStream photo = ContactsContract.Contacts
                    .openContactPhotoInputStream(
                            con.getContentResolver(), uri);
            if (photo != null) {
                photo.close();
            }

            Log.v("ffnet", "Started uploadcontactphoto: Contact Found @ " + number);
            Log.v("ffnet", "Started uploadcontactphoto: Contact name  = "
                    + name);
            Log.v("ffnet", "Started uploadcontactphoto: Contact id    = "
                    + id);

        } else {
            Log.v("ffnet",
                    "Started uploadcontactphoto: No photo found, id = "
                            + null + " name = " + null);
        }
        cursor.close();

        return name;

    }

    /**
     * Handles only the abstract and videoTheme types, reading row n of getAllData; both call sites
     * pass abstract. Any other type does nothing. Exceptions, such as one from an out-of-range n,
     * are printed.
     */
    private void setResTheme(String type, int n) {
        try {
            if (type.equals("abstract")) {

                @SuppressLint("DiscouragedApi") int imageResId = context.getResources().getIdentifier(dBhelper.getAllData().get(n).getUriData(), "drawable", context.getPackageName());
                imageBackground.setImageResource(imageResId);
            } else if (type.equals("videoTheme")) {
                try {
                    @SuppressLint("DiscouragedApi") int nResID = context.getResources().getIdentifier(dBhelper.getAllData().get(n).getUriData(), "raw", context.getPackageName());
                    @SuppressLint("DiscouragedApi") Uri videoUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + nResID);

                    video_view.requestFocus();
                    video_view.setVideoURI(videoUri);
                    video_view.setMediaController(null);
                    video_view.start();
                    video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.setVolume(0, 0);
                            mp.setLooping(true); // Make your videoplay on repeat
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the audio in call mode, unmutes the microphone and turns on the speakerphone through
     * AudioManager only. It does not touch the saved speaker preference or the speaker icon.
     */
    public void speakerProcess() {
        mAudioManager.setMode(AudioManager.MODE_IN_CALL);
        mAudioManager.setMicrophoneMute(false);
        mAudioManager.setSpeakerphoneOn(true);
    }

    /**
     * Runs setVideoTheme on every resume, so in the random modes each return to the screen picks a
     * new background. A background restored in onCreate is replaced by this pass's choice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setVideoTheme();

        // Every resume replaces the subscription, and each emitted call redraws the screen through
        // updateView. Errors are only logged.
        if (updatesDisposable != null) {
            updatesDisposable.dispose();
        }
        updatesDisposable = CallManager.updates()
                .doOnError(e -> Log.e("LOG_TAG", "Error processing call"))
                .subscribe(call -> updateView(call));
    }

    /**
     * Rearranges the screen for the status of each call emitted by CallManager, then shows the
     * caller. DIALING shows the outgoing layout with keypad, mute and hold disabled, and RINGING
     * shows the incoming layout. ACTIVE enables those controls and swaps to the in-call layout,
     * and DISCONNECTED closes the screen.
     */
    private void updateView(GsmCall call) {

        // Every status except ACTIVE shows textStatus before its text is set. The ACTIVE case
        // below hides it.
        if (!call.getStatus().equals(GsmCall.Status.ACTIVE)) {
            textStatus.setVisibility(View.VISIBLE);
        }


        // UNKNOWN and CONNECTING only change the status text.
        switch (call.getStatus()) {
            case UNKNOWN:
                textStatus.setText("");
                break;
            case CONNECTING:
                textStatus.setText("Connecting…");
                break;
            case DIALING:
                textDuration.setVisibility(View.GONE);
                button_keypad.setEnabled(false);
                button_mute.setEnabled(false);
                button_hold.setEnabled(false);
                rl_calling_btn.setVisibility(View.GONE);
                rl_receive_call.setVisibility(View.VISIBLE);
                textStatus.setText("Calling…");
                // Starting a fresh outgoing or incoming call drops any mute, speaker or hold state
                // saved by an earlier screen.
                reset_sharePre();
                break;
            case RINGING:
                reset_sharePre();
                rl_calling_btn.setVisibility(View.VISIBLE);
                rl_receive_call.setVisibility(View.GONE);
                textStatus.setText("Incoming call");
                buttonAnswer.setVisibility(View.VISIBLE);
                rl_incoming_call.setVisibility(View.VISIBLE);
                rl_receive_dial.setVisibility(View.GONE);
                break;
            case ACTIVE:
                textDuration.setVisibility(View.VISIBLE);
                button_keypad.setEnabled(true);
                button_mute.setEnabled(true);
                button_hold.setEnabled(true);
                // The three *_disable views are hidden only here, so they stay shown until the
                // call first becomes active.
                button_keypad_disable.setVisibility(View.GONE);
                button_hold_disable.setVisibility(View.GONE);
                button_mute_disable.setVisibility(View.GONE);

                rl_incoming_call.setVisibility(View.GONE);
                rl_calling_btn.setVisibility(View.GONE);
                rl_receive_dial.setVisibility(View.VISIBLE);
                rl_receive_call.setVisibility(View.VISIBLE);

                textStatus.setText("");
                textStatus.setVisibility(View.GONE);
                textDuration.setVisibility(View.VISIBLE);

                if (checkHoldTime == 0) {
                    checkHoldTime = 1;
                }
                break;
            case DISCONNECTED:
                reset_sharePre();
                textStatus.setText("Finished call");
                buttonHangup.setVisibility(View.GONE);
                // A finish is queued for 3000 ms later. finishAndRemoveTask below also starts
                // closing the screen and its task at once on API 21 and above.
                buttonHangup.postDelayed(() -> {
                    finish();

                }, 3000);
                if (thread != null && thread.isAlive()) {
                    thread.interrupt();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAndRemoveTask();
                } else {
                    finish();
                }
                break;


        }

        // Hang-up stays visible in every state but DISCONNECTED. Answer is hidden in every state
        // but RINGING, where the switch has shown it.
        if (!call.getStatus().equals(GsmCall.Status.DISCONNECTED)) {
            buttonHangup.setVisibility(View.VISIBLE);
        }

        if (!call.getStatus().equals(GsmCall.Status.RINGING)) {
            buttonAnswer.setVisibility(View.GONE);

        }
        // Without a display name, both the number line and tv_name read Unknown, and
        // textDisplayName keeps its earlier text.
        if (call.getDisplayName() == null) {
            textDisplayNumber.setText("Unknown");
            tv_name.setText("Unknown");
        } else {
            textDisplayNumber.setText(call.getDisplayName());
            try {
                // Each contact_name call runs its own contacts query. On a match the contact name
                // is shown and broadcast as NAME, limited to this package. Otherwise the raw
                // display name fills both name views and is broadcast instead. Appending "" turns
                // the value into a string.
                if (contact_name(context, call.getDisplayName()) != null) {
                    textDisplayName.setText(contact_name(context, call.getDisplayName()));
                    tv_name.setText(contact_name(context, call.getDisplayName()));
                    Intent intent = new Intent(NAME);
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("name", contact_name(context, call.getDisplayName()) + "");
                    context.sendBroadcast(intent);
                } else {
                    tv_name.setText(call.getDisplayName() + "");
                    textDisplayName.setText(call.getDisplayName() + "");

                    Intent intent = new Intent(NAME);
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("name", call.getDisplayName() + "");
                    context.sendBroadcast(intent);
                }
            } catch (Exception e) {
                // Any lookup failure is printed and leaves the name views as they were after the
                // number line was set.
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 30 and above the window is told not to fit the system windows, so content lays out
     * behind them; below that the navigation-hiding flag is applied. Only screenOn calls this, on
     * API 27 and above.
     */
    private void hideBottomNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
        } else {
            // This will hide the navigation bar
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Emits a tick every second on the main thread. The subscriber ignores the ticks, and the
     * on-screen duration comes from the receiver instead.
     */
    private void startTimer() {
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> {
                });
    }

    /**
     * Does nothing when the timer was never started.
     */
    private void stopTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /**
     * Formats whole seconds as hours, minutes and seconds with two digits each. For 3725, 3725 /
     * 3600 = 1, (3725 % 3600) / 60 = 2 and 3725 % 60 = 5, giving 01:02:05. Hours beyond 99 print
     * with more digits.
     */
    private String toDurationString(Long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, (seconds % 60));
    }


    /**
     * Callback from DialpadFragment: the key event's Unicode character goes straight to
     * CallManager.keypad.
     */
    @Override
    public void onKeyPressed(int keyCode, KeyEvent event) {
        CallManager.keypad((char) event.getUnicodeChar());
    }

    /**
     * Every click listener set in initDefine lands here and is told apart by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_mute:
                setMute_call();
                break;
            case R.id.button_speaker:

                // Before the speaker is switched, CallService.stopRinTone is called on API 23 and
                // above; without a running service this is only logged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (CallService.callService != null) {
                        CallService.callService.stopRinTone();
                    } else {
                        Log.e("CallActivity", "CallService is not initialized.");
                    }
                }
                set_speaker();
                break;
            case R.id.button_keypad:
                set_keypad();
                break;
            // Having a click listener makes the keypad panel consume taps on its own background,
            // which then do nothing.
            case R.id.rl_keypad:

                break;
            // Each on-screen key feeds its matching key code through keyPressed; the hash key
            // sends KEYCODE_POUND.
            case R.id.key_0:
                keyPressed(KeyEvent.KEYCODE_0);
                break;
            case R.id.key_1:
                keyPressed(KeyEvent.KEYCODE_1);
                break;
            case R.id.key_2:
                keyPressed(KeyEvent.KEYCODE_2);
                break;
            case R.id.key_3:
                keyPressed(KeyEvent.KEYCODE_3);
                break;
            case R.id.key_4:
                keyPressed(KeyEvent.KEYCODE_4);
                break;
            case R.id.key_5:
                keyPressed(KeyEvent.KEYCODE_5);
                break;
            case R.id.key_6:
                keyPressed(KeyEvent.KEYCODE_6);
                break;
            case R.id.key_7:
                keyPressed(KeyEvent.KEYCODE_7);
                break;
            case R.id.key_8:
                keyPressed(KeyEvent.KEYCODE_8);
                break;
            case R.id.key_9:
                keyPressed(KeyEvent.KEYCODE_9);
                break;
            case R.id.key_star:
                keyPressed(KeyEvent.KEYCODE_STAR);
                break;
            case R.id.key_hex:
                keyPressed(KeyEvent.KEYCODE_POUND);
                break;
            case R.id.button_hold:
                set_hold_call();
                break;
            case R.id.rl_main:
                hide_keypad();
                break;
            case R.id.buttonHangup2:
                set_hangup2();
                break;
            case R.id.buttonHangup:
                reject_call();
                break;
            case R.id.buttonAnswer:
                ans_call();
                break;

        }
    }

    /**
     * Answers from the on-screen button. It broadcasts ANS, stops the button animation, accepts
     * through CallManager, and switches to the in-call layout at once instead of waiting for the
     * ACTIVE status. The disconnect flag is cleared last.
     */
    private void ans_call() {
        check_back = 1;
        // This intent carries no time extra, so the receiver here shows 00:00 if it is delivered.
        Intent intent = new Intent(ANS);
        context.sendBroadcast(intent);

        try {
            if (myAnim != null) {
                myAnim.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        CallManager.acceptCall();
        buttonAnswer.setVisibility(View.GONE);
        textStatus.setVisibility(View.GONE);
        textDuration.setVisibility(View.VISIBLE);
        rl_receive_dial.setVisibility(View.VISIBLE);
        rl_incoming_call.setVisibility(View.GONE);
        SharePrefHelper.set_call_disconnect(context, 0);
    }

    /**
     * Rejects or ends the call from the main hang-up button. finishAndRemoveTask only starts
     * closing the screen, so reset_sharePre after it still runs, and a plain finish is also queued
     * 3000 ms later.
     */
    private void reject_call() {
        SharePrefHelper.set_call_disconnect(context, 0);
        check_back = 1;
        try {
            if (myAnim != null) {
                myAnim.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        CallManager.cancelCall();
        buttonHangup.setVisibility(View.GONE);
        buttonHangup.postDelayed(() -> {
            finish();
        }, 3000);

        if (thread != null && thread.isAlive()) {
            thread.interrupt();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        } else {
            finish();
        }

        reset_sharePre();
    }

    /**
     * Slides the keypad down only when it is fully up. Visibility changes and the flag resets when
     * the animation ends, so the panel stays on screen while it slides.
     */
    private void hide_keypad() {
        if (check_dialpad == 1) {
            Animation slide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);
            rl_keypad.startAnimation(slide);
            slide.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rl_keypad.setVisibility(View.GONE);
                    rl_compo.setVisibility(View.VISIBLE);
                    check_dialpad = 0;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Ends the call from the in-call hang-up button. It cancels through CallManager, clears the
     * saved preferences and closes the screen at once, with a finish also queued 3000 ms later.
     * Unlike reject_call, it leaves the button animation and check_back untouched.
     */
    private void set_hangup2() {
        CallManager.cancelCall();
        buttonHangup.setVisibility(View.GONE);
        buttonHangup.postDelayed(() -> {
            finish();
        }, 3000);

        if (thread != null && thread.isAlive()) {
            thread.interrupt();
        }
        reset_sharePre();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        } else {
            finish();
        }
    }

    /**
     * Toggles hold from the saved preference, not from check_hold. With the preference at 0, the
     * call is held, the label reads Resume, the icon turns green and the preference becomes 1; at
     * 1 the reverse happens.
     */
    private void set_hold_call() {
        if (SharePrefHelper.get_hold(context) == 0) {
            tv_hold.setText("Resume");
            CallManager.hold(true);
            check_hold = 1;
            iv_hold.setColorFilter(ContextCompat.getColor(context, R.color.green));
            SharePrefHelper.set_hold(context, 1);
        } else {
            tv_hold.setText("Hold");
            CallManager.hold(false);
            check_hold = 0;
            iv_hold.setColorFilter(ContextCompat.getColor(context, R.color.white));
            SharePrefHelper.set_hold(context, 0);
        }
    }

    /**
     * Re-applies the saved hold state to the call and the controls after a screen is recreated,
     * without changing the preference.
     */
    private void set_hold_call_reopen_screen() {
        if (SharePrefHelper.get_hold(context) == 0) {
            tv_hold.setText("Hold");
            CallManager.hold(false);
            iv_hold.setColorFilter(ContextCompat.getColor(context, R.color.white));
        } else {
            tv_hold.setText("Resume");
            CallManager.hold(true);
            iv_hold.setColorFilter(ContextCompat.getColor(context, R.color.green));
        }
    }

    /**
     * Shows the keypad panel at once and slides it up. check_dialpad becomes 1 only at the end of
     * the slide, so a tap on rl_main during the slide does not hide the panel.
     */
    private void set_keypad() {
        rl_compo.setVisibility(View.GONE);
        rl_keypad.setVisibility(View.VISIBLE);
        Animation slide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
        rl_keypad.startAnimation(slide);
        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (check_dialpad == 0) {
                    check_dialpad = 1;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Toggles the speaker from the saved preference. Turning it on routes audio through
     * CallService on API 23 and above when the service exists, else through AudioManager, and the
     * preference becomes 1 even if routing threw. Turning it off first turns off the AudioManager
     * speakerphone; only if that still reports on is the service asked for wired or earpiece
     * routing.
     */
    private void set_speaker() {
        CallService routeService = CallService.callService;
        if (SharePrefHelper.get_speakerOn(context) == 0) {
            if (routeService != null) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        routeService.setAudioRoute(CallAudioState.ROUTE_SPEAKER);
                        iv_seaker.setImageResource(R.drawable.speaker_on);
                        iv_seaker.setColorFilter(ContextCompat.getColor(context, R.color.green));
                        Log.e("check_spk", "1");

                    }
                } catch (Exception ignored) {
                }
            } else {
                mAudioManager.setSpeakerphoneOn(true);
                iv_seaker.setImageResource(R.drawable.speaker_on);
                iv_seaker.setColorFilter(ContextCompat.getColor(context, R.color.green));
                Log.e("check_spk", "2");
            }
            SharePrefHelper.set_speakerOn(context, 1);
        } else {
            mAudioManager.setSpeakerphoneOn(false);
            iv_seaker.setImageResource(R.drawable.speaker_off);
            iv_seaker.setColorFilter(ContextCompat.getColor(context, R.color.white));
            Log.e("check_spk", "3");
            if (mAudioManager.isSpeakerphoneOn()) {
                if (routeService != null) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            routeService.setAudioRoute(CallAudioState.ROUTE_WIRED_OR_EARPIECE);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            SharePrefHelper.set_speakerOn(context, 0);
        }
    }

    /**
     * Restores the saved speaker state without toggling it. With the preference at 1 and a running
     * service, the route is set through the service and the method returns, also when routing
     * throws. The AudioManager fallback runs only when there is no service.
     */
    private void set_speaker_reopen_screen() {
        CallService routeService = CallService.callService;
        if (SharePrefHelper.get_speakerOn(context) == 0) {
            mAudioManager.setSpeakerphoneOn(false);
            iv_seaker.setImageResource(R.drawable.speaker_off);
            iv_seaker.setColorFilter(ContextCompat.getColor(context, R.color.white));
            Log.e("check_spk", "3");
            if (mAudioManager.isSpeakerphoneOn()) {
                if (routeService != null) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            routeService.setAudioRoute(CallAudioState.ROUTE_WIRED_OR_EARPIECE);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        } else {
            try {

                if (routeService != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        routeService.setAudioRoute(CallAudioState.ROUTE_SPEAKER);
                        iv_seaker.setImageResource(R.drawable.speaker_on);
                        iv_seaker.setColorFilter(ContextCompat.getColor(context, R.color.green));
                        Log.e("check_spk", "1");

                    }
                    return;
                }
            } catch (Exception ignored) {
                return;
            }
            mAudioManager.setSpeakerphoneOn(true);
            iv_seaker.setImageResource(R.drawable.speaker_on);
            iv_seaker.setColorFilter(ContextCompat.getColor(context, R.color.green));
            Log.e("check_spk", "2");
        }
    }

    /**
     * Toggles the microphone only when the system mute state and the saved preference agree.
     * Unmuted with preference 0 becomes muted with preference 1, and muted with preference 1
     * becomes unmuted with preference 0. If the two disagree, for example muted with preference 0,
     * the tap changes nothing.
     */
    private void setMute_call() {

        mAudioManager.setMode(AudioManager.MODE_IN_CALL);
        if (!mAudioManager.isMicrophoneMute()) {
            if (SharePrefHelper.get_muteOn(context) == 0) {
                mAudioManager.setMicrophoneMute(true);
                iv_mute.setImageResource(R.drawable.mic_on);
                iv_mute.setColorFilter(ContextCompat.getColor(context, R.color.green));
                SharePrefHelper.set_muteOn(context, 1);
            }
        } else {

            if (SharePrefHelper.get_muteOn(context) == 1) {
                mAudioManager.setMicrophoneMute(false);
                iv_mute.setImageResource(R.drawable.mic_off);
                iv_mute.setColorFilter(ContextCompat.getColor(context, R.color.white));
                SharePrefHelper.set_muteOn(context, 0);
            }

        }
    }

    /**
     * Redraws the mute icon for a recreated screen when the system mute state and the saved
     * preference agree. Each setMicrophoneMute call here sets the state the microphone already
     * has.
     */
    private void setMute_call_reopen_screen() {

        mAudioManager.setMode(AudioManager.MODE_IN_CALL);
        if (!mAudioManager.isMicrophoneMute()) {
            if (SharePrefHelper.get_muteOn(context) == 0) {
                mAudioManager.setMicrophoneMute(false);
                iv_mute.setImageResource(R.drawable.mic_off);
                iv_mute.setColorFilter(ContextCompat.getColor(context, R.color.white));
            }
        } else {

            if (SharePrefHelper.get_muteOn(context) == 1) {
                mAudioManager.setMicrophoneMute(true);
                iv_mute.setImageResource(R.drawable.mic_on);
                iv_mute.setColorFilter(ContextCompat.getColor(context, R.color.green));
            }

        }
    }




    /**
     * Feeds a synthetic key-down for the code to the digits field, then tells the optional
     * listener. The field's text change reaches the TextWatcher in initDefine and from there the
     * call.
     */
    private void keyPressed(int keyCode) {
        toggleCursor();

        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        mDigits.onKeyDown(keyCode, event);

        if (mOnKeyDownListener != null) {
            mOnKeyDownListener.onKeyPressed(keyCode, event);
        }
    }

    /**
     * Hides the cursor when the caret sits at the end with nothing selected: text 12 with
     * selection 2 to 2 hides it. Nothing here shows the cursor again.
     */
    private void toggleCursor() {
        int len = mDigits.length();
        if (len == mDigits.getSelectionStart() && len == mDigits.getSelectionEnd()) {
            mDigits.setCursorVisible(false);
        }
    }

    /**
     * Sets the digits field, whose TextWatcher pushes the processed text, then pushes the raw
     * number, so the view model ends up holding the number as given.
     */
    public void setNumber(final String number) {
        mDigits.setText(number);
        mSharedDialViewModel.setNumber(number);
    }


    /**
     * Receiver of keypad presses made through keyPressed.
     */
    public interface OnKeyDownListener {
        void onKeyPressed(int keyCode, KeyEvent event);
    }

    /**
     * Replaces any earlier listener; passing null turns the callback off.
     */
    public void setOnKeyDownListener(OnKeyDownListener l) {
        mOnKeyDownListener = l;
    }


    /**
     * Answer action from the notification. Below API 30 it broadcasts a request to close system
     * dialogs; from 30 it only shows a toast. It then broadcasts ANS, closes this screen and
     * starts a new CallActivity with FLAG_ACTIVITY_CLEAR_TASK. Because finishing does not stop the
     * method, it still accepts the call and updates the views of this closing instance.
     */
    @Override
    public void click_ans() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            context.sendBroadcast(it);
        } else {
            Toast.makeText(context, "click", Toast.LENGTH_SHORT).show();
        }
        Intent intent = new Intent(ANS);
        context.sendBroadcast(intent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        } else {
            finish();
        }
        Intent newScreen = new Intent(context, CallActivity.class);
        newScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(newScreen);

        try {
            if (myAnim != null) {
                myAnim.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        rl_incoming_call.setVisibility(View.GONE);

        CallManager.acceptCall();
        buttonAnswer.setVisibility(View.GONE);
        textStatus.setVisibility(View.GONE);
        textDuration.setVisibility(View.VISIBLE);
        rl_receive_dial.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the call screen from the notification body. It closes this instance and starts a new
     * CallActivity with FLAG_ACTIVITY_CLEAR_TASK, then, below API 30, broadcasts the request to
     * close system dialogs.
     */
    @Override
    public void click_main_noti() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.d("check2524", "click");
            finishAndRemoveTask();
        } else {
            finish();
        }
        Intent newScreen = new Intent(context, CallActivity.class);
        newScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(newScreen);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            context.sendBroadcast(it);
        }
    }

    /**
     * End action from the notification. It stops the button animation, cancels the call, and
     * closes the screen at once, with a finish also queued 3000 ms later. It does not reset the
     * saved preferences.
     */
    @Override
    public void click_end() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            context.sendBroadcast(it);
        }
        try {
            if (myAnim != null) {
                myAnim.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        CallManager.cancelCall();
        buttonHangup.setVisibility(View.GONE);
        buttonHangup.postDelayed(() -> {
            finish();
        }, 3000);

        if (thread != null && thread.isAlive()) {
            thread.interrupt();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        } else {
            finish();
        }
    }

    /**
     * Leaving the screen sets the disconnect flag to 1, which the next onCreate reads to restore
     * the saved state. onPause sets the same flag, and both also run when the screen finishes.
     */
    @Override
    protected void onStop() {
        super.onStop();
        SharePrefHelper.set_call_disconnect(context, 1);
    }


    /**
     * Sets the same flag as onStop, one step earlier in the lifecycle.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SharePrefHelper.set_call_disconnect(context, 1);
    }

    /**
     * A closed screen stops following the call and lets go of its receiver and database; the
     * notification's actions go to a newer screen only.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, which registers the receiver once per instance.
        unregisterReceiver(receiver);
        if (updatesDisposable != null) {
            updatesDisposable.dispose();
        }
        if (GlobalData.callScreen == this) {
            GlobalData.callScreen = null;
        }
        // Closes the database helper opened in initDefine.
        dBhelper.close();
    }
}
