/*
 * Click handler that starts the HelpCenter activity from the prediction screen, passing the string
 * "cricketPrediction" in the "helpText" extra.
 */
package com.lornedor.homeContent;

import android.content.Intent;
import android.view.View;

import com.lornedor.activity.HelpCenter;

class CricketHelpClickListener implements View.OnClickListener {
    final CricketPrediction prediction;

    CricketHelpClickListener(CricketPrediction cricketPrediction) {
        this.prediction = cricketPrediction;
    }

    public void onClick(View view) {
        // The prediction activity serves as the Context for both the Intent and startActivity.
        Intent intent = new Intent(this.prediction, HelpCenter.class);
        intent.putExtra("helpText", "cricketPrediction");
        this.prediction.startActivity(intent);
    }
}
