/*
 * Callbacks for an external banner's loaded ad, failed load or click; each method receives the
 * controller involved.
 */
package com.evvavo.sdk.android.view.thirdParty;

public interface ExternalAdListener {

    public void onReceiveAd(ExternalBannerController externalBannerController);

    public void onFailedToReceiveAd(ExternalBannerController externalBannerController);

    public void onClick(ExternalBannerController externalBannerController);

}
