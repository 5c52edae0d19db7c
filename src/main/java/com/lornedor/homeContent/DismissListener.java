/*
 * Click handler that dismisses the dialog it was constructed with whenever the attached view is
 * tapped.
 */
package com.lornedor.homeContent;

import android.app.Dialog;
import android.view.View;

class DismissListener implements View.OnClickListener {
    final Dialog dialog;
    final SpinnerWheel spinnerWheel;

    DismissListener(SpinnerWheel spinnerWheel, Dialog dialog) {
        this.spinnerWheel = spinnerWheel;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
