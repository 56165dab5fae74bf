package com.evvavo.sdk.android;

/**
 * SDK settings shared by every view: the ad server that requests go to and the debug flag.
 */
public class Ads {
    /**
     * Seconds before a banner whose load failed or brought no ad is requested again.
     */
    public static final int DEFAULT_REFRESH = 30;

    /**
     * The server that init() chooses: the stand-in ad server on this machine (stubs/).
     */
    public static final String DEFAULT_SERVER = "http://localhost:8080";

    /**
     * Static, so one server and one debug flag hold for every view in the process; each init call
     * overwrites the server.
     */
    private static String server = DEFAULT_SERVER;
    private static boolean debugMode = false;

    public static void init() {
        init(DEFAULT_SERVER);
    }

    public static void init(String server) {
        // The value is stored as given, and a null is kept as null.
        Ads.server = server;
    }

    public static String getServer() {
        return server;
    }

    public static void setDebugMode(boolean debugMode) {
        Ads.debugMode = debugMode;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }
}
