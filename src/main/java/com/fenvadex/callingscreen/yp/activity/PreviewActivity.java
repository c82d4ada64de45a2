/*
 * Previews one theme and applies it as the caller's default calling screen. The "checkCat" extra
 * selects one of four modes: an abstract drawable named by resource name, a bundled raw video
 * named by resource name, a gallery image URI, or a video URI. The matching path is kept in its
 * own field. Applying first makes this app the default dialer, through RoleManager on Android Q
 * and later or ACTION_CHANGE_DEFAULT_DIALER on M through P. Once the app holds that role, saveData
 * writes the theme to preferences and to the database, clearing the earlier applied row. The
 * database is opened in initDefine and closed in onDestroy; a banner ad loads on each resume and
 * back presses go through an interstitial.
 */
package com.fenvadex.callingscreen.yp.activity;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.fenvadex.callingscreen.yp.AdNetworkClass;
import com.fenvadex.callingscreen.yp.MyInterstitialAdsManager;
import com.fenvadex.callingscreen.yp.R;
import com.fenvadex.callingscreen.yp.database.DBhelper;
import com.fenvadex.callingscreen.yp.eu_consent_Helper;
import com.fenvadex.callingscreen.yp.other.SharePrefHelper;

import java.io.IOException;

public class PreviewActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;
    DBhelper dBhelper;
    ImageView iv_imagePrev, iv_back;
    VideoView video_view;
    TextView tv_previewTitle;
    MyInterstitialAdsManager interstitialAdManager;

    /**
     * Only the field that matches CheckCat is filled in initDefine; the others stay null.
     */
    String videopath, abstractPath, imgPath, CheckCat, video;

    Button btn_applyTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        initDefine();
    }


    private void initDefine() {
        context = this;
        LoadInterstitialAd();
        video_view = findViewById(R.id.video_view);
        iv_imagePrev = findViewById(R.id.iv_imagePrev);
        btn_applyTheme = findViewById(R.id.btn_applyTheme);
        iv_back = findViewById(R.id.iv_back);
        tv_previewTitle = findViewById(R.id.tv_previewTitle);

        btn_applyTheme.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_previewTitle.setOnClickListener(this);

        dBhelper = new DBhelper(context);
        // An IOException from createDatabase is printed and ignored, and openDatabase runs anyway.
        try {
            dBhelper.createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        dBhelper.openDatabase();


        Intent intent = getIntent();

        // With no checkCat extra, or a value outside the four handled ones, neither view is
        // configured and the layout's defaults remain.
        CheckCat = intent.getStringExtra("checkCat");
        if (CheckCat != null) {
            if (CheckCat.equals("abstract")) {
                tv_previewTitle.setText("Preview [ Abstract Theme ]");
                iv_imagePrev.setVisibility(View.VISIBLE);
                video_view.setVisibility(View.GONE);

                abstractPath = intent.getStringExtra("abstractPath");
                if (abstractPath != null) {
                    // getIdentifier returns 0 when no drawable with that name exists in this
                    // package.
                    int imageResource = context.getResources().getIdentifier(abstractPath, "drawable", context.getPackageName());
                    iv_imagePrev.setImageResource(imageResource);
                }
            } else if (CheckCat.equals("videoTheme")) {
                tv_previewTitle.setText("Preview [ Video Theme ]");
                iv_imagePrev.setVisibility(View.GONE);
                video_view.setVisibility(View.VISIBLE);
                videopath = intent.getStringExtra("videoPath");

                try {
                    int videoResId= context.getResources().getIdentifier(videopath,"raw",context.getPackageName());
                    Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" +videoResId);

                    video_view.requestFocus();
                    video_view.setVideoURI(uri);
                    video_view.setMediaController(null);
                    video_view.start();
                    // The listener is attached after start(); when the player is prepared it mutes
                    // both channels and loops the clip.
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
            }else if (CheckCat.equals("galleryImg")) {
                // The gallery image mode reuses the abstract theme title.
                tv_previewTitle.setText("Preview [ Abstract Theme ]");
                iv_imagePrev.setVisibility(View.VISIBLE);
                video_view.setVisibility(View.GONE);
                imgPath = intent.getStringExtra("cropImgPath");
                setGalleryImage();
            }else if (CheckCat.equals("video")) {
                tv_previewTitle.setText("Preview [ Video Theme ]");
                iv_imagePrev.setVisibility(View.GONE);
                video_view.setVisibility(View.VISIBLE);
                video = intent.getStringExtra("videoPath");

                try {
                    video_view.requestFocus();
                    // Here the extra is already a full URI string, so it is parsed directly
                    // instead of being looked up as a resource.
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

    /**
     * Glide loads the URI asynchronously into iv_imagePrev; a null imgPath leaves the image view
     * unchanged.
     */
    private void setGalleryImage () {
        try {
            if (imgPath != null) {
                Glide.with(context)
                        .load(Uri.parse(imgPath))
                        .into(iv_imagePrev);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_applyTheme:
                ReplacingDefaultDialer();
                break;
        }
    }


    private void ReplacingDefaultDialer() {
        // If the app already is the default dialer, saveData runs at once; otherwise the system
        // request is launched with request code 0 and onActivityResult continues. Below Android M
        // neither branch matches and the tap does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            TelecomManager telecom = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
            if (!getPackageName().equals(telecom.getDefaultDialerPackage())) {
                RoleManager roleManager = (RoleManager) getSystemService(ROLE_SERVICE);
                Intent roleRequestIntent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
                startActivityForResult(roleRequestIntent, 0);
            } else {
                saveData();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TelecomManager telecom = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
            if (!getPackageName().equals(telecom.getDefaultDialerPackage())) {
                startActivityForResult(new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getPackageName()), 0);
            } else {
                saveData();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 0 leads to saveData; a refusal or any other code shows
        // "Please try again".
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                saveData();
            } else {
                Toast.makeText(context, "Please try again", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    private void saveData() {

        if (CheckCat!=null){
            // Each category stores its path in preferences, clears the old applied row with
            // checkData, and then inserts the new row with check "1". checkData has to come before
            // insertData, or the new row would be cleared as well. String.valueOf turns a null
            // path into the text "null".
            if (CheckCat.equals("abstract")){
                Log.e("checkAbs", ""+abstractPath);
                SharePrefHelper.setapplyTheme(context,"abstract",abstractPath);
                checkData();
                dBhelper.insertData(abstractPath,"abstract","1");
            } else if (CheckCat.equals("videoTheme")){
                SharePrefHelper.setapplyTheme(context,"videoTheme",String.valueOf(videopath));
                checkData();
                dBhelper.insertData(String.valueOf(videopath),"videoTheme","1");
            }else if (CheckCat.equals("galleryImg")){
                SharePrefHelper.setapplyTheme(context,"galleryImg",String.valueOf(imgPath));
                checkData();
                dBhelper.insertData(String.valueOf(imgPath),"galleryImg","1");
            }else if (CheckCat.equals("video")){
                SharePrefHelper.setapplyTheme(context,"video",String.valueOf(video));
                checkData();
                dBhelper.insertData(String.valueOf(video),"video","1");
            }
        }

        // Both random flags are reset and the success toast is shown even when CheckCat matched no
        // category.
        SharePrefHelper.setcheck_randomimg(context,false);
        SharePrefHelper.setcheck_randomvideo(context,false);

        Toast.makeText(context, "Successfully apply theme", Toast.LENGTH_SHORT).show();
    }

    // Clears the applied flag on every stored theme before a new one is inserted
    private void checkData() {
        // getAllData is called again for every loop test and element access; each row whose check
        // equals "1" is updated to 0 by its id.
        if (dBhelper != null && dBhelper.getAllData().size() > 0) {

            for (int i = 0; i < dBhelper.getAllData().size(); i++) {
                if (dBhelper.getAllData().get(i).getCheck().equals("1")) {
                    dBhelper.updateData(String.valueOf(dBhelper.getAllData().get(i).getId()), 0);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdMobConsent();
    }

    private void AdMobConsent() {
        LoadBannerAd();
    }

    private void LoadBannerAd() {
        RelativeLayout areaId = findViewById(R.id.ad_layout);
        AdNetworkClass.ShowBannerAd(this, areaId);
    }

    private void LoadInterstitialAd() {
        // The screen finishes through BackScreen only on ad success; a failure callback does
        // nothing.
        interstitialAdManager = new MyInterstitialAdsManager(PreviewActivity.this) {
            @Override
            public void onSuccessInterstitialAd() {
                BackScreen();
            }

            @Override
            public void onFailedInterstitialAd() {
            }
        };
    }

    public static int REQUEST_PERMISSION;

    @Override
    public void onBackPressed() {
        // Shows the interstitial when a manager exists, otherwise finishes through BackScreen;
        // super.onBackPressed then runs in either case and the exit transition is turned off.
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(PreviewActivity.this);
        } else {
            BackScreen();
        }
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    private void BackScreen() {
        // Sets eu_consent_Helper.is_show_open_ad to true before finishing, and passes 0, 0 so the
        // exit has no transition animation.
        eu_consent_Helper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the database that initDefine opened with openDatabase.
        dBhelper.close();
    }
}
