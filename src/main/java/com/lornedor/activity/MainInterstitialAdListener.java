/*
 * Loads the next interstitial into MainActivity's mInterstitialAd each time one is closed, so
 * isLoaded can report ready again later.
 */
package com.lornedor.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class MainInterstitialAdListener extends AdListener {
    final MainActivity mainActivity;

    MainInterstitialAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        mainActivity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
