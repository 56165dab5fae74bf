/*
 * Loads, tracks and shows one full-screen ad, either HTML rendered by FullscreenBannerActivity or
 * an ad from an external network controller. loadBanner asks the server for a banner, and only the
 * response to the newest outstanding request is used; it sets ready, lastBannerResponse and
 * externalController, which showBanner then reads. Click and close events come back from the
 * activity as broadcasts to receivers registered in the constructor, or from the external
 * controller's listener, and are forwarded to the app listener. Click, impression and
 * external-status reports all go through AsyncCall with the shared bannerConfiguration. Call
 * onDestroy before the activity goes away so both receivers are unregistered.
 */
package com.evvavo.sdk.android.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.evvavo.sdk.android.AdsLogger;
import com.evvavo.sdk.android.IFullScreenBannerViewListener;
import com.evvavo.sdk.android.datasource.AsyncCall;
import com.evvavo.sdk.android.datasource.ICallbackResponse;
import com.evvavo.sdk.android.datasource.responce.BannerResponse;
import com.evvavo.sdk.android.datasource.responce.BaseResponse;
import com.evvavo.sdk.android.datasource.server.ExternalBannerStatus;
import com.evvavo.sdk.android.view.thirdParty.ExternalBannerFactory;
import com.evvavo.sdk.android.view.thirdParty.ExternalFullscreenAdListener;
import com.evvavo.sdk.android.view.thirdParty.ExternalFullscreenBannerController;

public class FullScreenBanner {
	/**
	 * Shared by every server call here; the constructor fixes its size to fullscreen, and
	 * setPlaceId and each response token update it.
	 */
	private BannerConfiguration bannerConfiguration;
	private BannerResponse lastBannerResponse;
	private boolean ready;
	/**
	 * The receivers are registered on this activity and HTML banners are launched from it.
	 */
	Activity mActivity;

	private IFullScreenBannerViewListener fullScreenBannerViewListener;
	/**
	 * Non-null only when the last accepted response named an external network; showBanner uses it
	 * to pick the display path.
	 */
	ExternalFullscreenBannerController externalController;

	private BroadcastReceiver onClickReceiver;
	private BroadcastReceiver onCloseReceiver;

