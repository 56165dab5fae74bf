package com.evvavo.sdk.android.resources;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.evvavo.sdk.android.AdsLogger;

/**
 * The fullscreen banner's close button image: 36 px for screens up to mdpi, 108 px (xxhdpi)
 * above. Where the bundled image does not decode, a placeholder image of the same size is shown.
 */
public class CloseButtons {
    private static final String PLACEHOLDER = "close_placeholder.png";

    public static Bitmap load(int densityDpi) {
        // DENSITY_MEDIUM is 160 dpi. For example, 120 dpi gives the 36 px image and 240 dpi the
        // 108 px one.
        boolean mdpi = densityDpi <= DisplayMetrics.DENSITY_MEDIUM;
        Resource resource = mdpi ? new cancel_mdpi() : new cancel_xxhdpi();
        int size = mdpi ? 36 : 108;
        try {
            // Base64.decode throws IllegalArgumentException on bad input, and decodeByteArray
            // returns null for bytes that are not an image; both lead to the placeholder.
            byte[] png = Base64.decode(resource.getDataString(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
            if (bitmap != null) {
                return bitmap;
            }
        } catch (IllegalArgumentException e) {
            AdsLogger.Log("close button image does not decode: " + e.getMessage());
        }
        // A relative name, so it is looked up in this class's package.
        Bitmap placeholder = BitmapFactory.decodeStream(CloseButtons.class.getResourceAsStream(PLACEHOLDER));
        // Scaled to the size of the chosen image, so the button keeps its size on either path.
        return Bitmap.createScaledBitmap(placeholder, size, size, true);
    }
}
