/*
 * Click handler for Home's lucky spinner button: it opens the LuckeySpinner activity, then has
 * Home show its interstitial if one is loaded.
 */
package com.lornedor.fragments;

import android.content.Intent;
import android.view.View;

import com.lornedor.homeContent.LuckeySpinner;

class HomeLuckySpinnerClick implements View.OnClickListener {
    final Home home;

    HomeLuckySpinnerClick(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        Intent mIntent = new Intent(home.getContext(), LuckeySpinner.class);
        home.startActivity(mIntent);
        home.showAD();
    }
}
