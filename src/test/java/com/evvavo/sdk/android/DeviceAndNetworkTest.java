/*
 * Robolectric tests of the pieces below the views: the JSON body NetworkUtils sends, the device id
 * and the helpers in DeviceUtils, the error responses AsyncCall builds, and the close button
 * image. They reuse AdsHostTestCase's server and activity, but call NetworkUtils, AsyncCall,
 * DeviceUtils and CloseButtons directly instead of going through AdsUnity.
 */
package com.evvavo.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.evvavo.sdk.android.datasource.AsyncCall;
import com.evvavo.sdk.android.datasource.responce.BaseResponse;
import com.evvavo.sdk.android.datasource.server.NetworkUtils;
import com.evvavo.sdk.android.resources.CloseButtons;
import com.evvavo.sdk.android.stubs.StubAdServer;
import com.evvavo.sdk.android.stubs.UnityHostExample;
import com.evvavo.sdk.android.utils.DeviceUtils;
import com.evvavo.sdk.android.view.BannerConfiguration;
import com.evvavo.sdk.android.view.BannerSize;
import com.evvavo.sdk.android.view.FullscreenBannerActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceAndNetworkTest extends AdsHostTestCase {

    /**
     * A 320x50 configuration for the top-banner place, filled from the activity; both the direct
     * NetworkUtils call and AsyncCall send it.
     */
    private BannerConfiguration configuration() {
        BannerConfiguration configuration = new BannerConfiguration();
        configuration.setBannerId("top-banner");
        configuration.setBannerSize(BannerSize.BANNER_SIZE_320x50);
        configuration.update(activity);
        return configuration;
    }

    private BaseResponse getBanner() {
        // A one-element array lets the lambda store the answer, and the main looper is pumped
        // until onPostExecute has delivered it.
        final BaseResponse[] answer = new BaseResponse[1];
        AsyncCall.getBanner(configuration(), activity, response -> answer[0] = response);
        UnityHostExample.runMainLooperUntil(() -> answer[0] != null, "answer");
        return answer[0];
    }

    @Test
    @Config(qualifiers = "land")
    public void everyRequestCarriesTheDeviceData() throws Exception {
        // A known ANDROID_ID, so that the body's visitorId can be compared with it.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // The permission and a connected Wi-Fi network make the network type read as Wifi, and the
        // land qualifier gives Landscape.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        // Called directly on the test thread, and the server already holds the body when the call
        // returns.
        NetworkUtils.getInstance().click(configuration(), activity);
        JsonObject body = server.received(StubAdServer.CLICK).get(0);
        assertEquals("a1b2c3d4e5f60718", body.get("visitorId").getAsString());
        JsonObject visitorInfo = body.getAsJsonObject("visitorInfo");
        // visitorInfo holds the DeviceInfo fields and visitorDynamicInfo those of
        // DynamicDeviceInfo, so each value can be checked against its own source.
        assertEquals(DeviceUtils.getDisplayWidth(activity), visitorInfo.get("displayWidth").getAsInt());
        assertFalse(visitorInfo.get("userAgent").getAsString().isEmpty());
        assertTrue(visitorInfo.getAsJsonObject("mobileNetworkOperator").has("mcc"));
        JsonObject dynamicInfo = body.getAsJsonObject("visitorDynamicInfo");
        assertEquals("Wifi", dynamicInfo.get("networkType").getAsString());
        assertEquals("Landscape", dynamicInfo.get("screenOrientation").getAsString());
        assertTrue(dynamicInfo.has("visitorDetectedLocation"));
    }

    @Test
    public void missingOrRejectedAndroidIdGivesAStoredPseudoId() {
        // Refused as on Android 10+, or without READ_PHONE_STATE
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        // Without a usable ANDROID_ID the id is 16 uppercase hex characters, kept in the default
        // shared preferences under the SDK's package name.
        String pseudoId = DeviceUtils.getDeviceId(activity);
        assertTrue(pseudoId, pseudoId.matches("[0-9A-F]{16}"));
        assertEquals(pseudoId, PreferenceManager.getDefaultSharedPreferences(activity).getString("com.evvavo.sdk.android", null));
        // Once stored, the pseudo id is returned again even after ANDROID_ID is set to this value.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals(pseudoId, DeviceUtils.getDeviceId(activity));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void deviceUtilsHelpers() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        assertTrue(DeviceUtils.hasPermission(activity, Manifest.permission.INTERNET));
        assertFalse(DeviceUtils.hasPermission(activity, Manifest.permission.CAMERA));
        // For FullscreenBannerActivity the third argument decides the result: false gives true and
        // true gives false.
        assertTrue(DeviceUtils.hasActivity(activity, FullscreenBannerActivity.class, false));
        assertFalse(DeviceUtils.hasActivity(activity, FullscreenBannerActivity.class, true));
        ComponentName missing = new ComponentName(activity, "com.evvavo.sdk.android.Missing");
        // A component that does not exist is found neither as a service nor as a receiver.
        assertFalse(DeviceUtils.hasService(activity, missing));
        assertFalse(DeviceUtils.hasReceiver(activity, missing, "evvavo_action"));
        assertFalse(DeviceUtils.hasDrawableResource(activity, "missing"));
        assertEquals(16, DeviceUtils.getScreenBannerHeight(100, 300));
        assertEquals(300, DeviceUtils.getSquareBannerHeight(400, 300));
        // The min dimension is the smaller of the display width and height.
        assertEquals(Math.min(DeviceUtils.getDisplayWidth(activity), DeviceUtils.getDisplayHeight(activity)),
                DeviceUtils.getDisplayMinDimension(activity));
        // At xhdpi the density is 2, so 50 dp is 100 px.
        assertEquals(100f, DeviceUtils.dpToPx(activity, 50), 0f);
    }

    @Test
    public void unreadableAnswerAndUnreachableServerBecomeErrorResponses() {
        // A path the server does not serve, and later a stopped server, must each end as an ERROR
        // response with a message rather than a missing callback.
        Ads.init(server.getAddress() + "/nowhere");
        BaseResponse unreadable = getBanner();
        assertEquals(BaseResponse.RESPONSE_STATUS_ERROR, unreadable.responseStatus);
        assertNotNull(unreadable.message);

        // Restored to the right address before stopping, so the second failure comes from the
        // stopped server and not from the path.
        Ads.init(server.getAddress());
        server.stop();
        BaseResponse unreachable = getBanner();
        assertEquals(BaseResponse.RESPONSE_STATUS_ERROR, unreachable.responseStatus);
        assertNotNull(unreachable.message);
    }

    @Test
    public void closeButtonImageIsChosenByDensityAndShowsThePlaceholder() {
        // The widths match the sizes CloseButtons picks for each density, whichever image it ends
        // up returning.
        Bitmap mdpi = CloseButtons.load(DisplayMetrics.DENSITY_MEDIUM);
        Bitmap xxhdpi = CloseButtons.load(DisplayMetrics.DENSITY_XXHIGH);
        assertEquals(36, mdpi.getWidth());
        assertEquals(108, xxhdpi.getWidth());
        // The placeholder: a light round shape, transparent at the corners
        assertEquals(0, xxhdpi.getPixel(0, 0));
        assertEquals(0xffe0e0e0, xxhdpi.getPixel(54, 10));
    }
}
