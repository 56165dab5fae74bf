package com.evvavo.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.evvavo.sdk.android.stubs.StubAdServer;
import com.evvavo.sdk.android.stubs.UnityHostExample;
import com.evvavo.sdk.android.view.FullscreenBannerActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FullscreenJobsTest extends AdsHostTestCase {
    private Intent started;

    @Before
    public void loadAndShow() {
        // With no ad loaded yet, a show must start no activity, which the next line checks.
        ads.showFullscreenBanner();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ads.loadFullscreenBanner("fullscreen");
        // Spins the main looper until the ad is ready, failing after 15 s, so the server's answer
        // can be delivered.
        UnityHostExample.runMainLooperUntil(ads::fullscreenIsReady, "ready");
        awaitEvent("fullscreen loaded");
        ads.showFullscreenBanner();
        // Both tests build their activities from this one Intent, and the second test builds two
        // activities from it.
        started = shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The first child of the content view: its child 0 wraps the WebView and its child 1 is the
     * close button.
     */
    private ViewGroup popup(FullscreenBannerActivity fullscreen) {
        return (ViewGroup) ((ViewGroup) fullscreen.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void fullscreenAsksForDisplaySizeInDpAndShowsWithImpression() {
        JsonObject request = awaitRequests(StubAdServer.GET, 1).get(0);
        assertEquals("FULLSCREEN", request.get("adType").getAsString());
        assertEquals(activity.getResources().getConfiguration().screenWidthDp, request.get("width").getAsInt());
        assertEquals(activity.getResources().getConfiguration().screenHeightDp, request.get("height").getAsInt());

        assertEquals(FullscreenBannerActivity.class.getName(), started.getComponent().getClassName());
        // Only the start of the page is checked here.
        assertTrue(started.getStringExtra("htmlContent").startsWith("<h1 style=\"color:#c2185b\">Fullscreen ad</h1>"));
        // The impression is awaited before the activity is built, so the show alone must send it.
        awaitRequests(StubAdServer.IMPRESSION, 1);
        FullscreenBannerActivity fullscreen = Robolectric.buildActivity(FullscreenBannerActivity.class, started).setup().get();
        WebView webView = (WebView) ((ViewGroup) popup(fullscreen).getChildAt(0)).getChildAt(0);
        assertEquals(started.getStringExtra("htmlContent"), page(webView));
        ImageView closeButton = (ImageView) popup(fullscreen).getChildAt(1);
        assertTrue(closeButton.getDrawable() instanceof BitmapDrawable);
        // A shown ad is used up: a new load is needed before the next show.
        assertFalse(ads.fullscreenIsReady());
    }

    @Test
    public void closeFinishesAndTapReportsOnceOpensMarketLinksAndFinishesOnResume() {
        ActivityController<FullscreenBannerActivity> controller = Robolectric.buildActivity(FullscreenBannerActivity.class, started).setup();
        FullscreenBannerActivity fullscreen = controller.get();
        WebView webView = (WebView) ((ViewGroup) popup(fullscreen).getChildAt(0)).getChildAt(0);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // A plain https link returns false, so the WebView loads it itself and no activity starts.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://ads.example.com/fullscreen"));
        assertNull(shadowOf(fullscreen).getNextStartedActivity());
        // A store scheme is taken out of the WebView and opened with an ACTION_VIEW Intent
        // carrying the same URL.
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=com.example.game"));
        assertEquals("market://details?id=com.example.game", shadowOf(fullscreen).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(webView, "samsungapps://ProductDetail/com.example.game"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(fullscreen).getNextStartedActivity().getAction());
        awaitEvent("fullscreen click");
        awaitRequests(StubAdServer.CLICK, 1);
        // Coming back after a link has opened another app finishes the ad.
        controller.pause().resume();
        assertTrue(fullscreen.isFinishing());

        // A second activity from the same Intent, used to test the close button.
        fullscreen = Robolectric.buildActivity(FullscreenBannerActivity.class, started).setup().get();
        popup(fullscreen).getChildAt(1).performClick();
        assertTrue(fullscreen.isFinishing());
        awaitEvent("fullscreen close");
        // Requests go out one after another: a second click report would come before this one
        ads.loadFullscreenBanner("unknown-place");
        awaitEvent("fullscreen no ad");
        // Two store links were opened, yet only one click report reached the server.
        assertEquals(1, server.received(StubAdServer.CLICK).size());
        // Nothing may be left in events after the awaited ones, so neither activity raised a
        // second click or close.
        assertTrue(events.isEmpty());
        List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
        assertEquals(2, broadcasts.size());
        for (Intent broadcast : broadcasts) {
            // Each broadcast is limited to this app's package.
            assertEquals(activity.getPackageName(), broadcast.getPackage());
        }
    }
}
