package com.evvavo.sdk.android;

/**
 * Events of a fullscreen banner: those of a banner view and the close of its activity.
 */
public interface IFullScreenBannerViewListener extends IBannerViewListener {
    void onBannerClose();
}
