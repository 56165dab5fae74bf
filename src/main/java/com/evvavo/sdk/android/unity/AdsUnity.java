/*
 * Wraps the ad SDK behind plain methods and Runnable callbacks. It runs every view operation on
 * the activity's UI thread and manages three banners: an optional top one, an optional bottom one
 * and a full-screen one. init must run first, because its initBanner step builds the overlay
 * containers that new banner views are added to. Each banner view is created on its first show or
 * load call and reused by later loads. Hiding a top or bottom banner drops it, so the next show
 * builds a new one. SDK listener events become caller Runnables, with an OK_EMPTY status routed to
 * a no-ad callback instead of the load-error one.
 */
package com.evvavo.sdk.android.unity;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.evvavo.sdk.android.Ads;
import com.evvavo.sdk.android.IBannerViewListener;
import com.evvavo.sdk.android.IFullScreenBannerViewListener;
import com.evvavo.sdk.android.datasource.responce.BaseResponse;
import com.evvavo.sdk.android.view.BannerSize;
import com.evvavo.sdk.android.view.BannerView;
import com.evvavo.sdk.android.view.FullScreenBanner;

/**
 * Holds all state for one activity. View fields are touched only from Runnables posted with
 * runOnUiThread, while the callback fields below are written directly on whichever thread calls
 * the setters.
 */
public class AdsUnity {
    private RelativeLayout topBannerLayout = null;
    private RelativeLayout bottomBannerLayout = null;
    private BannerView topBanner = null;
    private BannerView bottomBanner = null;
    private FullScreenBanner fullScreenBanner = null;

    /**
     * Caller-supplied callbacks, null until set; every adapter method checks for null, so an event
     * with no Runnable is dropped.
     */
    private Runnable fullscreenBannerViewListener_onBannerLoaded = null;
    private Runnable fullscreenBannerViewListener_onBannerLoadError = null;
    private Runnable fullscreenBannerViewListener_onBannerNoAd = null;
    private Runnable fullscreenBannerViewListener_onBannerClick = null;
    private Runnable fullscreenBannerViewListener_onBannerClose = null;
    
    private Runnable topBannerViewListener_onBannerLoaded = null;
    private Runnable topBannerViewListener_onBannerLoadError = null;
    private Runnable topBannerViewListener_onBannerNoAd = null;
    private Runnable topBannerViewListener_onBannerClick = null;

    private Runnable bottomBannerViewListener_onBannerLoaded = null;
    private Runnable bottomBannerViewListener_onBannerLoadError = null;
    private Runnable bottomBannerViewListener_onBannerNoAd = null;
    private Runnable bottomBannerViewListener_onBannerClick = null;

    /**
     * Adapter handed to the full-screen banner; each method runs the matching Runnable if one is
     * set.
     */
    protected IFullScreenBannerViewListener fullscreenBannerViewListener = new IFullScreenBannerViewListener() {
        @Override
        public void onBannerLoaded() {
            if (fullscreenBannerViewListener_onBannerLoaded != null) {
                fullscreenBannerViewListener_onBannerLoaded.run();
            }
        }

        @Override
        public void onBannerLoadError(BaseResponse response) {
            // OK_EMPTY means the request worked but returned no ad, so it goes to the no-ad
            // callback. Any other status, including a null one since equals is called on the
            // literal, goes to the load-error callback. The response itself must not be null,
            // because its field is read directly.
            if ("OK_EMPTY".equals(response.responseStatus)) {
                if (fullscreenBannerViewListener_onBannerNoAd != null) {
                    fullscreenBannerViewListener_onBannerNoAd.run();
                }
            } else if (fullscreenBannerViewListener_onBannerLoadError != null) {
                fullscreenBannerViewListener_onBannerLoadError.run();
            }
        }
                
        @Override
        public void onBannerClick() {
            if (fullscreenBannerViewListener_onBannerClick != null) {
                fullscreenBannerViewListener_onBannerClick.run();
            }
        }
        
        @Override
        public void onBannerClose() {
            if (fullscreenBannerViewListener_onBannerClose != null) {
                fullscreenBannerViewListener_onBannerClose.run();
            }
        }
    };
    
