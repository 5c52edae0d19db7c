/*
 * Ad listener for Redeem that requests a new interstitial each time the current one closes, so it
 * can be shown again.
 */
package com.lornedor.fragments;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class RedeemAdListener extends AdListener {
    final Redeem redeem;

    RedeemAdListener(Redeem redeem) {
        this.redeem = redeem;
    }
    @Override
    public void onAdClosed() {
        redeem.mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
