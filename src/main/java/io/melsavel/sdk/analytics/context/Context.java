/*
 * Snapshots app and device descriptors as strings when constructed: the SDK key, Android ID,
 * device model, OS version, local time and date, time zone, locale, app label, package name, app
 * version and SDK version. The constructor body is empty; field initializers do all the work, and
 * three private helpers query PackageManager for the app's own package, substituting fixed
 * fallbacks when the lookup fails.
 */
package io.melsavel.sdk.analytics.context;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import io.melsavel.sdk.Melsavel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The application context (basic information about the app)
 */
public class Context {

    /**
     * All fields are filled during construction, so Melsavel.getContext() must be non-null before
     * new Context() is called, or field setup throws.
     */
    public Context(){}

    /**
     * Initializers run in textual order each time the constructor executes, so every value is
     * captured once, at construction, and never refreshed.
     */
    private String appKey      = Melsavel.getAppKey();
    private String androidId   = Settings.Secure.getString(Melsavel.getContext().getContentResolver(),
                                    Settings.Secure.ANDROID_ID);
    private String deviceModel = android.os.Build.MODEL;
    private String platform    = "android";
    private String osVersion   = Build.VERSION.RELEASE;
    /**
     * Both formats use the default time zone; HH is a 24-hour clock, so 2:05:09 PM is stored as
     * 14:05:09.
     */
    private String time        = new SimpleDateFormat("HH:mm:ss").format(Calendar.getInstance().getTime());
    private String date        = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
    private String timeZone    = TimeZone.getDefault().getDisplayName();
    private String country     = Locale.getDefault().getCountry();
    private String language    = Locale.getDefault().getLanguage();
    private String appLabel    = getAppLabel();
    private String packageName = Melsavel.getContext().getPackageName();
    private String versionName = getVersionName();
    private String versionCode = getVersionCode();

    private String reserved1   = "";
    private String reserved2   = "";

    /**
     * The version of the SDK
     */
    private String sdkVersion  = Melsavel.getVersion();

    private String getAppLabel() {

        PackageManager packageManager  = Melsavel.getContext().getPackageManager();
        ApplicationInfo applicationInfo = null;

        try {
            // If the own-package lookup throws, applicationInfo stays null and the label falls
            // back to "Unknown".
            applicationInfo = packageManager.getApplicationInfo(Melsavel.getContext().getApplicationInfo().packageName, 0);
        }
        catch (final PackageManager.NameNotFoundException ignored) {}

        return (String)(applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "Unknown");

    }

    private String getVersionName() {
        try {
            return Melsavel.getContext().getPackageManager().getPackageInfo(Melsavel.getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // "v" stands in for the version name when the package cannot be found.
            return "v";
        }
    }

    private String getVersionCode() {
        try {
            // Concatenating with "" turns the int versionCode into a decimal string, so 42 becomes
            // "42"; a failed lookup yields "1".
            return Melsavel.getContext().getPackageManager().getPackageInfo(Melsavel.getContext().getPackageName(), 0).versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            return "1";
        }
    }

}
