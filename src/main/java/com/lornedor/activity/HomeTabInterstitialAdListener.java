/*
 * Reloads the home tab's interstitial ad as soon as the shown one is closed, so a fresh ad is
 * ready for the next show call.
 */
package com.lornedor.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class HomeTabInterstitialAdListener extends AdListener {
    final Main_HOME_TAB homeTab;

    HomeTabInterstitialAdListener(Main_HOME_TAB homeTab) {
        this.homeTab = homeTab;
    }

    @Override
    public void onAdClosed() {
        homeTab.mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
