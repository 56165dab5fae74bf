package com.evvavo.sdk.android.device;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

/**
 * Writes the device data into a request body as JSON objects whose keys are the field names;
 * enums are written by name, and a location that was not found as an empty object.
 */
public class DeviceInfoSerializer {
    /**
     * One Gson for every call; a Gson instance can be shared across threads.
     */
    private static final Gson gson = new Gson();

    public static void serializeToJsonWriter(DeviceInfo deviceInfo, JsonWriter jsonWriter) {
        // Writes at the writer's current position, so the caller writes the key first; Gson leaves
        // null fields out by default.
        gson.toJson(deviceInfo, DeviceInfo.class, jsonWriter);
    }

    public static void serializeDynamicDeviceInfoToWriter(DynamicDeviceInfo dynamicDeviceInfo, JsonWriter jsonWriter) {
        gson.toJson(dynamicDeviceInfo, DynamicDeviceInfo.class, jsonWriter);
    }
}
