/*
 * Callbacks that an external fullscreen controller makes about its ad; each passes the controller,
 * so one listener can serve several controllers.
 */
package com.evvavo.sdk.android.view.thirdParty;

public interface ExternalFullscreenAdListener {

    public void onReceiveAd(ExternalFullscreenBannerController bannerController);

    public void onFailedToReceiveAd(ExternalFullscreenBannerController bannerController);

    public void onClick(ExternalFullscreenBannerController bannerController);

    public void onClose(ExternalFullscreenBannerController bannerController);

    public void onShow(ExternalFullscreenBannerController bannerController);

}
