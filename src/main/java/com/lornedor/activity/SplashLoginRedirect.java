/*
 * Runnable that, when run, opens the login screen and then finishes the splash activity, so back
 * doesn't return to it.
 */
package com.lornedor.activity;

import android.content.Intent;

class SplashLoginRedirect implements Runnable {
    final SplashActivity activity;

    SplashLoginRedirect(SplashActivity splashActivity) {
        activity = splashActivity;
    }
    @Override
    public void run() {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
