package com.evvavo.sdk.android.view.thirdParty;

public class ExternalAdaptersConfig {

    /**
     * Returns null, not an empty array, so callers must check for null before iterating.
     */
    public static String[] getSupportedAdapters(){
        // no external adapters are configured
        return null;
    }

}
