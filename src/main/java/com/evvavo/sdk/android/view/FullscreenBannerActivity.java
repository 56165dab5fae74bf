/*
 * Displays an HTML banner in a full-screen WebView with a close button, and reports clicks and
 * closes back to FullScreenBanner as broadcasts limited to this app's package. FullScreenBanner
 * starts it through show, which passes the HTML as the htmlContent extra, and uses preRenderHtml
 * to load the same HTML in a detached WebView first. The first link the page tries to open counts
 * as the click; when the user later returns to this activity it finishes itself.
 */
package com.evvavo.sdk.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evvavo.sdk.android.AdsLogger;
import com.evvavo.sdk.android.IFullScreenBannerViewListener;
import com.evvavo.sdk.android.resources.CloseButtons;

public class FullscreenBannerActivity extends Activity {
	/**
	 * Set on the first navigation so at most one click broadcast is sent per activity instance.
	 */
	boolean bannerClicked;
	interface IFullscreenActivityListener {
		void onBannerClick();
		void onBannerClose();
	}

	public static final String ON_CLICK_BROADCAST = "evvavo_onclick_broadcast";
	public static final String ON_CLOSE_BROADCAST = "evvavo_onclose_broadcast";

	private WebView webView;
	private ImageView closeButton;
	private RelativeLayout fullScreenBannerPopup;


	private static boolean isMarketLink(String link) {
		return link.startsWith("market") || link.startsWith("samsungapps");
	}

	private static void openMarketLink(String link, Activity activity) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
			activity.startActivity(intent);
		} catch (Exception e) {
			AdsLogger.Log("Error open market link", e);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Converts dp to pixels: with density 2.0 the 36 dp close button is 72 px square.
		final float scale = getResources().getDisplayMetrics().density;

		fullScreenBannerPopup = new RelativeLayout(this);
		fullScreenBannerPopup.setPadding(0, 0, 0, 0);
		fullScreenBannerPopup.setBackgroundColor(Color.TRANSPARENT);

		// content container
		RelativeLayout contentContainer = new RelativeLayout(this);
		fullScreenBannerPopup.addView(contentContainer, RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// The one-pixel padding lets the black container show as an edge around the WebView.
		contentContainer.setPadding(1, 1, 1, 1);
		contentContainer.setBackgroundColor(Color.BLACK);

		// and WebView
		webView = new WebView(this);
		webView.setScrollContainer(false);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_INSET);
		webView.setVerticalScrollBarEnabled(false);

		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				AdsLogger.Log(String.format("banner loaded in web view: %s",url));
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				AdsLogger.Log(String.format("webview load error %s %s %s",errorCode,description,failingUrl));
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (!bannerClicked) {
					bannerClicked = true;
					sendBroadcast(new Intent(ON_CLICK_BROADCAST).setPackage(getPackageName()));
				}
				if (isMarketLink(url)) {
					openMarketLink(url,FullscreenBannerActivity.this);
					// True tells the WebView not to load the store link itself; false lets it
					// follow any other URL inside the banner.
					return true;
				}
				return false;
			}
		});
		contentContainer.addView(webView, RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		((RelativeLayout.LayoutParams) webView.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
		// Key must match the one written in show.
		String html = getIntent().getStringExtra("htmlContent");
		BaseBannerView.loadHtml(webView, html);

		// closeButton
		closeButton = new ImageView(this);
		fullScreenBannerPopup.addView(closeButton, (int) (36f * scale), (int) (36f * scale));
		closeButton.setImageBitmap(CloseButtons.load(contentContainer.getResources().getDisplayMetrics().densityDpi));
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.setMargins(0, (int) (2.f * scale), (int) (2.f * scale), 0);

		// set main view
		setContentView(fullScreenBannerPopup);

		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
				// Received by FullScreenBanner's close receiver, which calls the listener's
				// onBannerClose.
				sendBroadcast(new Intent(ON_CLOSE_BROADCAST).setPackage(getPackageName()));
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also runs on first start, when the flag is still false, so only a return after a click
		// closes the banner.
		if (bannerClicked) {
			finish();
		}
	}

	/**
	 * The WebView is not attached to any window or kept; its only effect seen here is calling
	 * onBannerLoaded when the page finishes.
	 */
	protected static void preRenderHtml(Context context,final IFullScreenBannerViewListener fullScreenBannerViewListener, String html) {
		WebView preLoadWebView = new WebView(context);
		preLoadWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (fullScreenBannerViewListener != null)
					fullScreenBannerViewListener.onBannerLoaded();
			}
		});
		BaseBannerView.loadHtml(preLoadWebView, html);
	}

	protected static void show(Context context, String html) {
		// Launched from the given context, normally FullScreenBanner's activity.
		Intent intent = new Intent(context, FullscreenBannerActivity.class);
		intent.putExtra("htmlContent", html);
		context.startActivity(intent);
	}

}
