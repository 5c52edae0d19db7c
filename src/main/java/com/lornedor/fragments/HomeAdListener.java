/*
 * Ad listener for Home that requests a new interstitial each time the current one closes, so
 * showAD has another to show.
 */
package com.lornedor.fragments;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class HomeAdListener extends AdListener {
    final Home home;

    HomeAdListener(Home home) {
        this.home = home;
    }
    @Override
    public void onAdClosed() {
        home.mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
