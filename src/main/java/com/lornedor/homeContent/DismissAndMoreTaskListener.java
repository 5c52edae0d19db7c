/*
 * Closes the dialog on click, then asks SpinnerWheel for more tasks only when its totalTask count
 * is exactly zero.
 */
package com.lornedor.homeContent;

import android.app.Dialog;
import android.view.View;

class DismissAndMoreTaskListener implements View.OnClickListener {
    final Dialog dialog;
    final SpinnerWheel spinnerWheel;

    DismissAndMoreTaskListener(SpinnerWheel spinnerWheel, Dialog dialog) {
        this.spinnerWheel = spinnerWheel;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // Any nonzero count, negative included, skips moreTask().
        if (this.spinnerWheel.totalTask == 0) {
            this.spinnerWheel.moreTask();
        }
    }
}
