package com.evvavo.sdk.android.datasource.dataobjects;

import java.util.HashMap;
import java.util.Map;

/**
 * An ad that an external network serves in place of the server's own banner. The network
 * settings (such as "adunitid") are kept as strings.
 */
public class ExternalBannerInfo {
    private String adType;
    private String network;
    private int refreshInterval;
    /**
     * Final and returned as is by getNetworkSettings, so every caller fills and reads the same
     * map; it starts empty.
     */
    private final Map<String, String> networkSettings = new HashMap<String, String>();

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    /**
     * Stored unchecked; zero or negative values are kept as given.
     */
    public void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    public Map<String, String> getNetworkSettings() {
        return networkSettings;
    }
}
