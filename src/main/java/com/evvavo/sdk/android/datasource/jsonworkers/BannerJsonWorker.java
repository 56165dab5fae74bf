/*
 * Builds ad model objects from a parsed server JSON object: an in-house banner, whose fields go
 * into a BannerData wrapped by a Banner, or an external-network banner description with its
 * settings map. Missing keys yield empty strings or zero rather than errors.
 */
package com.evvavo.sdk.android.datasource.jsonworkers;

import com.evvavo.sdk.android.datasource.data.BannerData;
import com.evvavo.sdk.android.datasource.dataobjects.Banner;
import com.evvavo.sdk.android.datasource.dataobjects.ExternalBannerInfo;

import java.util.Iterator;

import org.json.JSONObject;

public class BannerJsonWorker {
    /**
     * Missing or non-numeric sizes and interval come out as 0, so callers cannot tell an absent
     * value from an explicit zero.
     */
    public static Banner loadBanner(JSONObject jsonObject) {
        BannerData bannerData = new BannerData();
        bannerData.adType = jsonObject.optString("adType");
        bannerData.refreshInterval = jsonObject.optInt("refreshInterval");
        bannerData.width = jsonObject.optInt("width");
        bannerData.height = jsonObject.optInt("height");
        bannerData.html = jsonObject.optString("html");

        Banner banner = new Banner();
        banner.setData(bannerData);

        return banner;

    }

    public static ExternalBannerInfo loadExternalBanner(JSONObject jsonObject) {
        ExternalBannerInfo result = new ExternalBannerInfo();

        result.setAdType(jsonObject.optString("adType"));
        result.setNetwork(jsonObject.optString("adNetworkId"));
        result.setRefreshInterval(jsonObject.optInt("refreshInterval"));

        JSONObject networkSettingsObject =  jsonObject.optJSONObject("networkSettings");
        // The settings block is optional; without it the map keeps whatever ExternalBannerInfo
        // starts with.
        if (networkSettingsObject != null) {
            Iterator<String> keys = networkSettingsObject.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                // Every setting is stored as a string, and optString converts non-string values to
                // text.
                result.getNetworkSettings().put(key, networkSettingsObject.optString(key));
            }
        }

        return result;
    }
}