	public FullScreenBanner(Activity activity) {
		mActivity = activity;
		bannerConfiguration = new BannerConfiguration();
		bannerConfiguration.setBannerSize(BannerSize.BANNER_SIZE_FULLSCREEN);

		// The activity sends this once per shown banner, on its first link navigation; it is
		// forwarded to the listener and reported to the server as a click.
		onClickReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (fullScreenBannerViewListener != null)
					fullScreenBannerViewListener.onBannerClick();
				bannerConfiguration.update(context);
				AsyncCall.click(bannerConfiguration, context, new ICallbackResponse() {
					@Override
					public void onResponse(BaseResponse response) {
					}
				});
			}
		};

		onCloseReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (fullScreenBannerViewListener != null)
					fullScreenBannerViewListener.onBannerClose();
			}
		};

		// Not exported where the platform has the flag (Android 13+), so other apps can't send these actions
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// Both actions are also sent with the app's own package set, so they reach only this
			// app's receivers.
			activity.registerReceiver(onClickReceiver, new IntentFilter(FullscreenBannerActivity.ON_CLICK_BROADCAST), Context.RECEIVER_NOT_EXPORTED);
			activity.registerReceiver(onCloseReceiver, new IntentFilter(FullscreenBannerActivity.ON_CLOSE_BROADCAST), Context.RECEIVER_NOT_EXPORTED);
		} else {
			activity.registerReceiver(onClickReceiver, new IntentFilter(FullscreenBannerActivity.ON_CLICK_BROADCAST));
			activity.registerReceiver(onCloseReceiver, new IntentFilter(FullscreenBannerActivity.ON_CLOSE_BROADCAST));
		}
	}

	public void onDestroy() {
		// Must match the registrations in the constructor; calling this twice makes the platform
		// throw for an unknown receiver.
		mActivity.unregisterReceiver(onClickReceiver);
		mActivity.unregisterReceiver(onCloseReceiver);
	}

	public void setPlaceId(String placeId) {
		bannerConfiguration.setBannerId(placeId);
	}

	public void setFullScreenBannerViewListener(IFullScreenBannerViewListener fullScreenBannerViewListener) {
		this.fullScreenBannerViewListener = fullScreenBannerViewListener;
	}

	/**
	 * Count of getBanner calls still waiting for a response.
	 */
	int numberOfRequests;
	public void loadBanner() {
		numberOfRequests++;
		bannerConfiguration.update(mActivity);
		AsyncCall.getBanner(bannerConfiguration, mActivity, new ICallbackResponse() {

			@Override
			public void onResponse(final BaseResponse response) {
				// Only the response that brings the count to zero is handled. Example: two
				// loadBanner calls raise it to 2; the first response to arrive drops it to 1 and
				// is discarded, the second drops it to 0 and is used, whichever request it belongs
				// to.
				if (--numberOfRequests>0) {
					AdsLogger.Log("Fullscreen request cancelled: another request in queue");
					return;
				}
				if (response.responseStatus.equals("OK") && response instanceof BannerResponse) {
					lastBannerResponse=(BannerResponse) response;
					// Stored in the shared configuration so later click, impression and report
					// calls carry this response's token.
					bannerConfiguration.setToken(lastBannerResponse.token);
					if (lastBannerResponse.banner != null) {
						externalController = null;
						// Ready is set before pre-rendering finishes; the listener's
						// onBannerLoaded comes later from the pre-render WebView.
						ready = true;
						FullscreenBannerActivity.preRenderHtml(mActivity, fullScreenBannerViewListener, lastBannerResponse.banner.getHtml());
					} else if (lastBannerResponse.externalBannerInfo != null) {
						externalController = ExternalBannerFactory.createFullScreenBannerController(mActivity, lastBannerResponse.externalBannerInfo);
						externalController.loadBanner(new ExternalFullscreenAdListener() {

							@Override
							public void onReceiveAd(ExternalFullscreenBannerController bannerController) {
								ready = true;
								bannerConfiguration.update(mActivity);
								// Reports success for the ad unit id taken from the response's
								// network settings.
								AsyncCall.externalReport(((BannerResponse) response).externalBannerInfo.getNetworkSettings().get("adunitid"), ExternalBannerStatus.OK, bannerConfiguration, mActivity, new ICallbackResponse() {
									@Override
									public void onResponse(BaseResponse response) {
									}
								});
								if (fullScreenBannerViewListener != null)
									fullScreenBannerViewListener.onBannerLoaded();
							}

							@Override
							public void onFailedToReceiveAd(ExternalFullscreenBannerController bannerController) {
								bannerConfiguration.update(mActivity);
								AsyncCall.externalReport(((BannerResponse) response).externalBannerInfo.getNetworkSettings().get("adunitid"), ExternalBannerStatus.SDK_ERROR, bannerConfiguration, mActivity, new ICallbackResponse() {
									@Override
									public void onResponse(BaseResponse response) {
									}
								});
								if (fullScreenBannerViewListener != null)
									fullScreenBannerViewListener.onBannerLoadError(response);
							}

							@Override
							public void onClick(ExternalFullscreenBannerController bannerController) {
								if (fullScreenBannerViewListener != null)
									fullScreenBannerViewListener.onBannerClick();
								bannerConfiguration.update(mActivity);
								AsyncCall.click(bannerConfiguration, mActivity, new ICallbackResponse() {
									@Override
									public void onResponse(BaseResponse response) {
									}
								});
							}

							@Override
							public void onClose(ExternalFullscreenBannerController bannerController) {
								if (fullScreenBannerViewListener != null)
									fullScreenBannerViewListener.onBannerClose();
							}

							@Override
							public void onShow(ExternalFullscreenBannerController bannerController) {
								bannerConfiguration.update(mActivity);
								AsyncCall.impression(bannerConfiguration, mActivity, new ICallbackResponse() {
									@Override
									public void onResponse(BaseResponse response) {
									}
								});
							}
						});
					} else if (fullScreenBannerViewListener != null) {
						// An OK response with neither HTML nor external info is treated as a load
						// error.
						fullScreenBannerViewListener.onBannerLoadError(response);
					}

				} else {
					if (fullScreenBannerViewListener != null) {
						fullScreenBannerViewListener.onBannerLoadError(response);
					}
				}
			}
		});
		// Only the callbacks above set ready back to true, so showBanner does nothing until then.
		ready = false;
	}

	public void showBanner() {
		if (ready) {
			if (externalController != null) {
				// The impression for external ads is reported from the onShow callback, not here.
				externalController.showBanner();
			} else {
				FullscreenBannerActivity.show(mActivity, lastBannerResponse.banner.getHtml());
				AsyncCall.impression(bannerConfiguration, mActivity, new ICallbackResponse() {
					@Override
					public void onResponse(BaseResponse response) {
					}
				});
			}
			bannerConfiguration.update(mActivity);
			// One load allows one show; loadBanner must be called again before the next
			// showBanner.
			ready = false;
		}
	}

	public boolean isReady() {
		return ready;
	}
}
