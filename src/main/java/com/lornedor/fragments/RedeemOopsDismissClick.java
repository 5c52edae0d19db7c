/*
 * Click handler for the oops dialog's OK button. It dismisses the dialog it was built with, and
 * that dialog can't be cancelled any other way.
 */
package com.lornedor.fragments;

import android.app.Dialog;
import android.view.View;

class RedeemOopsDismissClick implements View.OnClickListener {
    final Redeem redeem;
    final Dialog dialog;

    RedeemOopsDismissClick(Redeem redeem, Dialog dialog) {
        this.redeem = redeem;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
