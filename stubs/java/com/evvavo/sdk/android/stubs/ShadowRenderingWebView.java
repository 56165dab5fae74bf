/*
 * Stand-in WebView renderer (stubs/): no WebView renderer runs under Robolectric, whose WebView
 * keeps the page it is given but never finishes it. This shadow plays the renderer's part: once
 * a page is handed over with loadData, the view's WebViewClient hears that it finished loading,
 * as it would from a real renderer. It is registered in robolectric.properties.
 */
package com.evvavo.sdk.android.stubs;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class ShadowRenderingWebView extends ShadowWebView {
    @RealObject
    private WebView webView;

    @Implementation
    @Override
    protected void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
        final String url = "data:" + mimeType + "," + data;
        // Posted to the main looper: View.post on a view that is not attached never runs
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Only onPageFinished is called here. A real WebView calls onPageStarted before
                // it.
                WebViewClient client = getWebViewClient();
                if (client != null) {
                    client.onPageFinished(webView, url);
                }
            }
        });
    }
}
