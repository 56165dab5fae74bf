/*
 * Carrier name plus country and network codes, which default to empty and zero.
 */
package com.evvavo.sdk.android.utils;

public class MobileNetworkOperatorParams {

    public String name = "";
    public int mcc = 0;
    public int mnc = 0;
}
