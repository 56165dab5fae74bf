/*
 * Static helpers that gather device facts for ad requests and check how the host app is set up.
 * The device identity is the Android ID, or a random id kept in default shared preferences when
 * that ID is null or one of two rejected values. The other helpers query system services or
 * resources again on each call. The one exception is the WebView user agent, which a static field
 * caches after the first call. The banner sizing helpers are pure arithmetic on the dimensions
 * passed in.
 */
package com.evvavo.sdk.android.utils;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebView;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;
import java.util.UUID;

public class DeviceUtils {

    /**
     * There are only two values, and getScreenOrientation maps anything other than landscape to
     * Portrait.
     */
    public enum ScreenOrientation {
        Landscape,
        Portrait
    }

    /**
     * Unknown covers a missing permission, no active network, and any network type other than
     * Wi-Fi or mobile.
     */
    public enum InternetAccessType {
        Wifi,
        Mobile,
        Unknown
    }

    /**
     * Cached user agent string, which stays null until getUserAgent first runs and then serves
     * every later call.
     */
    private static String useragent = null;

	/**
	 * Returns the Android ID when it is usable. Otherwise it returns the pseudo id saved under the
	 * preference key, creating and saving one the first time it is needed.
	 */
	public static String getDeviceId(Context context) {
		
		String androidId =  Settings.Secure.getString(
				context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            // Refused without READ_PHONE_STATE, and to ordinary apps on Android 10+; the value isn't used
        }
		// A null ID or either of the two listed values counts as unusable and sends the call to
		// the stored pseudo id.
		if (androidId == null || androidId.equals("9774d56d682e549c") || androidId.equals("0000000000000000")){
			
			SharedPreferences prefs = 
					PreferenceManager.getDefaultSharedPreferences(context);
			
			// Reusing a stored id keeps the pseudo id the same across calls and app restarts.
			androidId = prefs.getString("com.evvavo.sdk.android", null);
			
			if(androidId == null){
				// No usable Android ID stored yet: generate a pseudo unique id
				try{
				
					String idString = UUID.randomUUID().toString();
				    MessageDigest digest = MessageDigest.getInstance("MD5");
				    // Passing the string's char count as the byte length holds because a UUID
				    // string is plain ASCII, one byte per char.
				    digest.update(idString.getBytes(), 0, idString.length());
				     
				    // %032X zero-pads the unsigned 128-bit digest to 32 uppercase hex digits, and
				    // substring keeps the first 16. For example, a digest needing only 31 hex
				    // digits gets a leading 0, so the result is still 16 chars.
				    androidId = String.format("%032X",
						new BigInteger(1, digest.digest())).substring(0,16);
				}
				catch(Exception error){
					Log.d("Ads", "Could not generate pseudo unique id", error);
					// Fall back to the known placeholder Android ID
					androidId = "9774d56d682e549c";
				} 
				// commit writes synchronously, so the id is saved before the method returns. The
				// fallback value is saved too and reused on later calls.
				prefs.edit().putString("com.evvavo.sdk.android", androidId).commit();
			}
			
			// This is logged whenever the pseudo id path is taken, whether the id was just created
			// or read back.
			if (Log.isLoggable("Ads", Log.DEBUG)) {
				Log.d("Ads", "Unknown Android ID using pseudo unique id:" + androidId);
		    }
		}
		
		return androidId;
	}	
	
	/**
	 * The banner width is the full screen width; screenHeight is not used.
	 */
	public static int getScreenBannerWidth(int screenWidth, int screenHeight) {
		return screenWidth; 
	}
	
	/**
	 * The height is one sixth of the banner width with integer division, e.g. a screen 720 wide
	 * gives 120.
	 */
	public static int getScreenBannerHeight(int screenWidth, int screenHeight) {
		return getScreenBannerWidth(screenWidth, screenHeight) / 6;
	}

    /**
     * Side of the largest square that fits, e.g. 720 by 1280 gives 720.
     */
    public static int getSquareBannerWidth(int screenWidth, int screenHeight) {
        return screenWidth < screenHeight ? screenWidth : screenHeight;
    }

