/*
 * Abstract base for external banners, whose loading method receives the listener whose callbacks
 * take a controller.
 */
package com.evvavo.sdk.android.view.thirdParty;

public abstract class ExternalBannerController {

    public abstract void loadBanner(ExternalAdListener externalAdListener);

}
