/*
 * A frame view that fetches ad banners from the server and shows them in two stacked WebViews used
 * as a double buffer. Each new banner loads into the hidden WebView, and the two swap when its
 * page finishes. loadBanner sends a request and handles the reply as HTML, an external network ad
 * or an error, then schedules the next refresh on a handler while the view is unpaused and updates
 * are on. Impressions go out one second after an HTML page shows, or at once when an external ad
 * arrives, and a click is reported once per loaded banner. The view must be built with an Activity
 * context, and the host forwards onPause, onResume and onDestroy.
 */
package com.evvavo.sdk.android.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.evvavo.sdk.android.Ads;
import com.evvavo.sdk.android.AdsLogger;
import com.evvavo.sdk.android.DialogShower;
import com.evvavo.sdk.android.IBannerViewListener;
import com.evvavo.sdk.android.WebViewPopup;
import com.evvavo.sdk.android.datasource.AsyncCall;
import com.evvavo.sdk.android.datasource.ICallbackResponse;
import com.evvavo.sdk.android.datasource.responce.BannerResponse;
import com.evvavo.sdk.android.datasource.responce.BaseResponse;
import com.evvavo.sdk.android.datasource.server.ExternalBannerStatus;
import com.evvavo.sdk.android.view.thirdParty.ExternalAdListener;
import com.evvavo.sdk.android.view.thirdParty.ExternalBannerController;
import com.evvavo.sdk.android.view.thirdParty.ExternalBannerFactory;

import java.nio.charset.StandardCharsets;

public class BaseBannerView extends FrameLayout {
	/**
	 * These are the two buffers; currentWebView tracks which one is on show.
	 */
	WebView mWebView_1 = null;
	WebView mWebView_2 = null;
	
	BannerConfiguration bannerConfiguration;
	ExternalBannerController externalBannerController;
	Handler handler;
		
	/**
	 * When false, no refresh is scheduled after a response.
	 */
	boolean update = true;
	/**
	 * Index, 1 or 2, of the WebView on show; the other one is the load target. It starts at 2 so
	 * the first banner loads into mWebView_1.
	 */
	int currentWebView = 2;
	/**
	 * Counts requests in flight, and a response is applied only when it brings the count to zero.
	 * For example, with two requests pending the first reply sees 1 and is dropped, and the second
	 * sees 0 and is used.
	 */
	int numberOfRequests = 0;
	
	/**
	 * Starts true, so no refresh is scheduled until loadNewBanner or onResume clears it.
	 */
	boolean isPaused = true;
    private IBannerViewListener bannerViewListener;

    /**
     * Handed to the click popup as is.
     */
    Integer popupAnimationId = null;
	
	public Integer getPopupAnimationId() { return popupAnimationId; }
	public void setPopupAnimationId(Integer value) { popupAnimationId = value; }
	
	/**
	 * Without an Activity context only an alert is shown and init is skipped, which leaves the
	 * WebViews, handler and configuration null.
	 */
	public BaseBannerView(Context context) {
		super(context);
		if (!(context instanceof Activity)) {
        	DialogShower.showAlertDialog("Use activity context! Read documentation.", getContext());
        } else {
			init((Activity)context);
        }
	}

