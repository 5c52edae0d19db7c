/*
 * Holds SDK-wide settings in static fields: init() records the application context and key, which
 * other SDK classes read through the getters, beside a shared Logger and a fixed version string.
 */
package io.melsavel.sdk;

import android.content.Context;

import io.melsavel.sdk.core.logger.Logger;

public class Melsavel {

    /**
     * init() sets appContext and appKey; their getters return null until then.
     */
    private static Context appContext;
    private static String appKey;
    public static Logger logger = new Logger();

    public static void init(Context context, String key) {
        // Keeping the application context rather than the passed one stops a short-lived Activity
        // from being held by this static field.
        appContext = context.getApplicationContext();
        appKey = key;
    }

    public static Context getContext() {
        return appContext;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getVersion() {
       return "1.2.0";
    }



}
