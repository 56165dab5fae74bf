package com.evvavo.sdk.android.resources;

/**
 * A file bundled in the code as text, such as a Base64-encoded image.
 */
public abstract class Resource {
    /**
     * CloseButtons reads the result as Base64 with Base64.DEFAULT.
     */
    public abstract String getDataString();
}
