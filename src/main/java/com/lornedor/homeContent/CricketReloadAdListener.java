/*
 * Ad listener for the prediction screen's interstitial. It requests a fresh ad as soon as the
 * shown one closes, so a later isLoaded check can succeed again.
 */
package com.lornedor.homeContent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class CricketReloadAdListener extends AdListener {
    final CricketPrediction prediction;

    CricketReloadAdListener(CricketPrediction cricketPrediction) {
        this.prediction = cricketPrediction;
    }

    public void onAdClosed() {
        this.prediction.mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
