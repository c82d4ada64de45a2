package com.fenvadex.callingscreen.yp;

import android.app.Activity;

/**
 * Stand-in for the interstitial ad manager. The ad SDK is not served here and no ad service is
 * rebuilt, so no interstitial is ever loaded: showing one always reports onFailedInterstitialAd.
 */
public abstract class MyInterstitialAdsManager {

    public MyInterstitialAdsManager(Activity activity) {
    }

    public void ShowInterstitialAd(Activity activity) {
        onFailedInterstitialAd();
    }

    public abstract void onSuccessInterstitialAd();

    public abstract void onFailedInterstitialAd();
}
