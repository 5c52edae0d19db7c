package com.lornedor.homeContent;

import android.view.View;

class InterstitialClickListener implements View.OnClickListener {
    final SpinnerWheel spinnerWheel;

    InterstitialClickListener(SpinnerWheel spinnerWheel) {
        this.spinnerWheel = spinnerWheel;
    }

    @Override
    public void onClick(View v) {
        // show() runs only when isLoaded() returns true; otherwise the click is ignored.
        if (this.spinnerWheel.mInterstitialAd.isLoaded()) {
            this.spinnerWheel.mInterstitialAd.show();
        }
    }
}
