package com.evvavo.sdk.android.view;

/**
 * Size labels are in pixels. FULLSCREEN has no fixed dimensions.
 */
public enum BannerSize {
	//320px x 50px
	BANNER_SIZE_320x50,
	//468px x 60px
	BANNER_SIZE_468x60,
	//728px x 90px
	BANNER_SIZE_728x90,
    // Fullscreen banner
    BANNER_SIZE_FULLSCREEN
}
