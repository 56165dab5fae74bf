/*
 * Base for the Robolectric tests. Before each test it starts a StubAdServer, creates an activity,
 * and binds an AdsUnity to that server in debug mode. It also wires each listener slot to a
 * Runnable that appends a fixed name to events, and after each test it stops the server.
 * Subclasses move the main looper forward through awaitEvent, awaitRequests and passSeconds, and
 * read what a banner shows through page and banner.
 */
package com.evvavo.sdk.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import com.evvavo.sdk.android.stubs.StubAdServer;
import com.evvavo.sdk.android.stubs.UnityHostExample;
import com.evvavo.sdk.android.unity.AdsUnity;
import com.evvavo.sdk.android.view.BannerView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An activity with AdsUnity started on it against the stand-in ad server, each event Runnable
 * recording its name.
 */
public abstract class AdsHostTestCase {
    protected StubAdServer server;
    protected Activity activity;
    protected AdsUnity ads;
    /**
     * awaitEvent removes one occurrence per await, so a test that ends with this list empty has
     * seen each callback exactly as often as it waited for it.
     */
    protected final List<String> events = new CopyOnWriteArrayList<String>();

    @Before
    public void startHost() throws IOException {
        server = new StubAdServer(0);
        // setup() takes the activity through create, start and resume, so it is attached to a
        // window before AdsUnity adds its views.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ads = new AdsUnity(activity);
        // The second argument is the debug flag; BannerJobsTest turns it off again and checks the
        // log through ShadowLog.
        ads.init(server.getAddress(), true);
        ads.setTopBannerViewListener_onBannerLoaded(record("top loaded"));
        ads.setTopBannerViewListener_onBannerLoadError(record("top load error"));
        ads.setTopBannerViewListener_onBannerNoAd(record("top no ad"));
        ads.setTopBannerViewListener_onBannerClick(record("top click"));
        // The bottom slot gets no click recorder here, so a bottom click leaves events unchanged.
        ads.setBottomBannerViewListener_onBannerLoaded(record("bottom loaded"));
        ads.setBottomBannerViewListener_onBannerLoadError(record("bottom load error"));
        ads.setBottomBannerViewListener_onBannerNoAd(record("bottom no ad"));
        ads.setFullscreenBannerViewListener_onBannerLoaded(record("fullscreen loaded"));
        ads.setFullscreenBannerViewListener_onBannerLoadError(record("fullscreen load error"));
        ads.setFullscreenBannerViewListener_onBannerNoAd(record("fullscreen no ad"));
        ads.setFullscreenBannerViewListener_onBannerClick(record("fullscreen click"));
        ads.setFullscreenBannerViewListener_onBannerClose(record("fullscreen close"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Runnable record(final String name) {
        return new Runnable() {
            @Override
            public void run() {
                events.add(name);
            }
        };
    }

    /** Waits for the event and takes it from the list. */
    protected void awaitEvent(String name) {
        UnityHostExample.runMainLooperUntil(() -> events.contains(name), name);
        // remove(Object) drops only the first occurrence, so two awaits for the same name need two
        // events.
        events.remove(name);
    }

    protected List<JsonObject> awaitRequests(String path, int count) {
        // Waits for at least count bodies, then returns all received so far, which can be more
        // than count.
        UnityHostExample.runMainLooperUntil(() -> server.received(path).size() >= count, count + " x " + path);
        return server.received(path);
    }

    protected void passSeconds(int seconds) {
        // Moves Robolectric's main-looper clock forward, running each task posted to the main
        // looper that falls due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The page that a renderer makes of the WebView's last loadData: the content of a data: URL */
    protected static String page(WebView webView) {
        ShadowWebView.LoadData loaded = shadowOf(webView).getLastLoadData();
        // base64 data is decoded back to bytes and read as UTF-8.
        if ("base64".equals(loaded.encoding)) {
            return new String(Base64.decode(loaded.data, Base64.DEFAULT), StandardCharsets.UTF_8);
        }
        // URL-encoded content: '#' starts the fragment and %xx stands for a byte
        return Uri.decode(loaded.data.split("#", -1)[0]);
    }

    /**
     * Tests pass 0 for the top holder and 1 for the bottom one.
     */
    protected BannerView banner(int holder) {
        return UnityHostExample.banner(activity, holder);
    }
}
