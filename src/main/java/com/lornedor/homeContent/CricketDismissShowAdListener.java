/*
 * Click handler that closes a dialog and then shows the prediction screen's interstitial ad if one
 * is loaded. With no loaded ad, the click only dismisses.
 */
package com.lornedor.homeContent;

import android.app.Dialog;
import android.view.View;

class CricketDismissShowAdListener implements View.OnClickListener {
    final CricketPrediction prediction;
    final Dialog dialog;

    CricketDismissShowAdListener(CricketPrediction cricketPrediction, Dialog dialog) {
        this.prediction = cricketPrediction;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        if (this.prediction.mInterstitialAd.isLoaded()) {
            this.prediction.mInterstitialAd.show();
        }
    }
}
