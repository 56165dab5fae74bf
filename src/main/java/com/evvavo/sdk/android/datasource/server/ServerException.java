package com.evvavo.sdk.android.datasource.server;

/**
 * A request to the ad server that could not be built, sent or read.
 */
public class ServerException extends Exception {

    public ServerException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause; AsyncCall passes only getMessage() on to the
     * listener.
     */
    public ServerException(String message, Throwable cause) {
        super(message, cause);
    }
}
