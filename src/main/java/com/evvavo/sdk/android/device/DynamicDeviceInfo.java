package com.evvavo.sdk.android.device;

import com.evvavo.sdk.android.utils.DeviceUtils;
import com.evvavo.sdk.android.utils.VisitorDetectedLocation;

/**
 * Device data read again before every request, sent as "visitorDynamicInfo".
 */
public class DynamicDeviceInfo {
    /**
     * Renaming a constant of these enums can change the value sent, such as "Wifi" or "Landscape".
     */
    public DeviceUtils.InternetAccessType networkType;
    public DeviceUtils.ScreenOrientation screenOrientation;
    public VisitorDetectedLocation visitorDetectedLocation;
}
