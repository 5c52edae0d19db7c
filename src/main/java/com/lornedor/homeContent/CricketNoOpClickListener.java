/*
 * Click handler that keeps a CricketPrediction reference but does nothing on click, so a view
 * using it takes taps without effect.
 */
package com.lornedor.homeContent;

import android.view.View;

class CricketNoOpClickListener implements View.OnClickListener {
    final CricketPrediction prediction;

    CricketNoOpClickListener(CricketPrediction cricketPrediction) {
        this.prediction = cricketPrediction;
    }

    public void onClick(View view) {
    }
}
