/*
 * Both factory methods ignore their view, activity and info arguments and return anonymous
 * controllers that fail at once. loadBanner calls the listener's onFailedToReceiveAd with the
 * controller itself before it returns, so the caller hears of the failure inside its own call.
 */
package com.evvavo.sdk.android.view.thirdParty;

import android.app.Activity;

import com.evvavo.sdk.android.AdsLogger;
import com.evvavo.sdk.android.datasource.dataobjects.ExternalBannerInfo;
import com.evvavo.sdk.android.view.BaseBannerView;

/**
 * Gives the controller of an external network's ad. ExternalAdaptersConfig configures no
 * adapters, so every network gets a controller whose load fails, and the caller reports it.
 */
public class ExternalBannerFactory {

    public static ExternalBannerController createBannerController(BaseBannerView bannerView, ExternalBannerInfo externalBannerInfo) {
        return new ExternalBannerController() {
            @Override
            public void loadBanner(ExternalAdListener externalAdListener) {
                AdsLogger.Log("no adapter for the external network");
                // The failure arrives synchronously, so the listener must be ready to handle it
                // before loadBanner is invoked.
                externalAdListener.onFailedToReceiveAd(this);
            }
        };
    }

    public static ExternalFullscreenBannerController createFullScreenBannerController(Activity activity, ExternalBannerInfo externalBannerInfo) {
        return new ExternalFullscreenBannerController() {
            @Override
            public void loadBanner(ExternalFullscreenAdListener externalFullscreenAdListener) {
                AdsLogger.Log("no adapter for the external network");
                externalFullscreenAdListener.onFailedToReceiveAd(this);
            }

            // Does nothing: the loadBanner above never receives an ad, so there is nothing to
            // show.
            @Override
            public void showBanner() {
            }
        };
    }
}
