package com.evvavo.sdk.android;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens a clicked banner link in a dialog that holds a WebView.
 */
public class WebViewPopup {

    /**
     * A non-null animationId is a style resource used as the dialog window's animations.
     */
    public static void showWebViewPopup(String url, Context context, Integer animationId) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, since Android refuses window features requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        WebView webView = new WebView(context);
        // JavaScript is on, so scripts of the opened page run.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links inside the popup open in the popup itself
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        dialog.setContentView(webView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (animationId != null) {
            // Set before show() so the dialog's opening uses this animation.
            dialog.getWindow().getAttributes().windowAnimations = animationId;
        }
        dialog.show();
        // Applied after show(), so the window's default layout does not replace the full-screen
        // size.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