    /**
     * Same mapping as the full-screen adapter, minus the close event; only the top banner view is
     * given this one.
     */
    protected IBannerViewListener topBannerViewListener = new IBannerViewListener() {
        @Override
        public void onBannerLoaded() {
            if (topBannerViewListener_onBannerLoaded != null) {
                topBannerViewListener_onBannerLoaded.run();
            }
        }

        @Override
        public void onBannerLoadError(BaseResponse response) {
            if ("OK_EMPTY".equals(response.responseStatus)) {
                if (topBannerViewListener_onBannerNoAd != null) {
                    topBannerViewListener_onBannerNoAd.run();
                }
            } else if (topBannerViewListener_onBannerLoadError != null) {
                topBannerViewListener_onBannerLoadError.run();
            }
        }
                
        @Override
        public void onBannerClick() {
            if (topBannerViewListener_onBannerClick != null) {
                topBannerViewListener_onBannerClick.run();
            }
        }
    };

    /**
     * Twin of the top adapter, attached only to the bottom banner so the two positions report
     * through separate callbacks.
     */
    protected IBannerViewListener bottomBannerViewListener = new IBannerViewListener() {
        @Override
        public void onBannerLoaded() {
            if (bottomBannerViewListener_onBannerLoaded != null) {
                bottomBannerViewListener_onBannerLoaded.run();
            }
        }

        @Override
        public void onBannerLoadError(BaseResponse response) {
            if ("OK_EMPTY".equals(response.responseStatus)) {
                if (bottomBannerViewListener_onBannerNoAd != null) {
                    bottomBannerViewListener_onBannerNoAd.run();
                }
            } else if (bottomBannerViewListener_onBannerLoadError != null) {
                bottomBannerViewListener_onBannerLoadError.run();
            }
        }
                
        @Override
        public void onBannerClick() {
            if (bottomBannerViewListener_onBannerClick != null) {
                bottomBannerViewListener_onBannerClick.run();
            }
        }
    };

    /**
     * Supplies the UI thread, resources, window and content view for every operation.
     */
    private final Activity activity;
    
    public AdsUnity(Activity activity) {
        this.activity = activity;
    }
    
