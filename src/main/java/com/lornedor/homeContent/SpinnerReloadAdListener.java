/*
 * Attached to SpinnerWheel's interstitial in onCreate, it requests a new ad each time the current
 * one closes, so one is ready for the next spin reward.
 */
package com.lornedor.homeContent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class SpinnerReloadAdListener extends AdListener {
    final SpinnerWheel wheel;

    SpinnerReloadAdListener(SpinnerWheel spinnerWheel) {
        this.wheel = spinnerWheel;
    }

    public void onAdClosed() {
        this.wheel.mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
