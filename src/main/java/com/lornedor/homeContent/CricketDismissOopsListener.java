/*
 * Click handler that closes the dialog it was built with. Nothing else happens on the click.
 */
package com.lornedor.homeContent;

import android.app.Dialog;
import android.view.View;

class CricketDismissOopsListener implements View.OnClickListener {
    final CricketPrediction prediction;
    final Dialog dialog;

    CricketDismissOopsListener(CricketPrediction cricketPrediction, Dialog dialog) {
        this.prediction = cricketPrediction;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