    /**
     * Posts setup to the UI thread. A null or empty server uses the no-argument Ads.init,
     * otherwise the given server is passed. Debug mode is set after init, then the overlay is
     * built.
     */
    public void init(final String server, final boolean debug) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               if (TextUtils.isEmpty(server)) {
                   Ads.init();
               } else {
                   Ads.init(server);
               }
               Ads.setDebugMode(debug);        
               // Without this step both layout fields stay null, and the first banner show would
               // fail when createBannerView adds its view.
               initBanner();
            }            
        });
    }
    
    /**
     * Adds a full-screen RelativeLayout on top of the activity content, holding two wrap-content
     * containers: one pinned to the top edge, one to the bottom, both centred horizontally. A
     * second call adds another overlay and replaces the layout fields.
     */
    protected void initBanner() {
        RelativeLayout bannerViewHost = new RelativeLayout(activity);
        activity.addContentView(bannerViewHost, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        
        topBannerLayout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams topBannerLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        topBannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topBannerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // Gravity centres the banner inside its own container, while the rules above place the
        // container within the host.
        topBannerLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        bannerViewHost.addView(topBannerLayout, topBannerLayoutParams);

        bottomBannerLayout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams bottomBannerLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bottomBannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomBannerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        bottomBannerLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        bannerViewHost.addView(bottomBannerLayout, bottomBannerLayoutParams);
    }
    
    // fullscreen-banner api
    public void setFullscreenBannerViewListener_onBannerLoaded(Runnable value) {
        // Stored without posting to the UI thread; the value applies to the next event, and
        // passing null removes the callback.
        fullscreenBannerViewListener_onBannerLoaded = value;
    }
    
    public void setFullscreenBannerViewListener_onBannerLoadError(Runnable value) {
        fullscreenBannerViewListener_onBannerLoadError = value;
    }

    public void setFullscreenBannerViewListener_onBannerNoAd(Runnable value) {
        fullscreenBannerViewListener_onBannerNoAd = value;
    }

    public void setFullscreenBannerViewListener_onBannerClick(Runnable value) {
        fullscreenBannerViewListener_onBannerClick = value;
    }

    public void setFullscreenBannerViewListener_onBannerClose(Runnable value) {
        fullscreenBannerViewListener_onBannerClose = value;
    }

    /**
     * The banner is created and given the listener once; later calls reuse it and only change the
     * place id before loading again.
     */
    public void loadFullscreenBanner(final String placeId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               if (fullScreenBanner == null) {
                 fullScreenBanner = new FullScreenBanner(activity);
                 fullScreenBanner.setFullScreenBannerViewListener(fullscreenBannerViewListener);             
               }
               fullScreenBanner.setPlaceId(placeId);
               fullScreenBanner.loadBanner();     
            }            
        });
    }
    
    /**
     * Does nothing when no banner exists or its load has not finished, so callers should wait for
     * the loaded callback or check fullscreenIsReady.
     */
    public void showFullscreenBanner() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               if (fullScreenBanner != null && fullScreenBanner.isReady()) {
                   fullScreenBanner.showBanner();   
               }     
            }            
        });
    }
    
    /**
     * Reads the field on the calling thread, not through runOnUiThread, so it returns false until
     * the posted task in loadFullscreenBanner has created the banner and the load has completed.
     */
    public boolean fullscreenIsReady() {
        return fullScreenBanner != null && fullScreenBanner.isReady();
    }
    
    // api banner
    
    protected BannerSize bannerSizeFromString(String bannerSizeAsString) {
        // Maps the width part of a size name to the enum; e.g. "468" gives BANNER_SIZE_468x60. An
        // unrecognised string such as "300" returns null, and a null argument throws
        // NullPointerException from equals.
        if (bannerSizeAsString.equals("320")) {
            return BannerSize.BANNER_SIZE_320x50;
        } else if (bannerSizeAsString.equals("468")) {
            return BannerSize.BANNER_SIZE_468x60;
        } else if (bannerSizeAsString.equals("728")) {
            return BannerSize.BANNER_SIZE_728x90;
        }
        return null;
    }
    
    /**
     * Returns the nominal size in dp, not pixels; e.g. BANNER_SIZE_728x90 gives (728, 90). A null
     * size throws from the switch, and a constant not listed leaves null.
     */
    protected Point bannerSizeValues(BannerSize bannerSize) {
        Point size = null;
        switch (bannerSize) {
            case BANNER_SIZE_320x50: size = new Point(320, 50); break;
            case BANNER_SIZE_468x60: size = new Point(468, 60); break;
            case BANNER_SIZE_728x90: size = new Point(728, 90); break;
        }
        return size;
    } 
    
    // Top-banner    
    public void setTopBannerViewListener_onBannerLoaded(Runnable value) {
        // Same contract as the full-screen setters: written directly, null clears the callback.
        topBannerViewListener_onBannerLoaded = value;
    }

    public void setTopBannerViewListener_onBannerLoadError(Runnable value) {
        topBannerViewListener_onBannerLoadError = value;
    }
    
    public void setTopBannerViewListener_onBannerNoAd(Runnable value) {
        topBannerViewListener_onBannerNoAd = value;
    }

    public void setTopBannerViewListener_onBannerClick(Runnable value) {
        topBannerViewListener_onBannerClick = value;
    }

    /**
     * widthFactor only matters when the view is first created; later calls with another factor
     * keep the old width until hideTopBanner clears the view.
     */
    public void showTopBanner(final String placeId, final float widthFactor, final boolean update) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               // The listener is attached only at creation and stays with this view until it is
               // hidden.
               if (topBanner == null) {
                  topBanner = createBannerView(widthFactor, topBannerLayout);
                  topBanner.setBannerViewListener(topBannerViewListener);
               }
               loadNewBanner(topBanner, placeId, update);
            }            
        });
    }

    public void showTopBannerWithSize(final String placeId, String sizeAsString, final boolean update) {
        // Parsed on the caller's thread; an unknown size string makes the whole call a no-op, and
        // no callback fires.
        final BannerSize bannerSize = bannerSizeFromString(sizeAsString);
        if (bannerSize != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // On the UI thread runOnUiThread runs hideTopBanner's task at once, so the
                    // banner of the old size is gone and a new one is created below.
                    if (topBanner != null && topBanner.getBannerSize() != bannerSize) {
                        hideTopBanner();
                    }
                    
                   if (topBanner == null) {
                      topBanner = createBannerView(bannerSize, topBannerLayout);
                      topBanner.setBannerViewListener(topBannerViewListener);
                   }
                   // The size is set on the view again before each load, together with the place
                   // id and update flag.
                   loadNewBanner(topBanner, bannerSize, placeId, update);
                }            
            });            
        }
    }

    /**
     * Pauses and detaches the view, then clears the field so the next show builds a fresh banner;
     * with no banner shown it does nothing.
     */
    public void hideTopBanner() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               if (topBanner != null) {
                   hideBanner(topBanner, topBannerLayout);
                   topBanner = null;
               }
            }            
        });        
    }

    /**
     * Bottom-banner callbacks, kept apart from the top ones so each position can be handled on its
     * own.
     */
    public void setBottomBannerViewListener_onBannerLoaded(Runnable value) {
        bottomBannerViewListener_onBannerLoaded = value;
    }

    public void setBottomBannerViewListener_onBannerLoadError(Runnable value) {
        bottomBannerViewListener_onBannerLoadError = value;
    }
    
    public void setBottomBannerViewListener_onBannerNoAd(Runnable value) {
        bottomBannerViewListener_onBannerNoAd = value;
    }

    public void setBottomBannerViewListener_onBannerClick(Runnable value) {
        bottomBannerViewListener_onBannerClick = value;
    }

    /**
     * Mirrors showTopBanner with the bottom container and listener; widthFactor likewise applies
     * only at creation.
     */
    public void showBottomBanner(final String placeId, final float widthFactor, final boolean update) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               if (bottomBanner == null) {
                  bottomBanner = createBannerView(widthFactor, bottomBannerLayout);
                  bottomBanner.setBannerViewListener(bottomBannerViewListener);
               }
               loadNewBanner(bottomBanner, placeId, update);
            }            
        });
    }
    
    /**
     * Mirrors showTopBannerWithSize for the bottom position, including the no-op on an unknown
     * size string.
     */
    public void showBottomBannerWithSize(final String placeId, String sizeAsString, final boolean update) {
        final BannerSize bannerSize = bannerSizeFromString(sizeAsString);
        if (bannerSize != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // As with the top banner, the hide runs at once, so a new banner of the new
                    // size is created below.
                    if (bottomBanner != null && bottomBanner.getBannerSize() != bannerSize) {
                        hideBottomBanner();
                    }
                    
                   if (bottomBanner == null) {
                      bottomBanner = createBannerView(bannerSize, bottomBannerLayout);
                      bottomBanner.setBannerViewListener(bottomBannerViewListener);
                   }
                   loadNewBanner(bottomBanner, bannerSize, placeId, update);
                }            
            });
        }
    }
    
    /**
     * Mirrors hideTopBanner for the bottom position.
     */
    public void hideBottomBanner() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               if (bottomBanner != null) {
                   hideBanner(bottomBanner, bottomBannerLayout);
                   bottomBanner = null;
               }
            }            
        });        
    }
    
    private BannerView createBannerView(float widthFactor, RelativeLayout layout) {
        // calc and show banner
        Window window = activity.getWindow();
        View view = window.getDecorView();
        
        // The decor view reports 0 width until the window has been laid out, which would give a
        // zero-width banner.
        int screenWidth = view.getWidth(); 
        // Fraction of the screen width, truncated by the cast; e.g. 1080 px at 0.333 gives 359.64,
        // stored as 359. The height wraps the content.
        int bannerWidth = (int)(screenWidth * widthFactor);
        
        BannerView banner = new BannerView(activity);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(bannerWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addView(banner, params);
        
        return banner;
    }   
    
    private BannerView createBannerView(BannerSize bannerSize, RelativeLayout layout) {
        // calc and show banner
        Point sizeDp = bannerSizeValues(bannerSize);
        // Converts the nominal dp size to pixels, so the banner keeps its physical size on any
        // density; e.g. 320x50 dp at density 2.0 becomes 640x100 px.
        Point sizePx = new Point(dpToPx(sizeDp.x), dpToPx(sizeDp.y));
        
        BannerView banner = new BannerView(activity);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(sizePx.x, sizePx.y);
        layout.addView(banner, params);
        
        return banner;
    }   
    
    /**
     * applyDimension multiplies by the display density and the cast truncates, so 50 dp at density
     * 1.5 gives 75, while 33 dp at 1.5 gives 49 rather than 49.5.
     */
    public int dpToPx(int dp) {
        Resources r = activity.getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return (int)px;
    }    
    
    /**
     * Place id and update flag are set before loadNewBanner so the request uses the new values.
     */
    private void loadNewBanner(BannerView bannerView, String placeId, boolean update) {
        bannerView.setPlaceId(placeId);
        bannerView.setUpdate(update);
        bannerView.loadNewBanner();   
    }

    /**
     * The size is applied first, so a reused view requests the size matching the layout params it
     * was created with.
     */
    private void loadNewBanner(BannerView bannerView, BannerSize bannerSize, String placeId, boolean update) {
        bannerView.setBannerSize(bannerSize);
        bannerView.setPlaceId(placeId);
        bannerView.setUpdate(update);
        bannerView.loadNewBanner();
    }
    
    /**
     * Pausing before removal stops the view's own work once it leaves the screen; a null view or
     * layout makes this a no-op.
     */
    private void hideBanner(BannerView bannerView, ViewGroup layout) {
        if (bannerView != null && layout != null) {
            bannerView.onPause();
            layout.removeView(bannerView);
        }
    }    
   
    // ui pause event handlers
    public void onUnityApplicationFocus(boolean hasFocus) {
    }
    
    /**
     * Forwards pause or resume to each top or bottom banner that exists; the full-screen banner is
     * not touched here.
     */
    public void onUnityApplicationPause(final boolean paused) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               if (paused) {
                   if (topBanner != null) {
                     topBanner.onPause();   
                   }
                   if (bottomBanner != null) {
                     bottomBanner.onPause();   
                   }
               } else {
                   if (topBanner != null) {
                     topBanner.onResume();   
                   }
                   if (bottomBanner != null) {
                     bottomBanner.onResume();   
                   }
               }
            }   
        });         
    }
    
    /**
     * Destroys each banner that exists, the full-screen one included; the fields keep their
     * references afterwards.
     */
    public void onUnityApplicationQuit() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (topBanner != null) {
                  topBanner.onDestroy();   
                }
                if (bottomBanner != null) {
                  bottomBanner.onDestroy();   
                }
                if (fullScreenBanner != null) {
                    fullScreenBanner.onDestroy();   
                }
            }   
        }); 
    }    
}
