/*
 * Static helpers that each request one runtime permission: contacts, camera, external storage or
 * phone state. Each first checks the API level, because runtime grants exist only from Android M;
 * on older versions it does nothing. When the permission is missing and the system says a
 * rationale should be shown, a non-cancelable dialog appears whose SETTINGS button passes the
 * activity to a listener class. Otherwise the system prompt is requested directly with request
 * code 100. isNetworkAvailable is a separate check on a ConnectivityManager.
 */
package com.lornedor.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class MarshmallowPermission {

    /**
     * Set only by readPhoneStatePermission and null until that runs, so passing it to
     * isNetworkAvailable before then would throw NullPointerException.
     */
    static ConnectivityManager connectivityManager;

    public static void readContactPermission(Activity activity, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If the permission is already granted, nothing is shown or requested.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {

                // shouldShowRequestPermissionRationale is true after an earlier denial, so the
                // dialog path is taken then. On a first request it is false, and the system prompt
                // is used instead.
                if (activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                    alertBuilder.setTitle("Access Storage");
                    alertBuilder.setCancelable(false);
                    alertBuilder.setMessage("We need to access your storage to plan a schedule for you.");
                    alertBuilder.setPositiveButton("SETTINGS", new OpenAppSettingsContactsListener(activity));
                    // The dialog cannot be cancelled, so the SETTINGS button and
                    // OpenAppSettingsContactsListener are the only way out.
                    AlertDialog alert = alertBuilder.show();
                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.READ_CONTACTS},
                            100);
                }
            }
        }
    }

    public static void cameraPermission(Activity activity, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {

                // Same rationale-or-request split as the contacts helper, applied to the camera
                // permission.
                if (activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                    alertBuilder.setTitle("Access Storage");
                    alertBuilder.setCancelable(false);
                    alertBuilder.setMessage("We need to access your storage to plan a schedule for you.");
                    // OpenAppSettingsCameraListener handles the only button of this non-cancelable
                    // dialog.
                    alertBuilder.setPositiveButton("SETTINGS", new OpenAppSettingsCameraListener(activity));
                    AlertDialog alert = alertBuilder.show();
                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.CAMERA},
                            100);
                }
            }
        }
    }

    public static void readExternalStoragePermission(Activity activity, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                // Same split again for external storage, with its own settings listener.
                if (activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                    alertBuilder.setTitle("Access Storage");
                    alertBuilder.setCancelable(false);
                    alertBuilder.setMessage("We need to access your storage to plan a schedule for you.");
                    alertBuilder.setPositiveButton("SETTINGS", new OpenAppSettingsStorageListener(activity));
                    AlertDialog alert = alertBuilder.show();
                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            100);
                }
            }
        }
    }

    public static void readPhoneStatePermission(Activity activity) {
        // user connectivity

        connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // if read phone permission is turned on

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Phone state follows the same check, but it runs after connectivityManager has been
            // stored above, whether or not the device is on M or later.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {

                if (activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                    alertBuilder.setTitle("Access Phone");
                    alertBuilder.setCancelable(false);
                    alertBuilder.setMessage("You need to  Enable Phone Permissions");
                    alertBuilder.setPositiveButton("SETTINGS", new OpenAppSettingsPhoneListener(activity));
                    AlertDialog alert = alertBuilder.show();
                } else {
                    // Uses the same request code 100 as the other helpers, so a result handler
                    // cannot tell these requests apart by code alone and has to read the
                    // permission names in the result.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
                }
            }
        }

    }

    /**
     * Returns false when there is no active network. Otherwise the network must be both available
     * and connected for true.
     */
    public static boolean isNetworkAvailable(ConnectivityManager connectivityManager) {
        return connectivityManager.getActiveNetworkInfo() != null &&
                connectivityManager.getActiveNetworkInfo().isAvailable() &&
                connectivityManager.getActiveNetworkInfo().isConnected();
    }

}
