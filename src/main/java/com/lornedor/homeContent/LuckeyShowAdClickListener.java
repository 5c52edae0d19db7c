/*
 * Click handler that shows LuckeySpinner's mInterstitialAd2 only when it has finished loading.
 * Otherwise the click does nothing.
 */
package com.lornedor.homeContent;

import android.view.View;

class LuckeyShowAdClickListener implements View.OnClickListener {
    final LuckeySpinner spinner;

    LuckeyShowAdClickListener(LuckeySpinner luckeySpinner) {
        this.spinner = luckeySpinner;
    }

    public void onClick(View view) {
        if (this.spinner.mInterstitialAd2.isLoaded()) {
            this.spinner.mInterstitialAd2.show();
        }
    }
}
