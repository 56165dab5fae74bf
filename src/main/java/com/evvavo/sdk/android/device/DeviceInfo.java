package com.evvavo.sdk.android.device;

import com.evvavo.sdk.android.utils.MobileNetworkOperatorParams;

/**
 * Device data that does not change while the app runs, sent as "visitorInfo". Sizes are the raw
 * display size in pixels.
 */
public class DeviceInfo {
    public String userAgent;
    public int displayWidth;
    public int displayHeight;
    /**
     * The field names are the JSON keys, so renaming one changes the request body.
     */
    public MobileNetworkOperatorParams mobileNetworkOperator;
}
