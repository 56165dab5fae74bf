/*
 * Latitude and longitude of a last known fix; both stay null when there is no fix.
 */
package com.evvavo.sdk.android.utils;

public class VisitorDetectedLocation {

    public Double lat;
    public Double lon;
}
