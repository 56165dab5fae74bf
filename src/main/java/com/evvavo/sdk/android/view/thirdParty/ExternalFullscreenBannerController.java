package com.evvavo.sdk.android.view.thirdParty;

public abstract class ExternalFullscreenBannerController {

    /**
     * Reports the result through the given listener, which also hears of the ad's show, click
     * and close.
     */
    public abstract void loadBanner(ExternalFullscreenAdListener externalFullscreenAdListener);

    public abstract void showBanner();

}
