/*
 * Click handler that shows the prediction screen's interstitial when it has loaded and otherwise
 * does nothing. Unlike the dismiss variants, it closes no dialog.
 */
package com.lornedor.homeContent;

import android.view.View;

class CricketShowAdClickListener implements View.OnClickListener {
    final CricketPrediction prediction;

    CricketShowAdClickListener(CricketPrediction cricketPrediction) {
        this.prediction = cricketPrediction;
    }

    public void onClick(View view) {
        if (this.prediction.mInterstitialAd.isLoaded()) {
            this.prediction.mInterstitialAd.show();
        }
    }
}
