package com.fenvadex.callingscreen.yp;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Stand-in for the app's ad network wrapper. The ad SDK is not served here and no ad service is
 * rebuilt, so no banner or native ad ever fills: each ad area is hidden, and pausing or
 * destroying the native ad does nothing.
 */
public class AdNetworkClass {

    public static void ShowBannerAd(Activity activity, RelativeLayout adLayout) {
        hide(adLayout);
    }

    public static void ShowNativeAd(Activity activity, FrameLayout nativeAdLayout, RelativeLayout adLayout, NativeAdView nativeAdView) {
        hide(adLayout);
    }

    public static void PauseNativeAd() {
    }

    public static void DestroyNativeAd() {
    }

    private static void hide(View adLayout) {
        if (adLayout != null) {
            adLayout.setVisibility(View.GONE);
        }
    }
}
