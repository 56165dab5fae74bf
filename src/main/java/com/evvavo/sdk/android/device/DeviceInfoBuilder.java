/*
 * Fills the two device records from DeviceUtils. build gathers user agent, display size and
 * operator data into a DeviceInfo, and buildDynamic gathers network type, orientation and detected
 * location into a DynamicDeviceInfo. Each call makes a new object and keeps nothing, so callers
 * decide how often each record is rebuilt.
 */
package com.evvavo.sdk.android.device;

import android.content.Context;

import com.evvavo.sdk.android.utils.DeviceUtils;

public class DeviceInfoBuilder {

    /**
     * Reads the user agent from a WebView the first time, so it is called on the UI thread.
     */
    public static DeviceInfo build(Context context) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.userAgent = DeviceUtils.getUserAgent(context);
        deviceInfo.displayWidth = DeviceUtils.getDisplayWidth(context);
        deviceInfo.displayHeight = DeviceUtils.getDisplayHeight(context);
        deviceInfo.mobileNetworkOperator = DeviceUtils.getMobileNetworkOperatorParams(context);
        return deviceInfo;
    }

    public static DynamicDeviceInfo buildDynamic(Context context) {
        DynamicDeviceInfo dynamicDeviceInfo = new DynamicDeviceInfo();
        dynamicDeviceInfo.networkType = DeviceUtils.getNetworkType(context);
        dynamicDeviceInfo.screenOrientation = DeviceUtils.getScreenOrientation(context);
        dynamicDeviceInfo.visitorDetectedLocation = DeviceUtils.getVisitorDetectedLocation(context);
        return dynamicDeviceInfo;
    }
}
