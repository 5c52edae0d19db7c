/*
 * Click handler for a dialog button on PaytmActivity. It closes the dialog first and then performs
 * a back press on the activity.
 */
package com.lornedor.activity;

import android.app.Dialog;
import android.view.View;

class RequestLaterExitListener implements View.OnClickListener {
    final Dialog dialog;
    final PaytmActivity paytmActivity;

    RequestLaterExitListener(PaytmActivity paytmActivity, Dialog dialog) {
        this.paytmActivity = paytmActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        paytmActivity.onBackPressed();
    }
}
