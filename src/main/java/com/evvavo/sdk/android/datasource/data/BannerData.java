package com.evvavo.sdk.android.datasource.data;

/**
 * The banner object of a get-ad answer, as BannerJsonWorker reads it. The refresh interval is in
 * seconds, width and height in dp.
 */
public class BannerData {
    /**
     * Fields left unset stay 0 or null.
     */
    public String adType;
    public int refreshInterval;
    public int width;
    public int height;
    public String html;
}
