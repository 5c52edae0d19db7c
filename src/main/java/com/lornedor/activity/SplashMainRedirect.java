/*
 * Runnable that, when run, opens the main screen and then finishes the splash activity, so back
 * doesn't return to it.
 */
package com.lornedor.activity;

import android.content.Intent;

class SplashMainRedirect implements Runnable {
    final SplashActivity activity;

    SplashMainRedirect(SplashActivity splashActivity) {
        activity = splashActivity;
    }
    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
