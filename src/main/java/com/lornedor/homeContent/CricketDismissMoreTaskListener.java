/*
 * Click handler that closes a dialog and then calls moreTask on the CricketPrediction, but only
 * when its totalTask count has reached 0.
 */
package com.lornedor.homeContent;

import android.app.Dialog;
import android.view.View;

class CricketDismissMoreTaskListener implements View.OnClickListener {
    final CricketPrediction prediction;
    final Dialog dialog;

    CricketDismissMoreTaskListener(CricketPrediction cricketPrediction, Dialog dialog) {
        this.prediction = cricketPrediction;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // Dismissing first means the dialog is closed whatever moreTask does next.
        this.dialog.dismiss();
        if (this.prediction.totalTask == 0) {
            this.prediction.moreTask();
        }
    }
}
