/*
 * Closes the rating dialog without touching preferences, so the next qualifying launch prompts
 * again.
 */
package com.lornedor.activity;

import android.app.Dialog;
import android.view.View;

final class RateLaterClickListener implements View.OnClickListener {
    final Dialog dialog;

    RateLaterClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