    /**
     * Makes the same Activity check as the other constructor, for inflation from layout XML.
     */
    public BaseBannerView(Context context, AttributeSet attrs) {
    	super(context,attrs);
    	if (!(context instanceof Activity)) {
    		DialogShower.showAlertDialog("Use activity context! Read documentation.", getContext());
        } else {
        	init((Activity)context);
        }
    }

   
	private void init(final Activity activity){
		// The Handler binds to the looper of the constructing thread, and that looper runs the
		// refresh timers.
		handler = new Handler();
		bannerConfiguration = new BannerConfiguration();
		// The size stays 320x50 until setBannerSize is called.
		bannerConfiguration.setBannerSize(BannerSize.BANNER_SIZE_320x50);
		
		mWebView_1 = new WebView(activity);
		mWebView_2 = new WebView(activity);
		// Both WebViews fill the frame and are stacked on top of each other.
		addView(mWebView_1,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		addView(mWebView_2,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		
		initWebView(mWebView_1, activity);
		initWebView(mWebView_2, activity);
		
		// Both buffers stay hidden until the first page finishes loading.
		setBannerInvisible();
	}

	
	public boolean isUpdate() {
		return update;
	}

	public void setUpdate(boolean update) {
		this.update = update;
	}

	private WebView getCurrentWebView(){
		return (currentWebView == 1)? mWebView_1: mWebView_2;
	}
	
	/**
	 * The buffer that is not on show, where the next banner loads.
	 */
	private WebView getLoadWebView(){
		return (currentWebView == 1)? mWebView_2: mWebView_1;
	}
	
	/**
	 * Shows the view that just finished loading and makes it current. currentWebView is first set
	 * so that getLoadWebView returns loadedView, then flipped. For example, when mWebView_1 loads,
	 * the index becomes 2, mWebView_1 is shown and mWebView_2 hidden, and the index ends as 1.
	 */
	protected void switchWebView(WebView loadedView) {
		if (loadedView == mWebView_1) {
			currentWebView = 2;
		} else if (loadedView == mWebView_2) {
			currentWebView = 1;
		}
		final WebView loaded = getLoadWebView();
		loaded.setVisibility(View.VISIBLE);
		getCurrentWebView().setVisibility(View.GONE);
		// Keep redrawing the shown banner every second until the activity finishes
		loaded.post(new Runnable() {
			@Override
			public void run() {
				loaded.invalidate();
				// The WebView's context is the Activity from init, so the loop stops once that
				// Activity is finishing.
				if (!((Activity)loaded.getContext()).isFinishing()) {
					loaded.postDelayed(this, 1000);
				}
		    }
		});			
		getCurrentWebView().invalidate();
		
		// After this flip the shown view is current, and the hidden one becomes the next load
		// target.
		if (currentWebView == 1){ 
			currentWebView = 2;
		} else {
			currentWebView = 1; 
		}
		
		// The listener hears of the load after the swap, so the new banner is already visible.
		notifyOnBannerLoaded();
	}

	/**
	 * Hands the HTML to loadData in base64, so a '#' or '%' in it stays page content.
	 */
	static void loadHtml(WebView webView, String html) {
		webView.loadData(Base64.encodeToString(html.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "text/html; charset=UTF-8", "base64");
	}

	/**
	 * Returns true here; overriding it gates both impressions and refresh.
	 */
	protected boolean isOnScreen() {
		return true;
	}
	
	/**
	 * Reports an impression only while the view is shown, with refreshed device data; the reply is
	 * ignored.
	 */
	protected void postImpression(){
		if (isShown() && isOnScreen()) {
			bannerConfiguration.update(getContext());
			AsyncCall.impression(bannerConfiguration, getContext(), new ICallbackResponse(){
				public void onResponse(BaseResponse response) {
				}
			});
		}
	}
	
	/**
	 * Configures a banner WebView with no scrollbars, a transparent background and JavaScript on.
	 * Its client sends page-finished and navigation events to the overridable callbacks.
	 */
	protected void initWebView(WebView webView, Context context){
		
		// Setup banner WebView
		webView.setScrollContainer(false);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		
		WebViewClient webViewClient = new WebViewClient(){
        	public void onPageFinished(WebView view, String url){
            	super.onPageFinished(view, url);
            	AdsLogger.Log(String.format("banner loaded in web view: %s", url));
            	
            	// Call overridable callback
            	onViewLoaded(view, url);
            }

        	@Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                AdsLogger.Log(String.format("webview load error %s %s %s", errorCode, description, failingUrl));
            }	
        	
            // Returning true keeps the banner from navigating itself; the URL goes to
            // onViewClicked instead.
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            	onViewClicked(webView, url);
            	return true;
            }
        };
        
        webView.setWebViewClient(webViewClient);
	}
	
    /**
     * Any non-null tag counts as clicked, so the view's tag acts as its per-WebView clicked flag.
     */
    private boolean isClicked(View view) {
    	Object tag = view.getTag(); 
    	return tag != null;
    }
    
    /**
     * Stores TRUE or clears the tag. The flag is reset before each new banner load so that
     * banner's first click is reported.
     */
    private void setClicked(View view, boolean value) {
    	view.setTag(value ? Boolean.TRUE : null);
    }

     public void setPlaceId(String placeId) {
		bannerConfiguration.setBannerId(placeId);
    }
	public String getPlaceId()
	{
		return bannerConfiguration.getBannerId();
	}

	
	/**
	 * Unpauses so responses can schedule refreshes, then requests a banner at once.
	 */
	public void loadNewBanner() {
		isPaused = false;
		loadBanner();
	}

	public BannerSize getBannerSize() {
		return bannerConfiguration.getBannerSize();
	}

	public void setBannerSize(BannerSize bannerSize) {
		this.bannerConfiguration.setBannerSize(bannerSize);
	}
	
    private void setBannerInvisible()
	{
		mWebView_1.setVisibility(View.GONE);
		mWebView_2.setVisibility(View.GONE);
	}
	/**
	 * The last successful reply; onResume restarts refresh only when it is set.
	 */
	BannerResponse lastBannerResponse = null;

	public BannerResponse getLastBannerResponse() {
		return lastBannerResponse;
	}

	public void setBannerViewListener(IBannerViewListener bannerViewListener) {
		this.bannerViewListener = bannerViewListener;
	}

    public void notifyOnBannerLoaded() {
        if (bannerViewListener != null)
            bannerViewListener.onBannerLoaded();
    }

    public void notifyOnBannerLoadError(BaseResponse response) {
        if (bannerViewListener != null)
            bannerViewListener.onBannerLoadError(response);
    }

    public void notifyOnBannerClick() {
        if (bannerViewListener != null)
            bannerViewListener.onBannerClick();
    }

	/**
	 * The count goes up before the async call and down in the callback, so when replies overlap
	 * only the last one is used.
	 */
	private void loadBanner()
	{
		numberOfRequests++;
		// Device data is rebuilt right before each request.
		bannerConfiguration.update(getContext());
		AsyncCall.getBanner(bannerConfiguration, getContext(), new ICallbackResponse() {
			@Override
			public void onResponse(final BaseResponse response) {

				numberOfRequests--;
				
				if (numberOfRequests != 0) {				
					if (response.responseStatus.equals("OK") && response instanceof BannerResponse
							&& ((BannerResponse)response).banner != null){
						AdsLogger.Log(String.format("don't load banner in web view (another request in queue): %s", ((BannerResponse)response).banner.getHtml()));
					}
					return;
				}
				
				// An OK BannerResponse carries HTML, external network info, or neither.
				if (response.responseStatus.equals("OK") && response instanceof BannerResponse){
					lastBannerResponse = (BannerResponse) response;
					// The token is kept for the next request.
					bannerConfiguration.setToken(lastBannerResponse.token);
					if (lastBannerResponse.banner != null){
						// The HTML goes into the hidden buffer; the swap happens later, in
						// onViewLoaded, when the page finishes.
						WebView loadTarget = getLoadWebView();
                        setClicked(loadTarget,false);
						loadTarget.clearView();
						loadHtml(loadTarget, lastBannerResponse.banner.getHtml());
						AdsLogger.Log(String.format("started to load banner in web view: %s", lastBannerResponse.banner.getHtml()));
						// The refresh interval is in seconds.
						int refreshInterval = lastBannerResponse.banner.getRefreshInterval();
						// A zero or negative interval schedules no further refresh.
						if (refreshInterval > 0) {
							reloadBannerIfIsUpdatable(refreshInterval);
						}
					} else if (lastBannerResponse.externalBannerInfo != null) {
                        // The factory builds a controller for the network described in the info,
                        // with this view as its host.
                        externalBannerController = ExternalBannerFactory.createBannerController(BaseBannerView.this,lastBannerResponse.externalBannerInfo);
                        externalBannerController.loadBanner(new ExternalAdListener(){
                            @Override
                            public void onReceiveAd(ExternalBannerController bannerController) {
                                // The external ad takes over, so both WebViews are hidden.
                                mWebView_1.setVisibility(View.GONE);
                                mWebView_2.setVisibility(View.GONE);
                                bannerConfiguration.update(getContext());
                                // A missing "adunitid" entry of the network settings passes null
                                // to the report.
                                AsyncCall.externalReport(((BannerResponse) response).externalBannerInfo.getNetworkSettings().get("adunitid"), ExternalBannerStatus.OK, bannerConfiguration, getContext(), new ICallbackResponse(){
                                    @Override
                                    public void onResponse(BaseResponse response){}
                                });
                                postImpression();
                                notifyOnBannerLoaded();
                            }

                            @Override
                            public void onFailedToReceiveAd(ExternalBannerController bannerController) {
                                // A failure is reported to the server as SDK_ERROR and to the
                                // listener, and the refresh below still runs.
                                bannerConfiguration.update(getContext());
                                AsyncCall.externalReport(((BannerResponse) response).externalBannerInfo.getNetworkSettings().get("adunitid"), ExternalBannerStatus.SDK_ERROR, bannerConfiguration, getContext(),  new ICallbackResponse(){
                                    @Override
                                    public void onResponse(BaseResponse response){}
                                });
                                notifyOnBannerLoadError(response);
                            }

                            @Override
                            public void onClick(ExternalBannerController bannerController) {
                                // External clicks are reported every time, with no once-per-banner
                                // flag.
                                bannerConfiguration.update(getContext());
                                AsyncCall.click(bannerConfiguration, getContext(), new ICallbackResponse() {
                                    public void onResponse(BaseResponse response) {
                                    }
                                });
                            }
                        });
                        // The refresh is scheduled right after the external load starts, without
                        // waiting for its outcome.
                        int refreshInterval = lastBannerResponse.externalBannerInfo.getRefreshInterval();
						if (refreshInterval > 0) {
							reloadBannerIfIsUpdatable(refreshInterval);
						}
					} else {
						// Neither a banner nor an external network: reported and retried like an error
						notifyOnBannerLoadError(response);
						reloadBannerIfIsUpdatable(Ads.DEFAULT_REFRESH);
					}

                } else {
					// A non-OK status or another response type hides the banner, notifies the
					// listener and retries after Ads.DEFAULT_REFRESH seconds.
					setBannerInvisible();
                    notifyOnBannerLoadError(response);
					reloadBannerIfIsUpdatable(Ads.DEFAULT_REFRESH);
				}
			}
		});
	}
	
	/**
	 * Hides both WebViews and removes every other child. The loop walks backward so that removals
	 * don't shift indices not yet visited.
	 */
	public void clear(){
		mWebView_1.setVisibility(View.GONE);
		mWebView_2.setVisibility(View.GONE);
		
		int childCount = getChildCount();
		for(int i = childCount - 1;i >= 0;i--) {
			View currentChild = getChildAt(i);
			if (currentChild == mWebView_1 || currentChild == mWebView_2) {
				continue;
			}
			removeView(currentChild);
		}
	}
	
	/**
	 * Cancels every pending callback first, even when paused, so at most one refresh is queued.
	 * The delay is in milliseconds, e.g. 30 gives 30000. If the timer fires while the view is
	 * hidden or off screen, it re-arms with the same interval instead of loading.
	 */
	private void reloadBannerIfIsUpdatable(final int refreshInterval) {
		handler.removeCallbacksAndMessages(null);
		if (!isPaused && isUpdate()) {
			handler.postDelayed(new Runnable(){

				@Override
				public void run() {
					if (BaseBannerView.this.isShown() && isOnScreen()) {
						loadBanner();
					} else {
						reloadBannerIfIsUpdatable(refreshInterval);
					}
				}}, refreshInterval*1000);
		}
	}
	
	/**
	 * Cancels the pending refresh timers only; the redraw loop from switchWebView runs on the
	 * WebView's own queue.
	 */
	public void onPause() {
		this.isPaused = true;
		handler.removeCallbacksAndMessages(null);
	}
	
	/**
	 * Pauses first so no timer fires against the destroyed WebViews.
	 */
	public void onDestroy() {
		onPause();
		mWebView_1.destroy();
		mWebView_2.destroy();
	}

    /**
     * An interval of 0 requests again on the next handler turn, but only if a banner reply came
     * before and updates are on.
     */
    public void onResume() {
    	this.isPaused = false;
    	if (lastBannerResponse != null)
    		reloadBannerIfIsUpdatable(0);
    }
    
    /**
     * When a page finishes, other children are dropped, the buffers swap, and the impression is
     * reported a second later.
     */
    protected void onViewLoaded(WebView view, String url) {
    	clear();
    	switchWebView(view);
    	postDelayed(new Runnable() {
    		@Override
            public void run() {
	    		postImpression();
    		}
      	}, 1000);
    }
    
    /**
     * Every click reaches the listener, but the server hears only the first click per loaded
     * banner. Then the URL opens in a popup, and both WebViews stay hidden until the next page
     * loads.
     */
    protected void onViewClicked(WebView view, String url) {
    	notifyOnBannerClick();
    	if (!isClicked(view)) {
    		setClicked(view,true);
    		bannerConfiguration.update(getContext());
    		AsyncCall.click(bannerConfiguration, getContext(), new ICallbackResponse(){
    			public void onResponse(BaseResponse response) {
    			}
    		});
    	}
    	WebViewPopup.showWebViewPopup(url,getContext(), popupAnimationId);
    	setBannerInvisible();
    }
}
