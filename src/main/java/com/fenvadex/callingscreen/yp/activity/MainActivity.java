/*
 * Main menu screen that opens the theme screens, with a runtime-permission gate in front of the
 * custom theme screen and ads tied to the activity lifecycle. A tap on any option plays the push
 * animation on that view, then either starts an activity or, for the custom theme, runs
 * setPermissions. That method picks one permission by SDK level and then opens the screen, shows
 * the system prompt, or shows a dialog leading to the app's settings page. Both the prompt result
 * and the return from settings come back under REQUEST_PERMISSIONS, reset a stored first-entry
 * flag and re-check. A native ad is requested on each resume and paused or destroyed with the
 * activity, and back presses go through an interstitial manager built in initDefine.
 */
package com.fenvadex.callingscreen.yp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.fenvadex.callingscreen.yp.AdNetworkClass;
import com.fenvadex.callingscreen.yp.MyInterstitialAdsManager;
import com.fenvadex.callingscreen.yp.R;
import com.fenvadex.callingscreen.yp.eu_consent_Helper;
import com.fenvadex.callingscreen.yp.utils.Permission;
import com.google.android.gms.ads.nativead.NativeAdView;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Name of the private SharedPreferences file that
     * setSharedPreferencesToFirstPermissionActivity writes into.
     */
    public static final String PREFERENCES = "com.fenvadex.callingscreen.yp";
    /**
     * Boolean key inside PREFERENCES; this screen only ever stores false under it.
     */
    public static final String PERMISSION_FIRST_ENTRY_ACTIVITY = "give_permission_first";
    /**
     * Shared by the runtime permission request and the settings-screen launch, so
     * onRequestPermissionsResult and onActivityResult both filter on it.
     */
    private static final int REQUEST_PERMISSIONS = 1;
    Context context;
    Animation myAnim;
    /**
     * Built in initDefine; onBackPressed falls back to BackScreen only while this is null.
     */
    MyInterstitialAdsManager interstitialAdManager;

    LinearLayout
            btn_videoTheme,
            btn_abstractTheme,
            btn_customTheme,
            btn_buttonTheme,
            btn_animation,
            btn_applythemeList;

    ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initDefine();
    }

    /**
     * LoadInterstitialAd runs before any listener is attached, so the manager exists before a back
     * tap can reach onBackPressed, and myAnim is loaded before onClick can use it.
     */
    private void initDefine() {
        context = this;
        LoadInterstitialAd();
        myAnim = AnimationUtils.loadAnimation(context, R.anim.viewpush);
        btn_videoTheme = findViewById(R.id.btn_videoTheme);
        btn_abstractTheme = findViewById(R.id.btn_abstractTheme);
        btn_customTheme = findViewById(R.id.btn_customTheme);
        btn_buttonTheme = findViewById(R.id.btn_buttonTheme);
        btn_animation = findViewById(R.id.btn_animation);
        iv_back = findViewById(R.id.iv_back);
        btn_applythemeList = findViewById(R.id.btn_applythemeList);

        btn_videoTheme.setOnClickListener(this);
        btn_abstractTheme.setOnClickListener(this);
        btn_customTheme.setOnClickListener(this);
        btn_buttonTheme.setOnClickListener(this);
        btn_animation.setOnClickListener(this);
        btn_applythemeList.setOnClickListener(this);
        iv_back.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Video and abstract screens get an explicit false under checkVideoRandom or
        // checkImageRandom; the custom theme case starts nothing here and defers to
        // setPermissions.
        switch (v.getId()) {
            case R.id.btn_videoTheme:
                v.startAnimation(myAnim);
                Intent iV = new Intent(context, VideoListActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("checkVideoRandom", false);
                startActivity(iV);
                break;
            case R.id.btn_applythemeList:
                v.startAnimation(myAnim);
                nextActivity(ApplyListActivity.class);
                break;
            case R.id.btn_abstractTheme:
                v.startAnimation(myAnim);
                Intent iA = new Intent(context, AbstractActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("checkImageRandom", false);
                startActivity(iA);
                break;
            case R.id.btn_customTheme:
                v.startAnimation(myAnim);
                setPermissions();
                break;
            case R.id.btn_buttonTheme:
                v.startAnimation(myAnim);
                nextActivity(CallingButtonActivity.class);
                break;
            case R.id.btn_animation:
                v.startAnimation(myAnim);
                nextActivity(CallingButtonAnimationActivity.class);
                break;
            case R.id.iv_back:
                v.startAnimation(myAnim);
                onBackPressed();
                break;
        }

    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes an existing instance of the target in this task come forward
     * with the activities above it removed, instead of stacking a second copy.
     */
    private void nextActivity(Class activity) {
        Intent i = new Intent(context, activity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Builds a new one-element array on every call: POST_NOTIFICATIONS on API 33 (TIRAMISU) and
     * above, READ_EXTERNAL_STORAGE below that.
     */
    private String[] permissions() {
        String[] permission = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = new String[]{Manifest.permission.POST_NOTIFICATIONS};
        } else {
            permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return permission;
    }

    private void checkPermissions() {

        Permission.hasPermissions(this, permissions());

    }

    /**
     * Three outcomes: already granted opens CustomThemeActivity at once; denied with
     * never-ask-again flagged shows the settings dialog; otherwise the system prompt is shown. A
     * grant from the prompt does not open the custom screen itself, so the user taps the button
     * again.
     */
    private void setPermissions() {
        if (!Permission.hasPermissions(this, permissions())) {
            if (Permission.neverAskAgainSelected(this, permissions())) {
                displayNeverAskAgainDialog();
            } else {
                ActivityCompat.requestPermissions(this, permissions(), REQUEST_PERMISSIONS);
            }
        } else {
            startActivity(new Intent(this, CustomThemeActivity.class));
        }
    }

    private void displayNeverAskAgainDialog() {
        // The dialog cannot be dismissed by an outside touch, so the user has to pick cancel or
        // okay.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TransparentDialog);
        View dialogView = getLayoutInflater().inflate(R.layout.custom_dialogbox_data, null);

        RelativeLayout cancel, okay;

        cancel = dialogView.findViewById(R.id.rel_cancel);
        okay = dialogView.findViewById(R.id.rel_okay);

        final AlertDialog dialog = builder.create();
        dialog.setView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Opens this package's app details settings page without leaving it in history or recents;
        // it is started for a result so that onActivityResult re-checks when the user comes back.
        okay.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivityForResult(intent, REQUEST_PERMISSIONS);
        });

        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Counts the granted entries and compares the count with permissions.length. With the one
        // permission requested here, a grant gives 1 == 1 and is logged; a denial gives 0 != 1 and
        // the array is passed to Permission.setShouldShowStatus. Empty arrays give 0 == 0 and take
        // the logged branch.
        int allgranted = 0;

        if (REQUEST_PERMISSIONS == requestCode) {
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    allgranted++;
                }
            }
            if (allgranted == permissions.length) {
                Log.i("TAG", "Permission Granted");
            } else {
                Permission.setShouldShowStatus(this, permissions);
            }
        }
        // Runs for any request code, not only REQUEST_PERMISSIONS.
        setSharedPreferencesToFirstPermissionActivity(false);
        checkPermissions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PERMISSIONS) {
            setSharedPreferencesToFirstPermissionActivity(false);
            checkPermissions();
        }
    }

    private void setSharedPreferencesToFirstPermissionActivity(boolean b) {
        // apply() writes to disk asynchronously, so the call returns before the value is
        // persisted.
        getBaseContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(MainActivity.PERMISSION_FIRST_ENTRY_ACTIVITY, b).apply();
    }

    /**
     * Because the ad is requested here and not in onCreate, every return to this screen requests
     * it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        AdMobConsent();

    }

    private void AdMobConsent() {
        LoadNativeAd();
    }

    private void LoadNativeAd() {
        RelativeLayout areaId = findViewById(R.id.ad_layout);
        // A fresh NativeAdView is inflated with no parent on each call and handed to
        // AdNetworkClass along with both containers.
        AdNetworkClass.ShowNativeAd(this, (FrameLayout) findViewById(R.id.native_ad_layout), areaId, (NativeAdView) getLayoutInflater().inflate(R.layout.layout_native_ad, null));
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdNetworkClass.PauseNativeAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdNetworkClass.DestroyNativeAd();
    }

    private void LoadInterstitialAd() {
        // The anonymous subclass finishes the screen through BackScreen only when the ad reports
        // success; a failure callback does nothing.
        interstitialAdManager = new MyInterstitialAdsManager(MainActivity.this) {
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
        // Shows the interstitial when a manager exists, otherwise finishes through BackScreen;
        // super.onBackPressed then runs in either case and the exit transition is turned off.
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(MainActivity.this);
        } else {
            BackScreen();
        }
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    /**
     * Sets eu_consent_Helper.is_show_open_ad to true before finishing, and passes 0, 0 so the exit
     * has no transition animation.
     */
    private void BackScreen() {
        eu_consent_Helper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }
}
