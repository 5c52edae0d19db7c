/*
 * Click handler that only dismisses the dialog it was built with. It has none of the ad or task
 * follow-up of the other dismiss handlers.
 */
package com.lornedor.homeContent;

import android.app.Dialog;
import android.view.View;

class DismissCricketDialogListener implements View.OnClickListener {
    final CricketPrediction prediction;
    final Dialog dialog;

    DismissCricketDialogListener(CricketPrediction cricketPrediction, Dialog dialog) {
        this.prediction = cricketPrediction;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
