/*
 * Banner reply: inherited status fields, plus a token, an in-house banner and external banner
 * info.
 */
package com.evvavo.sdk.android.datasource.responce;

import com.evvavo.sdk.android.datasource.dataobjects.Banner;
import com.evvavo.sdk.android.datasource.dataobjects.ExternalBannerInfo;

public class BannerResponse extends BaseResponse {
    public String token;
    public Banner banner;
    public ExternalBannerInfo externalBannerInfo;
}
