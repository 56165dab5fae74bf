package com.evvavo.sdk.android.device;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes the device data into a request body as JSON objects whose keys are the field names;
 * enums are written by name, and a location that was not found as an empty object.
 */
public class DeviceInfoSerializer {
    private static final Gson gson = new Gson();

    public static void serializeToJsonWriter(DeviceInfo deviceInfo, JsonWriter jsonWriter) throws IOException {
        write(deviceInfo, DeviceInfo.class, jsonWriter);
    }

    public static void serializeDynamicDeviceInfoToWriter(DynamicDeviceInfo dynamicDeviceInfo, JsonWriter jsonWriter) throws IOException {
        write(dynamicDeviceInfo, DynamicDeviceInfo.class, jsonWriter);
    }

    private static void write(Object info, Class<?> type, JsonWriter jsonWriter) throws IOException {
        try {
            gson.toJson(info, type, jsonWriter);
        } catch (JsonIOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
