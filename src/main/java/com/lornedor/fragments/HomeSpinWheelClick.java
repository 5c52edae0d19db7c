/*
 * Click handler for Home's spin wheel button: it opens the SpinnerWheel activity, then has Home
 * show its interstitial if one is loaded.
 */
package com.lornedor.fragments;

import android.content.Intent;
import android.view.View;

import com.lornedor.homeContent.SpinnerWheel;

class HomeSpinWheelClick implements View.OnClickListener {
    final Home home;

    HomeSpinWheelClick(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        Intent mIntent = new Intent(home.getContext(), SpinnerWheel.class);
        home.startActivity(mIntent);
        home.showAD();
    }
}
