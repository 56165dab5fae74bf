package com.evvavo.sdk.android;

import android.util.Log;

/**
 * Writes the SDK's log under the tag "Ads", only while debug mode is on.
 */
public class AdsLogger {
    private static final String TAG = "Ads";

    /**
     * The debug flag is checked on every call, so turning it off takes effect at once.
     */
    public static void Log(String message) {
        if (Ads.isDebugMode()) {
            Log.d(TAG, message);
        }
    }

    public static void Log(String message, Throwable error) {
        if (Ads.isDebugMode()) {
            Log.d(TAG, message, error);
        }
    }
}