    /**
     * Equal to the width, so the banner is square.
     */
    public static int getSquareBannerHeight(int screenWidth, int screenHeight) {
        return getSquareBannerWidth(screenWidth, screenHeight);
    }

    /**
     * checkCallingOrSelfPermission also checks the calling process during an IPC call; outside one
     * it checks this app.
     */
    public static boolean hasPermission(Context context, String name) {
		int result = context.checkCallingOrSelfPermission(name);
		return (result == PackageManager.PERMISSION_GRANTED);
	}
	
	/**
	 * True only when the service is declared and its manifest enabled flag is set; an unknown
	 * component gives false.
	 */
	public static boolean hasService(Context context, ComponentName component) {
		boolean result = false;
		try {
			ServiceInfo info = context.getPackageManager().getServiceInfo(component, 0);
			result = info.enabled;
		} catch (PackageManager.NameNotFoundException e) {
			result =  false;
		}
		return result;
	}
	
	/**
	 * The component name is built from this app's package and the given class.
	 */
	public static boolean hasService(Context context, Class<? extends Service> serviceClass) {
		ComponentName component = new ComponentName(context, serviceClass);
		return hasService(context, component);
	}
	
	/**
	 * Checks whether the specified broadcast receiver is declared
	 * in application's manifest and matches the action specified in the params
	 * @param context The context of the application
	 * @param component The component name of the broadcast receiver
	 * @param action The target action that should be associated with this receiver.
	 * @return true, if the broadcast receiver is properly declared. Otherwise false. 
	 */
	public static boolean hasReceiver(Context context, ComponentName component, String action) {
		boolean result = false;
		ActivityInfo info = null;
		try {
			info = context.getPackageManager().getReceiverInfo(component, 0);
			// Unknown or disabled receivers fail before the intent query is run.
			if (info == null) {
				return result;
			}
			
			if (info.enabled == false) {
				return result;
			}
			
		} catch (PackageManager.NameNotFoundException e) {
			return result;
		}
		
		// check whether intent filters match
		Intent intent = new Intent(action);
		// Limiting the query to this app's package keeps receivers of other apps with the same
		// action from counting.
		intent.setPackage(context.getPackageName());
		List<ResolveInfo> resolves = context.getPackageManager().queryBroadcastReceivers(intent,
				PackageManager.GET_INTENT_FILTERS);
		// Matching is by class name, so the receiver passes only if one of its intent filters
		// resolves the action.
		for (ResolveInfo resolve : resolves) {
			if (resolve.activityInfo.name.equals(info.name)) {
				result = true;
				break;
			}
		}
		return result;
	}
	
	public static boolean hasReceiver(Context context, Class<? extends BroadcastReceiver> receiverClass, String action) {
		ComponentName component = new ComponentName(context, receiverClass);
		return hasReceiver(context, component, action);
	}
	
	/**
	 * getIdentifier returns 0 when no drawable of that name exists in this package, which
	 * hasDrawableResource relies on.
	 */
	public static int getDrawableResourceId(Context context, String drawableResourceName) {
		return context.getResources().getIdentifier(drawableResourceName, "drawable", context.getPackageName());
	}
	
	public static boolean hasDrawableResource(Context context, String drawableResourceName) {
		int resId = getDrawableResourceId(context, drawableResourceName);
		return resId != 0;
	}	
	
	/**
	 * With exported true the activity must also be exported; with false that flag is ignored. An
	 * undeclared or disabled activity gives false.
	 */
	public static boolean hasActivity(Context context, ComponentName component, boolean exported) {
		boolean result = false;
		try {
			ActivityInfo info = context.getPackageManager().getActivityInfo(component, 0);
			if (exported && !info.exported) {
				return false;
			}
			result = info.enabled;
		} catch (PackageManager.NameNotFoundException e) {
			result =  false;
		}
		return result;
	}
	
	public static boolean hasActivity(Context context, Class<? extends Activity> activityClass, boolean exported) {
		ComponentName component = new ComponentName(context, activityClass);
		return hasActivity(context, component, exported);
	}

