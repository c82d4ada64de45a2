/*
 * Settings screen with two switches, random video theme and random image theme, stored through
 * SharePrefHelper and kept from both being on. initDefine scans DBhelper rows once to note whether
 * any video-type or image-type theme exists. Turning a switch on when no matching theme exists
 * opens VideoListActivity or AbstractActivity with a flag extra. Otherwise, turning a switch on
 * switches the other one off and stores the choice. onResume brings the switches back in line with
 * the stored values and with the GlobalData flags, then shows a native ad, which is paused in
 * onPause and destroyed in onDestroy.
 */
package com.fenvadex.callingscreen.yp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.fenvadex.callingscreen.yp.AdNetworkClass;
import com.fenvadex.callingscreen.yp.MyInterstitialAdsManager;
import com.fenvadex.callingscreen.yp.R;
import com.fenvadex.callingscreen.yp.database.DBhelper;
import com.fenvadex.callingscreen.yp.eu_consent_Helper;
import com.fenvadex.callingscreen.yp.other.GlobalData;
import com.fenvadex.callingscreen.yp.other.SharePrefHelper;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.IOException;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView iv_back;
    SwitchCompat sv_random_img, sv_random_vd;
    Context context;
    DBhelper dBhelper;

    MyInterstitialAdsManager interstitialAdManager;

    /**
     * 0 or 1 flags, set once in initDefine, that record whether a video-type or image-type theme
     * row exists.
     */
    int checkAvlVideo = 0;
    int checkAvlImg = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        initDefine();
    }

    private void initDefine() {
        context = this;

        LoadInterstitialAd();

        sv_random_img = findViewById(R.id.sv_random_img);
        sv_random_vd = findViewById(R.id.sv_random_vd);
        iv_back = findViewById(R.id.iv_back);

        iv_back.setOnClickListener(this);

        dBhelper = new DBhelper(context);
        try {
            dBhelper.createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        dBhelper.openDatabase();

        // Only the four known check types count, and other rows are ignored. The scan runs only in
        // onCreate, so rows added later are not seen until the activity is recreated.
        if (dBhelper != null && dBhelper.getAllData().size() > 0) {
            for (int i = 0; i < dBhelper.getAllData().size(); i++) {
                if (dBhelper.getAllData().get(i).getCheck_type().equals("videoTheme") || dBhelper.getAllData().get(i).getCheck_type().equals("video")) {
                    checkAvlVideo = 1;
                } else if (dBhelper.getAllData().get(i).getCheck_type().equals("abstract") || dBhelper.getAllData().get(i).getCheck_type().equals("galleryImg")) {
                    checkAvlImg = 1;
                }
            }
        }


        // The switch state is restored before the listener is attached, so restoring it does not
        // run the toggle logic.
        sv_random_vd.setChecked(SharePrefHelper.getcheck_randomvideo(context));
        sv_random_vd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    // With no video theme, the preference is not written and
                    // GlobalData.checkInsertData is cleared first. The switch still looks checked
                    // until onResume unchecks it from the stored false value, unless the flag is
                    // true again by then.
                    if (checkAvlVideo == 0) {
                        GlobalData.checkInsertData = false;
                        Intent intent = new Intent(context, VideoListActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("checkVideoRandom", true);
                        startActivity(intent);
                    } else {
                        // Unchecking the image switch also fires its own listener, which stores
                        // false. The next line repeats that write.
                        sv_random_img.setChecked(false);
                        SharePrefHelper.setcheck_randomimg(context,false);
                        SharePrefHelper.setcheck_randomvideo(context, isChecked);
                    }
                } else {
                    SharePrefHelper.setcheck_randomvideo(context, isChecked);
                }
            }
        });
        // As with the video switch, the stored state is applied before the listener is attached.
        sv_random_img.setChecked(SharePrefHelper.getcheck_randomimg(context));
        sv_random_img.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    // Mirrors the video case: with no image theme, AbstractActivity is opened and
                    // nothing is stored yet.
                    if (checkAvlImg == 0) {

                        GlobalData.checkInsertData_img = false;
                        Intent intent = new Intent(context, AbstractActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("checkImageRandom", true);
                        startActivity(intent);
                    } else {
                        sv_random_vd.setChecked(false);
                        SharePrefHelper.setcheck_randomvideo(context, false);
                        SharePrefHelper.setcheck_randomimg(context,isChecked);
                    }
                } else {
                    SharePrefHelper.setcheck_randomimg(context,isChecked);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                onBackPressed();
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // setChecked fires the listeners whenever the state changes, so these lines can also run
        // the toggle logic above. Each GlobalData flag is taken once, so a later resume keeps the
        // user's own choice.
        if (GlobalData.checkInsertData) {
            GlobalData.checkInsertData = false;
            // Each setChecked call runs the listeners above when the state changes, so the
            // preference writes that follow set the final stored values explicitly.
            sv_random_vd.setChecked(true);
            sv_random_img.setChecked(false);

            SharePrefHelper.setcheck_randomimg(context, false);
            SharePrefHelper.setcheck_randomvideo(context, true);

        } else {

            if(SharePrefHelper.getcheck_randomvideo(context))
            {
                sv_random_vd.setChecked(true);
            }
            else{
                sv_random_vd.setChecked(false);
                SharePrefHelper.setcheck_randomvideo(context,false);
            }
        }

        // This block runs after the video block. If both GlobalData flags are true, the image
        // wins: the video switch ends unchecked, with randomimg true and randomvideo false.
        if (GlobalData.checkInsertData_img) {
            GlobalData.checkInsertData_img = false;
            sv_random_vd.setChecked(false);
            sv_random_img.setChecked(true);
            SharePrefHelper.setcheck_randomimg(context, true);
            SharePrefHelper.setcheck_randomvideo(context, false);
        } else {

            if(SharePrefHelper.getcheck_randomimg(context))
            {
                sv_random_img.setChecked(true);
            }
            else{
                sv_random_img.setChecked(false);
                SharePrefHelper.setcheck_randomimg(context,false);
            }

        }

        AdMobConsent();

    }

    private void AdMobConsent() {
        LoadNativeAd();
    }

    private void LoadNativeAd() {
        RelativeLayout rel_layout_banner = findViewById(R.id.ad_layout);
        FrameLayout frameLayoutForNativeAd = findViewById(R.id.native_ad_layout);

        // The native ad layout is inflated without a parent, and AdNetworkClass places it in the
        // given containers.
        NativeAdView nativeAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.layout_native_ad, null);

        AdNetworkClass.ShowNativeAd(this, frameLayoutForNativeAd, rel_layout_banner, nativeAdView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared native ad while the screen is in the background.
        AdNetworkClass.PauseNativeAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdNetworkClass.DestroyNativeAd();
        dBhelper.close();
    }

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
        // Same back flow as other screens: show the interstitial, or finish directly, then always
        // call super and disable the transition.
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(this);
        } else {
            BackScreen();
        }
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    private void BackScreen() {
        eu_consent_Helper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }
}
