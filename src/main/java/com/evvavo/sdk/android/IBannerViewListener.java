package com.evvavo.sdk.android;

import com.evvavo.sdk.android.datasource.responce.BaseResponse;

/**
 * Events of a banner view. onBannerLoadError gets the server's answer, whose status tells an
 * empty answer (OK_EMPTY) from a failure.
 */
public interface IBannerViewListener {
    void onBannerLoaded();

    void onBannerLoadError(BaseResponse response);

    /**
     * Runs on every tap, though BannerJobsTest shows the click reported to the server only once.
     */
    void onBannerClick();
}
