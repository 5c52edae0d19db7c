/*
 * Click handler that closes the dialog it was built with. Nothing else happens on the click.
 */
package com.lornedor.homeContent;

import android.app.Dialog;
import android.view.View;

class LuckeyDismissCongoListener implements View.OnClickListener {
    final LuckeySpinner spinner;
    final Dialog dialog;

    LuckeyDismissCongoListener(LuckeySpinner luckeySpinner, Dialog dialog) {
        this.spinner = luckeySpinner;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
