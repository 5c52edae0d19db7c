/*
 * Click handler that closes a dialog and then shows the prediction screen's rewarded video, but
 * only if one has finished loading; otherwise the click only dismisses.
 */
package com.lornedor.homeContent;

import android.app.Dialog;
import android.view.View;

class CricketDismissRewardAdListener implements View.OnClickListener {
    final CricketPrediction prediction;
    final Dialog dialog;

    CricketDismissRewardAdListener(CricketPrediction cricketPrediction, Dialog dialog) {
        this.prediction = cricketPrediction;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        if (this.prediction.mRewardAd.isLoaded()) {
            this.prediction.mRewardAd.show();
        }
    }
}
