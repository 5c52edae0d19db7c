package com.lornedor.homeContent;

import android.app.Dialog;
import android.view.View;

class LuckeyCloseDialogListener implements View.OnClickListener {
    final LuckeySpinner spinner;
    final Dialog dialog;

    LuckeyCloseDialogListener(LuckeySpinner luckeySpinner, Dialog dialog) {
        this.spinner = luckeySpinner;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
