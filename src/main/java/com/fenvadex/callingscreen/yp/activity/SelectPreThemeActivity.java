/*
 * Shows a preview of the selected call-screen theme and lets the user apply it by making this app
 * the default dialer. onCreate sets up the interstitial manager and the views, then opens
 * DBhelper. checkData finds the rows flagged "1" and shows each one as a still image or as a
 * muted, looping video. setButtonTheme and setAnimation_button style the answer and reject buttons
 * from SharePrefHelper values. onResume repeats these three steps and loads a banner.
 * ReplacingDefaultDialer and onActivityResult share request code 0, and both success paths turn
 * off the random image and random video preferences.
 */
package com.fenvadex.callingscreen.yp.activity;

import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.fenvadex.callingscreen.yp.AdNetworkClass;
import com.fenvadex.callingscreen.yp.MyInterstitialAdsManager;
import com.fenvadex.callingscreen.yp.R;
import com.fenvadex.callingscreen.yp.database.DBhelper;
import com.fenvadex.callingscreen.yp.eu_consent_Helper;
import com.fenvadex.callingscreen.yp.other.SharePrefHelper;

import java.io.IOException;

public class SelectPreThemeActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView iv_imagePrev, buttonAnswer, buttonHangup, iv_back;
    Button btn_applyTheme;
    TextView tv_previewTitle, tv_datanot_found;
    /**
     * Stays null until setAnimation_button matches one of its six cases; after that it keeps the
     * last loaded animation.
     */
    Animation myAnim = null;
    Context context;

    VideoView video_view;
    RelativeLayout rl_prev;

    DBhelper dBhelper;
    /**
     * Holds the check_type of the last flagged row that checkData processed.
     */
    String CheckCat;

    String imgPath;
    String video;
    String abstractPath;
    String videopath;

    public static int REQUEST_PERMISSION;

    MyInterstitialAdsManager interstitialAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        // Runs before initDefine, so onBackPressed always finds a manager once onCreate has
        // finished.
        LoadInterstitialAd();
        initDefine();
    }

    private void initDefine() {

        context = this;

        video_view = findViewById(R.id.video_view);
        iv_imagePrev = findViewById(R.id.iv_imagePrev);
        btn_applyTheme = findViewById(R.id.btn_applyTheme);
        iv_back = findViewById(R.id.iv_back);
        rl_prev = findViewById(R.id.rl_prev);

        buttonAnswer = findViewById(R.id.buttonAnswer);
        buttonHangup = findViewById(R.id.buttonHangup);

        tv_previewTitle = findViewById(R.id.tv_previewTitle);
        tv_datanot_found = findViewById(R.id.tv_datanot_found);

        btn_applyTheme.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_previewTitle.setOnClickListener(this);

        dBhelper = new DBhelper(context);
        // A failed createDatabase is only logged, and openDatabase still runs. The database has to
        // be open before checkData reads it below.
        try {
            dBhelper.createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        dBhelper.openDatabase();


        checkData();
        setButtonTheme();
        setAnimation_button();
    }

    private void setButtonTheme() {
        // Builds a drawable name from the stored button style. For example, a stored value of 3
        // looks up "answer_3" and "reject_3". getIdentifier returns 0 when no drawable has that
        // name.
        int drawableResourceId = this.getResources().getIdentifier("answer_" + SharePrefHelper.getcheck_button(context), "drawable", this.getPackageName());
        int drawableResourceId_reject = this.getResources().getIdentifier("reject_" + SharePrefHelper.getcheck_button(context), "drawable", this.getPackageName());

        buttonAnswer.setImageResource(drawableResourceId);
        buttonHangup.setImageResource(drawableResourceId_reject);
    }

    private void setGalleryImage() {
        try {
            // Glide is only used when checkData has set imgPath from a galleryImg row. Any
            // exception while loading is logged and the preview is left unchanged.
            if (imgPath != null) {
                Glide.with(context).load(Uri.parse(imgPath)).into(iv_imagePrev);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // tv_previewTitle is also registered as a listener, but it has no case here, so clicks on
        // it do nothing.
        switch (v.getId()) {
            case R.id.btn_applyTheme:
                ReplacingDefaultDialer();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;

        }
    }

    private void setAnimation_button() {
        // Maps the stored animation index 0–5 to an animation resource. Any other value matches no
        // case, so no new animation is started.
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

    private void setAnimation(Animation myAnim, ImageView buttonAnswer, ImageView buttonHangup) {
        // The repeat count is made infinite, and the same Animation object is used for both
        // buttons, so they move in step.
        myAnim.setRepeatCount(Animation.INFINITE);
        buttonAnswer.setAnimation(myAnim);
        buttonHangup.setAnimation(myAnim);
        buttonAnswer.startAnimation(myAnim);
        buttonHangup.startAnimation(myAnim);
    }

    private void ReplacingDefaultDialer() {

        // On API 29 and above, a RoleManager request for the dialer role is sent. From API 23 to
        // 28, the older change-default-dialer intent carries this package name. Below API 23,
        // nothing happens.
        TelecomManager telecomManager = (TelecomManager) getSystemService(TELECOM_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // If this app is already the default dialer, the theme counts as applied at once and
            // no system dialog is shown.
            if (!getPackageName().equals(telecomManager.getDefaultDialerPackage())) {
                RoleManager roleManager = (RoleManager) getSystemService(ROLE_SERVICE);
                Intent defaultDialerIntent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
                startActivityForResult(defaultDialerIntent, 0);
            } else {
                Toast.makeText(context, "Successfully theme apply ", Toast.LENGTH_SHORT).show();
                SharePrefHelper.setcheck_randomimg(context,false);
                SharePrefHelper.setcheck_randomvideo(context,false);
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!getPackageName().equals(telecomManager.getDefaultDialerPackage())) {
                Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                        .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                                getPackageName());
                startActivityForResult(intent, 0);
            } else {
                Toast.makeText(context, "Successfully theme apply ", Toast.LENGTH_SHORT).show();
                SharePrefHelper.setcheck_randomimg(context,false);
                SharePrefHelper.setcheck_randomvideo(context,false);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Success needs both RESULT_OK and request code 0, the code both dialer requests use. A
        // cancelled dialog or any other code shows the retry toast.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                Toast.makeText(context, "Successfully theme apply ", Toast.LENGTH_SHORT).show();
                SharePrefHelper.setcheck_randomimg(context,false);
                SharePrefHelper.setcheck_randomvideo(context,false);
            } else {
                Toast.makeText(context, "Please try again", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(context, "Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    private void checkData() {
        // getAllData is called again for the size check, for each loop test and for each field
        // read. An empty or null result hides the preview container and shows the not-found text
        // instead.
        if (dBhelper != null && dBhelper.getAllData().size() > 0) {
            for (int i = 0; i < dBhelper.getAllData().size(); i++) {

                // Every row flagged "1" is applied in table order. Each branch resets the
                // visibility and the title, so if several rows are flagged, the last one decides
                // what is shown.
                if (dBhelper.getAllData().get(i).getCheck().equals("1")) {

                    CheckCat = dBhelper.getAllData().get(i).getCheck_type();
                    if (CheckCat != null) {

                        if (CheckCat.equals("abstract")) {
                            tv_previewTitle.setText("Preview [ Abstract Theme ]");
                            iv_imagePrev.setVisibility(View.VISIBLE);
                            video_view.setVisibility(View.GONE);
                            abstractPath = dBhelper.getAllData().get(i).getUriData();
                            if (abstractPath != null) {
                                // For abstract themes, the stored uriData is a drawable resource
                                // name, not a URI, so it is resolved through getIdentifier.
                                int drawableResourceId = context.getResources().getIdentifier(abstractPath, "drawable", context.getPackageName());
                                iv_imagePrev.setImageResource(drawableResourceId);
                            }

                        } else if (CheckCat.equals("galleryImg")) {
                            // Gallery images use the same title as abstract themes. Their uriData
                            // is a URI string that setGalleryImage loads with Glide.
                            tv_previewTitle.setText("Preview [ Abstract Theme ]");
                            iv_imagePrev.setVisibility(View.VISIBLE);
                            video_view.setVisibility(View.GONE);
                            imgPath = dBhelper.getAllData().get(i).getUriData();
                            setGalleryImage();
                        } else if (CheckCat.equals("videoTheme")) {
                            tv_previewTitle.setText("Preview [ Video Theme ]");
                            iv_imagePrev.setVisibility(View.GONE);
                            video_view.setVisibility(View.VISIBLE);
                            videopath = dBhelper.getAllData().get(i).getUriData();

                            try {
                                int rawResourceId = context.getResources().getIdentifier(videopath, "raw", context.getPackageName());

                                Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + rawResourceId);
                                video_view.requestFocus();
                                video_view.setVideoURI(uri);
                                video_view.setMediaController(null);
                                // start is called before the prepared listener is attached. The
                                // listener mutes both channels and enables looping once the player
                                // is ready.
                                video_view.start();
                                video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        mp.setVolume(0, 0);
                                        mp.setLooping(true);

                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (CheckCat.equals("video")) {
                            tv_previewTitle.setText("Preview [ Video Theme ]");
                            iv_imagePrev.setVisibility(View.GONE);
                            video_view.setVisibility(View.VISIBLE);
                            // For video rows, uriData is already a full URI string and is parsed
                            // directly.
                            video = dBhelper.getAllData().get(i).getUriData();

                            try {
                                video_view.requestFocus();
                                video_view.setVideoURI(Uri.parse(video));
                                video_view.setMediaController(null);
                                video_view.start();
                                video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        mp.setVolume(0, 0);
                                        mp.setLooping(true);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } else {
            tv_datanot_found.setVisibility(View.VISIBLE);
            rl_prev.setVisibility(View.GONE);
            Toast.makeText(context, "Data not found", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the preview and button setup so that changes made on other screens show up on
        // return. On first launch, this runs right after the same calls in initDefine.
        checkData();
        setButtonTheme();
        setAnimation_button();
        AdMobConsent();
    }

    private void AdMobConsent() {
        LoadBannerAd();
    }

    private void LoadBannerAd() {
        RelativeLayout rel_layout_banner = findViewById(R.id.ad_layout);
        AdNetworkClass.ShowBannerAd(this, rel_layout_banner);
    }

    /**
     * A successful interstitial closes the screen through BackScreen. A failure leaves closing to
     * the super.onBackPressed call in onBackPressed.
     */
    private void LoadInterstitialAd() {
        interstitialAdManager = new MyInterstitialAdsManager(this) {
            @Override
            public void onSuccessInterstitialAd() {
                BackScreen();
            }

            @Override
            public void onFailedInterstitialAd() {

            }
        };
    }

    @Override
    public void onBackPressed() {
        // Shows the interstitial when the manager exists, otherwise finishes directly. Either way,
        // super.onBackPressed then runs and the exit transition is disabled.
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(this);
        } else {
            BackScreen();
        }
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    private void BackScreen() {
        // Sets the shared is_show_open_ad flag before finishing, with no exit animation.
        eu_consent_Helper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the database that initDefine opened.
        dBhelper.close();
    }
}
