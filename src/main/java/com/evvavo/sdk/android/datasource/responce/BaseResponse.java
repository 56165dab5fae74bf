/*
 * Shared status, message and error code fields for server replies, plus the OK, OK_EMPTY and ERROR
 * status strings.
 */
package com.evvavo.sdk.android.datasource.responce;

public abstract class BaseResponse {
    public static final String RESPONSE_STATUS_OK = "OK";
    public static final String RESPONSE_STATUS_OK_EMPTY = "OK_EMPTY";
    public static final String RESPONSE_STATUS_ERROR = "ERROR";

    public String responseStatus;
    public String message;
    public int errorCode;

}
