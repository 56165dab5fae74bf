/*
 * Robolectric tests that drive AdsUnity against StubAdServer. Through recorded events and captured
 * request bodies, they check how banners are placed, sized, refreshed, clicked, hidden and
 * reported. Request counts are read only after awaiting, because requests run on AsyncTask worker
 * threads. A test that ends with events empty shows that no other callback fired.
 */
package com.evvavo.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.evvavo.sdk.android.stubs.StubAdServer;
import com.evvavo.sdk.android.view.BannerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BannerJobsTest extends AdsHostTestCase {
    /**
     * The page expected for the top-banner place; tests compare it with the WebView content that
     * page() decodes.
     */
    private static final String TOP_HTML = "<a href=\"https://ads.example.com/top\" style=\"color:#1a73e8\">Top banner: tap here</a>";

    /**
     * Each banner holds two WebViews at children 0 and 1; tests expect one VISIBLE and one GONE,
     * with the roles swapping on the next load.
     */
    private WebView webView(int holder, int index) {
        return (WebView) banner(holder).getChildAt(index);
    }

    @Test
    public void initSetsServerAndDebugLogAndAddsTheHolders() {
        // ads.init stored the test server's address in Ads.
        assertEquals(server.getAddress(), Ads.getServer());
        AdsLogger.Log("debug on");
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The holder added last to the content view is AdsUnity's. Its first child is aligned to
        // the top and its second to the bottom, and it fills the screen's height.
        ViewGroup host = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        RelativeLayout.LayoutParams top = (RelativeLayout.LayoutParams) host.getChildAt(0).getLayoutParams();
        RelativeLayout.LayoutParams bottom = (RelativeLayout.LayoutParams) host.getChildAt(1).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, top.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        assertEquals(RelativeLayout.TRUE, bottom.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, host.getLayoutParams().height);

        // null falls back to DEFAULT_SERVER and false turns debug off, so only the first of the
        // two log lines reaches ShadowLog.
        ads.init(null, false);
        AdsLogger.Log("debug off");
        assertEquals(Ads.DEFAULT_SERVER, Ads.getServer());
        assertEquals(1, ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.startsWith("debug")).count());
    }

    @Test
    public void bannerByWidthFactorLoadsSwapsAndSendsImpression() {
        // 0.5f is a share of the window width: the view becomes half the decor view's width, while
        // the request still asks for a 320x50 STANDARD slot.
        ads.showTopBanner("top-banner", 0.5f, true);
        awaitEvent("top loaded");
        BannerView banner = banner(0);
        assertEquals(activity.getWindow().getDecorView().getWidth() / 2, banner.getLayoutParams().width);
        JsonObject request = awaitRequests(StubAdServer.GET, 1).get(0);
        assertEquals("STANDARD", request.get("adType").getAsString());
        assertEquals(320, request.get("width").getAsInt());
        assertEquals(50, request.get("height").getAsInt());
        assertEquals("top-banner", request.get("adPlaceId").getAsString());
        assertFalse(request.has("supportedExternalAdapters"));
        // The first load goes into child 0, and child 1 stays hidden.
        assertEquals(TOP_HTML, page(webView(0, 0)));
        assertEquals(View.VISIBLE, webView(0, 0).getVisibility());
        assertEquals(View.GONE, webView(0, 1).getVisibility());

        // No impression is sent before the looper clock moves; one goes out after a second has
        // passed.
        assertTrue(server.received(StubAdServer.IMPRESSION).isEmpty());
        passSeconds(1);
        JsonObject impression = awaitRequests(StubAdServer.IMPRESSION, 1).get(0);
        // The impression carries the token of the answer that produced the banner on screen.
        assertEquals(banner.getLastBannerResponse().token, impression.get("token").getAsString());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void bannerWithSizeIsSizedInPixelsAndReplacedByANewSize() {
        // 999 names no size: the first GET the server sees is the 468 one, so that call sent no
        // request.
        ads.showTopBannerWithSize("top-banner", "999", true);
        ads.showTopBannerWithSize("top-banner", "468", true);
        awaitEvent("top loaded");
        BannerView first = banner(0);
        // At xhdpi one dp is two pixels, so 468x60 dp becomes 936x120 px.
        assertEquals(936, first.getLayoutParams().width);
        assertEquals(120, first.getLayoutParams().height);
        JsonObject request = awaitRequests(StubAdServer.GET, 1).get(0);
        assertEquals(468, request.get("width").getAsInt());
        assertEquals(60, request.get("height").getAsInt());

        ads.showTopBannerWithSize("top-banner", "728", true);
        awaitEvent("top loaded");
        // A new size replaces the view: the old one is detached, and the holder keeps a single
        // child that is 728 dp, or 1456 px, wide.
        assertEquals(null, first.getParent());
        assertEquals(1, ((ViewGroup) banner(0).getParent()).getChildCount());
        assertEquals(1456, banner(0).getLayoutParams().width);
        request = awaitRequests(StubAdServer.GET, 2).get(1);
        assertEquals(728, request.get("width").getAsInt());
        assertEquals(90, request.get("height").getAsInt());
    }

    @Test
    public void refreshStopsOnPauseRestartsOnResumeAndHideRemovesTheBanner() {
        ads.showTopBanner("top-banner", 1f, true);
        awaitEvent("top loaded");
        // After 30 seconds on the looper clock the banner loads again, making two GETs.
        passSeconds(30);
        awaitEvent("top loaded");
        assertEquals(2, server.received(StubAdServer.GET).size());

        // While paused, a minute passes; resuming brings the next load, and the count of three
        // shows that the paused minute sent nothing.
        ads.onUnityApplicationPause(true);
        passSeconds(60);
        ads.onUnityApplicationPause(false);
        awaitEvent("top loaded");
        assertEquals(3, server.received(StubAdServer.GET).size());

        BannerView hidden = banner(0);
        // hideTopBanner detaches the view, and the next show builds a new one instead of
        // reattaching it.
        ads.hideTopBanner();
        assertEquals(null, hidden.getParent());
        ads.showTopBanner("top-banner", 1f, true);
        assertNotSame(hidden, banner(0));
    }

    @Test
    public void clickRunsEveryTimeReportsOnceOpensPopupAndHidesBanner() {
        ads.showTopBanner("top-banner", 1f, false);
        awaitEvent("top loaded");
        // Set after the load so that the popup opened by the click uses this window animation.
        banner(0).setPopupAnimationId(android.R.style.Animation_Dialog);
        WebView shown = webView(0, 0);
        String url = "https://ads.example.com/top";
        // A tap on the link is simulated through the WebView client; it returns true, so the SDK
        // handles the URL instead of the WebView.
        assertTrue(shadowOf(shown).getWebViewClient().shouldOverrideUrlLoading(shown, url));
        awaitEvent("top click");
        JsonObject click = awaitRequests(StubAdServer.CLICK, 1).get(0);
        assertEquals(banner(0).getLastBannerResponse().token, click.get("token").getAsString());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals(android.R.style.Animation_Dialog, popup.getWindow().getAttributes().windowAnimations);
        // WebViewPopup's dialog holds its WebView as the first child of the content view, loaded
        // with the clicked URL.
        WebView page = (WebView) ((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // After the click, the WebView that showed the banner is hidden.
        assertEquals(View.GONE, shown.getVisibility());

        shadowOf(shown).getWebViewClient().shouldOverrideUrlLoading(shown, url);
        awaitEvent("top click");
        // Requests go out one after another, so the click report of this tap would come first
        ads.showTopBanner("top-banner", 1f, false);
        awaitRequests(StubAdServer.GET, 2);
        // The callback ran twice, but only one click report reached the server.
        assertEquals(1, server.received(StubAdServer.CLICK).size());
    }

    @Test
    public void noAdErrorAndUnreachableServerRunOneCallbackHideAndRetry() {
        ads.showTopBanner("top-banner", 1f, true);
        awaitEvent("top loaded");
        // unknown-place answers with no ad: the no-ad callback fires and the visible WebView is
        // hidden.
        ads.showTopBanner("unknown-place", 1f, true);
        awaitEvent("top no ad");
        assertEquals(View.GONE, webView(0, 0).getVisibility());
        // After DEFAULT_REFRESH seconds the place is asked again and reports no ad a second time.
        passSeconds(Ads.DEFAULT_REFRESH);
        awaitEvent("top no ad");

        // A null place id ends in a load error, not in no ad.
        ads.showBottomBanner(null, 1f, true);
        awaitEvent("bottom load error");
        // With the server stopped the request fails, which also shows as a load error; the empty
        // list then shows that each case fired one callback.
        server.stop();
        ads.showBottomBanner("bottom-banner", 1f, true);
        awaitEvent("bottom load error");
        assertTrue(events.isEmpty());
    }

    @Test
    public void externalNetworkWithoutAdapterReportsSdkErrorAndLoadError() {
        // The factory's controller fails for the external place, so both the banner path and the
        // fullscreen path raise a load error. Each also sends a report with status SDK_ERROR and
        // the network's unit id.
        ads.showTopBanner("external", 1f, false);
        awaitEvent("top load error");
        ads.loadFullscreenBanner("external");
        awaitEvent("fullscreen load error");
        for (JsonObject report : awaitRequests(StubAdServer.REPORT_EXTERNAL, 2)) {
            assertEquals("SDK_ERROR", report.get("status").getAsString());
            assertEquals("other-network-unit-1", report.get("adNetworkId").getAsString());
        }
        assertTrue(events.isEmpty());
    }

    @Test
    public void staleAnswerIsDroppedAndTheNextLoadSwapsTheWebViews() {
        // Two shows in a row: the bottom-banner answer is dropped, so only the top-banner page is
        // loaded and child 1 never receives data, although both GETs reached the server.
        ads.showTopBanner("bottom-banner", 1f, false);
        ads.showTopBanner("top-banner", 1f, false);
        awaitEvent("top loaded");
        awaitRequests(StubAdServer.GET, 2);
        assertEquals(TOP_HTML, page(webView(0, 0)));
        assertEquals(null, shadowOf(webView(0, 1)).getLastLoadData());

        // The next load goes into the hidden child 1, which becomes visible while child 0 is
        // hidden.
        ads.showTopBanner("bottom-banner", 1f, false);
        awaitEvent("top loaded");
        assertEquals(View.GONE, webView(0, 0).getVisibility());
        assertEquals(View.VISIBLE, webView(0, 1).getVisibility());
        assertTrue(events.isEmpty());
    }

    @Test
    public void quitStopsTheBannersAndUnregistersTheFullscreenReceivers() {
        ads.showTopBanner("top-banner", 1f, true);
        awaitEvent("top loaded");
        ads.loadFullscreenBanner("unknown-place");
        awaitEvent("fullscreen no ad");
        ads.onUnityApplicationQuit();
        // Quit destroys the banner's WebView.
        assertTrue(shadowOf(webView(0, 0)).wasDestroyCalled());

        // After quit, a close broadcast records no fullscreen close event and 30 seconds bring no
        // top refresh; three GETs mean top, fullscreen and fullscreen.
        activity.sendBroadcast(new android.content.Intent(com.evvavo.sdk.android.view.FullscreenBannerActivity.ON_CLOSE_BROADCAST));
        passSeconds(30);
        // Requests go out one after another: a refresh of the top banner would come first
        ads.loadFullscreenBanner("unknown-place");
        awaitEvent("fullscreen no ad");
        assertEquals(3, server.received(StubAdServer.GET).size());
        assertTrue(events.isEmpty());
    }

    @Test
    public void bannerWithoutActivityContextShowsAlert() {
        // Building a view with the application context raises an alert with this message instead
        // of throwing.
        new BannerView(activity.getApplicationContext());
        assertEquals("Use activity context! Read documentation.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
