/*
 * Holds per-view state for banner requests: the place id, the size, the token from the last
 * response and two device snapshots. The banner view calls update before each server call so the
 * snapshots are current. Before the first update both snapshots are null. The token, id and size
 * change only through their setters.
 */
package com.evvavo.sdk.android.view;

import android.content.Context;

import com.evvavo.sdk.android.device.DeviceInfo;
import com.evvavo.sdk.android.device.DeviceInfoBuilder;
import com.evvavo.sdk.android.device.DynamicDeviceInfo;

public class BannerConfiguration {

    // Token from the last banner response
	private String token;
    private DeviceInfo deviceInfo;
    private DynamicDeviceInfo dynamicDeviceInfo;
	private String bannerId;
	private BannerSize bannerSize;
	
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public DeviceInfo getDeviceInfo() {
		return deviceInfo;
	}
    public DynamicDeviceInfo getDynamicDeviceInfo() {
        return dynamicDeviceInfo;
    }
	public String getBannerId() {
		return bannerId;
	}
	public void setBannerId(String bannerId) {
		this.bannerId = bannerId;
	}
	public BannerSize getBannerSize() {
		return bannerSize;
	}
	public void setBannerSize(BannerSize bannerSize) {
		this.bannerSize = bannerSize;
	}
	public void update(Context context)
	{
		deviceInfo = DeviceInfoBuilder.build(context);
        dynamicDeviceInfo = DeviceInfoBuilder.buildDynamic(context);
	}
}
