/*
 * Dialog button handler that closes the dialog and opens the system page for this app's details,
 * where the user can grant the phone permission by hand.
 */
package com.lornedor.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

final class OpenAppSettingsPhoneListener implements DialogInterface.OnClickListener {
    final Activity activity;

    OpenAppSettingsPhoneListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The package: URI built from the app's own package name selects this app's page, for
        // example package:com.lornedor.
        Intent i = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        // NEW_TASK lets the settings screen start in a task of its own.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);

    }
}
