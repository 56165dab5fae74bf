package com.evvavo.sdk.android.datasource;

import com.evvavo.sdk.android.datasource.responce.BaseResponse;

/**
 * Gets the server's answer on the UI thread; the response is never null.
 */
public interface ICallbackResponse {
    /**
     * ERROR responses arrive here too, so check responseStatus before reading banner data.
     */
    void onResponse(BaseResponse response);
}
