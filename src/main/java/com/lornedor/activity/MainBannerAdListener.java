/*
 * Requests a new banner ad for MainActivity's adView whenever the current ad is closed, keeping
 * the slot filled.
 */
package com.lornedor.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class MainBannerAdListener extends AdListener {
    final MainActivity mainActivity;

    MainBannerAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        mainActivity.adView.loadAd(new AdRequest.Builder().build());
    }
}
