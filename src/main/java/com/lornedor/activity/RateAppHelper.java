/*
 * Decides when to ask the user to rate the app: each app_launched call counts a launch and records
 * the first-launch time in the "rate_app" preferences, and once enough launches and days have
 * passed it opens a dialog wired to RateNowClickListener and RateLaterClickListener. The same
 * editor goes to the dialog so the rate-now button can set the flag that makes later calls return
 * early.
 */
package com.lornedor.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;

import com.lornedor.R;

class RateAppHelper {
    private static final String APP_TITLE = "Spin to win - 500$ cash";// App Name
    private static final String APP_PACKAGE_NAME = "com.lornedor";// Package Name
    private static final int DAYS_UNTIL_PROMPT = 0;//Min number of days
    private static final int LAUNCH_UNTIL_PROMPT = 3;//Min number of launches

    public static void app_launched(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences(
                "rate_app", Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_first_launch", 0);
        // Zero means unset, so the first call stores the current time.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_first_launch", date_firstLaunch);
        }

        // Wait at least n days before opening
        if (launch_count >= LAUNCH_UNTIL_PROMPT) {
            // With DAYS_UNTIL_PROMPT at 0 the added delay is 0 ms, so only the launch count
            // matters: the third launch and each later one shows the dialog until the user opts
            // out.
            if (System.currentTimeMillis() >= date_firstLaunch +
                    (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                showRateDialog(mContext, editor);
            }
        }
        editor.commit();
    }

    public static void showRateDialog(Context mContext, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.rate_dialog);
        dialog.setCancelable(false);

        Button rateNow = dialog.findViewById(R.id.rateNowBtn);
        rateNow.setOnClickListener(new RateNowClickListener(editor, mContext, dialog));
        Button rateLater = dialog.findViewById(R.id.rateLaterBtn);
        rateLater.setOnClickListener(new RateLaterClickListener(dialog));
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

  }
