/*
 * Reloads PaytmActivity's interstitial after it is closed; WithdrawClickListener shows that ad
 * only when isLoaded reports it ready.
 */
package com.lornedor.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class PaytmInterstitialAdListener extends AdListener {
    final PaytmActivity paytmActivity;

    PaytmInterstitialAdListener(PaytmActivity paytmActivity) {
        this.paytmActivity = paytmActivity;
    }

    @Override
    public void onAdClosed() {
        paytmActivity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
