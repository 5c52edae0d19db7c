package io.melsavel.sdk;

import android.content.Context;

import io.melsavel.sdk.core.logger.Logger;

public class Melsavel {

    /**
     * Nothing shown assigns appContext or appKey, so their getters return null until they are set.
     */
    private static Context appContext;
    private static String appKey;
    public static Logger logger = new Logger();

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
