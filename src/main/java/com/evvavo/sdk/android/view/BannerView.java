package com.evvavo.sdk.android.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The banner view that apps and AdsUnity place in their layouts. It needs an Activity context.
 */
public class BannerView extends BaseBannerView {

    /**
     * Both constructors pass straight to BaseBannerView; the AttributeSet one lets the view be
     * declared in XML layouts.
     */
    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
