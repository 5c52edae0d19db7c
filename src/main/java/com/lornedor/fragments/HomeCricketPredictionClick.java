/*
 * Click handler for Home's cricket prediction button: it opens the CricketPrediction activity,
 * then has Home show its interstitial if one is loaded.
 */
package com.lornedor.fragments;

import android.content.Intent;
import android.view.View;

import com.lornedor.homeContent.CricketPrediction;

class HomeCricketPredictionClick implements View.OnClickListener {
    final Home home;

    HomeCricketPredictionClick(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        Intent mIntent = new Intent(home.getContext(), CricketPrediction.class);
        home.startActivity(mIntent);
        home.showAD();
    }
}
