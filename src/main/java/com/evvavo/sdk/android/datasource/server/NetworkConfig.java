/*
 * Holds each API path and joins it to the Ads.getServer() base on every call, so the full URL is
 * computed at request time, not cached. The paths are public and non-final.
 */
package com.evvavo.sdk.android.datasource.server;

import com.evvavo.sdk.android.Ads;

public class NetworkConfig {
    public static String GET_BANNER = "/api/v3/ad/get";
    public static String IMPRESSION = "/api/v3/ad/impression";
    public static String CLICK = "/api/v3/ad/click";
    public static String REPORT_EXTERNAL = "/api/v3/ad/reportExternalGet";

    public static String getGetBanner() {
        return Ads.getServer() + GET_BANNER;
    }

    public static String getImpression() {
        return Ads.getServer() + IMPRESSION;
    }

    public static String getClick() {
        return Ads.getServer() + CLICK;
    }

    public static String getExternalReport() {
        return Ads.getServer() + REPORT_EXTERNAL;
    }
}
