/*
 * Builds an ACTION_SEND intent with a subject and a text body holding the app's store link, then
 * launches it through a chooser.
 */
package com.lornedor.fragments;

import android.content.Intent;
import android.view.View;

class ShareAppClick implements View.OnClickListener {
    final ShareApp shareApp;

    ShareAppClick(ShareApp shareApp) {
        this.shareApp = shareApp;
    }
    @Override
    public void onClick(View view) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Store page link for this package, placed between line breaks in the body text.
        String shareBody = "https://play.google.com/store/apps/details?id=com.lornedor";
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Spin To Win :500$ Cash");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "\nCheck out Spin To Win :500$ Cash App at:\n"+ shareBody+" \n");
        // createChooser makes the system show the app picker every time rather than using a
        // remembered default.
        shareApp.startActivity(Intent.createChooser(shareIntent, "choose one"));
    }
}