    /**
     * The first call builds a throwaway WebView to read the default user agent. Later calls return
     * the cached string, even when given another context.
     */
    public static String getUserAgent(Context context) {
        if (useragent == null) {
            WebView browser = new WebView(context);
            useragent = browser.getSettings().getUserAgentString();
        }
        return useragent;
    }

    public static InternetAccessType getNetworkType(Context context) {
        InternetAccessType type = InternetAccessType.Unknown;

        // getActiveNetworkInfo needs ACCESS_NETWORK_STATE, so without it Unknown is returned
        // before the manager is touched.
        if (!hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")){
            return InternetAccessType.Unknown;
        }

        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo network = connectivity.getActiveNetworkInfo();

        // No active network, e.g. in airplane mode, gives Unknown.
        if (network == null)
            return InternetAccessType.Unknown;

        if (network.getType() == ConnectivityManager.TYPE_WIFI) {
            type = InternetAccessType.Wifi;
        } else if (network.getType() == ConnectivityManager.TYPE_MOBILE) {
            type = InternetAccessType.Mobile;
        } else {
            type = InternetAccessType.Unknown;
        }

        return type;
    }

    public static ScreenOrientation getScreenOrientation(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        ScreenOrientation orientation = ScreenOrientation.Portrait;

        // Square and undefined orientations fall through to Portrait.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = ScreenOrientation.Landscape;
        }

        return orientation;
    }

    public static MobileNetworkOperatorParams getMobileNetworkOperatorParams(Context context) {
        MobileNetworkOperatorParams mobileNetworkOperatorParams = new MobileNetworkOperatorParams();
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        mobileNetworkOperatorParams.name = telephonyManager.getNetworkOperatorName();
        Configuration config = context.getResources().getConfiguration();
        // mcc and mnc come from the resource configuration, where 0 means undefined, matching the
        // field defaults.
        mobileNetworkOperatorParams.mcc = config.mcc;
        mobileNetworkOperatorParams.mnc = config.mnc;

        return mobileNetworkOperatorParams;
    }

    public static VisitorDetectedLocation getVisitorDetectedLocation(Context context) {
        VisitorDetectedLocation visitorDetectedLocation = new VisitorDetectedLocation();
        LocationManager locationManager = null;
        Location location = null;

        // Each permission unlocks its own provider: fine location for GPS and coarse location for
        // network.
        boolean isAccessFineLocation = hasPermission(context, "android.permission.ACCESS_FINE_LOCATION");
        boolean isAccessCoarseLocation = hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION");

        // With neither permission the manager is never fetched, so lat and lon stay null.
        if (isAccessFineLocation || isAccessCoarseLocation) {
            locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        }

        if (locationManager != null) {

            if (isAccessFineLocation) {
                boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                if (isGpsEnabled) {
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
            }

            // The network provider is checked second, so when both providers are enabled a network
            // fix replaces the GPS one. If there is no network fix, the GPS fix stays.
            if (isAccessCoarseLocation) {
                boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                if (isNetworkEnabled) {
                    Location networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (networkLocation != null) {
                        location = networkLocation;
                    }
                }
            }
        }

        if (location != null) {
            visitorDetectedLocation.lat= location.getLatitude();
            visitorDetectedLocation.lon = location.getLongitude();
        }

        return visitorDetectedLocation;
    }

    /**
     * The shorter side of the default display in pixels, e.g. 1080 by 1920 gives 1080.
     */
    public static int getDisplayMinDimension(Context context) {
        return Math.min(getDisplayWidth(context), getDisplayHeight(context));
    }

    /**
     * Width in pixels of the default display; each call queries the window manager again.
     */
    public static int getDisplayWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        return display.getWidth();
    }

    /**
     * Height in pixels of the default display, fetched the same way as the width.
     */
    public static int getDisplayHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        return display.getHeight();
    }

    /**
     * Scales by the display density, e.g. 50 dp at density 2.0 gives 100.0 px.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

}
