/*
 * Status values for external reports; externalReport sends the constant's name.
 */
package com.evvavo.sdk.android.datasource.server;

public enum ExternalBannerStatus {
    OK,
    EMPTY,
    ERROR,
    SDK_ERROR
}
