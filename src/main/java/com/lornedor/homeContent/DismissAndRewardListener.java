package com.lornedor.homeContent;

import android.app.Dialog;
import android.view.View;

class DismissAndRewardListener implements View.OnClickListener {
    final Dialog dialog;
    final SpinnerWheel spinnerWheel;

    DismissAndRewardListener(SpinnerWheel spinnerWheel, Dialog dialog) {
        this.spinnerWheel = spinnerWheel;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // The dialog closes first; show() runs only when isLoaded() returns true, otherwise nothing
        // follows.
        if (this.spinnerWheel.mRewardAd.isLoaded()) {
            this.spinnerWheel.mRewardAd.show();
        }
    }
}
