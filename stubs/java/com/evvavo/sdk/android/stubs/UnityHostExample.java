/*
 * Stand-in for the Unity game (stubs/): Unity can't run here, so this example plays its part on
 * an Activity that Robolectric hosts, calling AdsUnity the way a game does. The default test run
 * leaves it out; with the stand-in ad server started (see StubAdServer) it runs with:
 *
 *   mvn -q test -Dtest=UnityHostExample -Dads.server=http://localhost:8080
 */
package com.evvavo.sdk.android.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.evvavo.sdk.android.unity.AdsUnity;
import com.evvavo.sdk.android.view.BannerView;
import com.evvavo.sdk.android.view.FullscreenBannerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    private final List<String> events = new CopyOnWriteArrayList<String>();

    /**
     * Runs the main looper until done holds, as Android's would while the answers come in; fails
     * after 15 s.
     */
    public static void runMainLooperUntil(BooleanSupplier done, String what) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The top and bottom banners of an AdsUnity started on activity, in the holders that init adds.
     */
    public static BannerView banner(Activity activity, int holder) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup host = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        return (BannerView) ((ViewGroup) host.getChildAt(holder)).getChildAt(0);
    }

    private Runnable event(final String name) {
        return new Runnable() {
            @Override
            public void run() {
                System.out.println("EVENT " + name);
                events.add(name);
            }
        };
    }

    private void await(String name) {
        runMainLooperUntil(() -> events.contains(name), name);
        events.remove(name);
    }

    /**
     * A banner sends its impression when it has been shown for a second.
     */
    private void awaitShown(String name) {
        await(name);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void playUnity() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsUnity ads = new AdsUnity(activity);
        ads.init(System.getProperty("ads.server", ""), true);

        ads.setTopBannerViewListener_onBannerLoaded(event("top: loaded"));
        ads.setTopBannerViewListener_onBannerLoadError(event("top: load error"));
        ads.setTopBannerViewListener_onBannerNoAd(event("top: no ad"));
        ads.setTopBannerViewListener_onBannerClick(event("top: click"));
        ads.setBottomBannerViewListener_onBannerLoaded(event("bottom: loaded"));
        ads.setBottomBannerViewListener_onBannerLoadError(event("bottom: load error"));
        ads.setBottomBannerViewListener_onBannerNoAd(event("bottom: no ad"));
        ads.setBottomBannerViewListener_onBannerClick(event("bottom: click"));
        ads.setFullscreenBannerViewListener_onBannerLoaded(event("fullscreen: loaded"));
        ads.setFullscreenBannerViewListener_onBannerLoadError(event("fullscreen: load error"));
        ads.setFullscreenBannerViewListener_onBannerNoAd(event("fullscreen: no ad"));
        ads.setFullscreenBannerViewListener_onBannerClick(event("fullscreen: click"));
        ads.setFullscreenBannerViewListener_onBannerClose(event("fullscreen: close"));

        ads.showTopBannerWithSize("top-banner", "320", true);
        awaitShown("top: loaded");
        ads.showBottomBanner("bottom-banner", 0.8f, true);
        awaitShown("bottom: loaded");
        // The bottom holder then asks for an external network's place and a place with no ads
        ads.showBottomBanner("external", 0.8f, true);
        await("bottom: load error");
        ads.showBottomBanner("unknown-place", 0.8f, true);
        await("bottom: no ad");

        ads.loadFullscreenBanner("fullscreen");
        runMainLooperUntil(ads::fullscreenIsReady, "fullscreen ready");
        await("fullscreen: loaded");
        ads.showFullscreenBanner();
        Intent started = shadowOf(activity).getNextStartedActivity();
        System.out.println("started " + started.getComponent().getClassName());
        FullscreenBannerActivity fullscreen = Robolectric.buildActivity(FullscreenBannerActivity.class, started).setup().get();
        ViewGroup popup = (ViewGroup) ((ViewGroup) fullscreen.findViewById(android.R.id.content)).getChildAt(0);
        ImageView closeButton = (ImageView) popup.getChildAt(1);
        System.out.println("close button image: " + closeButton.getDrawable().getIntrinsicWidth() + " px");
        closeButton.performClick();
        await("fullscreen: close");

        // A tap on the top banner's link, as the renderer reports it
        BannerView top = banner(activity, 0);
        WebView shown = (WebView) (top.getChildAt(0).isShown() ? top.getChildAt(0) : top.getChildAt(1));
        shadowOf(shown).getWebViewClient().shouldOverrideUrlLoading(shown, "https://ads.example.com/top");
        await("top: click");

        ads.onUnityApplicationPause(true);
        ads.onUnityApplicationPause(false);
        awaitShown("top: loaded");
        ads.hideTopBanner();
        ads.onUnityApplicationQuit();
        System.out.println("done");
    }
}
