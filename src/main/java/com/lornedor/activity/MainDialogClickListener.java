/*
 * Routes any button of MainActivity's dialog, whatever its which value, to
 * MainActivity.onbackpressed with the owning activity.
 */
package com.lornedor.activity;

import android.content.DialogInterface;

class MainDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    MainDialogClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.onbackpressed(mainActivity);

    }
}
