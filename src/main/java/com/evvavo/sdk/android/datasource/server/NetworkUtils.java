/*
 * Sends the SDK's ad requests to the server. getBanner, impression, click and externalReport each
 * write a JSON body with Gson's JsonWriter into a StringWriter. They then pass it, with the
 * matching NetworkConfig URL, to makeAPIPostRequest, which POSTs it and returns the raw response
 * text. All four send the same visitor fields (device id, device info, dynamic info, ad place id),
 * and the last three add the configuration's token. Every failure reaches callers as
 * ServerException, and one lazily created instance is shared.
 */
package com.evvavo.sdk.android.datasource.server;

import android.content.Context;

import com.evvavo.sdk.android.AdsLogger;
import com.evvavo.sdk.android.device.DeviceInfoSerializer;
import com.evvavo.sdk.android.utils.DeviceUtils;
import com.google.gson.stream.JsonWriter;
import com.evvavo.sdk.android.view.BannerConfiguration;
import com.evvavo.sdk.android.view.BannerSize;
import com.evvavo.sdk.android.view.thirdParty.ExternalAdaptersConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

public class NetworkUtils {
    private static final String TAG = "NetworkUtils";

    /**
     * Created on the first getInstance call; the class keeps no instance state, so all callers can
     * share it.
     */
    private static NetworkUtils instance;

    /**
     * Checks for null outside and again inside the class lock, so concurrent first calls create
     * one instance while later calls skip the lock.
     */
    public static NetworkUtils getInstance() {
        if (instance == null) {
            synchronized (NetworkUtils.class) {
                if (instance == null) {
                    instance = new NetworkUtils();
                }
            }
        }

        return instance;
    }

    /**
     * Returns the server's raw response text unparsed; the caller turns it into objects. Throws
     * ServerException if writing the body or the request fails.
     */
    public String getBanner(BannerConfiguration config, Context context) throws ServerException {
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        // Gson escapes <, >, &, = and ' as unicode sequences, so HTML characters in values are not
        // sent literally.
        jsonWriter.setHtmlSafe(true);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("visitorId");
            jsonWriter.value(DeviceUtils.getDeviceId(context));
            jsonWriter.name("visitorInfo");
            // The serializer must write exactly one JSON value after the name above, or the writer
            // rejects the next name.
            DeviceInfoSerializer.serializeToJsonWriter(config.getDeviceInfo(), jsonWriter);
            jsonWriter.name("visitorDynamicInfo");
            DeviceInfoSerializer.serializeDynamicDeviceInfoToWriter(config.getDynamicDeviceInfo(), jsonWriter);
            jsonWriter.name("adPlaceId");
            jsonWriter.value(config.getBannerId());
            jsonWriter.name("adType");
            // Only fullscreen sends FULLSCREEN; every other size, including the fixed ones, is
            // reported as STANDARD.
            jsonWriter.value(config.getBannerSize() == BannerSize.BANNER_SIZE_FULLSCREEN ? "FULLSCREEN" : "STANDARD");

            String[] supportedAdapters = ExternalAdaptersConfig.getSupportedAdapters();
            // The adapter list is left out entirely when null or empty, rather than sent as an
            // empty array.
            if (supportedAdapters != null && supportedAdapters.length > 0) {
                jsonWriter.name("supportedExternalAdapters");
                jsonWriter.beginArray();
                for (String supportedAdapter : supportedAdapters) {
                    jsonWriter.value(supportedAdapter);
                }
                jsonWriter.endArray();
            }

            int width;
            int height;

            // Maps the configured size to the width and height sent; any size not listed gets the
            // 320x50 default.
            switch (config.getBannerSize()) {
                case BANNER_SIZE_320x50:
                    width = 320;
                    height = 50;
                    break;
                case BANNER_SIZE_468x60:
                    width = 468;
                    height = 60;
                    break;
                case BANNER_SIZE_728x90:
                    width = 728;
                    height = 90;
                    break;
                case BANNER_SIZE_FULLSCREEN:
                    // Fullscreen size is sent in density-independent pixels
                    width = (int) (DeviceUtils.getDisplayWidth(context)/context.getResources().getDisplayMetrics().density);
                    height = (int) (DeviceUtils.getDisplayHeight(context)/context.getResources().getDisplayMetrics().density);
                    break;
                default:
                    width = 320;
                    height = 50;
            }

            jsonWriter.name("width");
            jsonWriter.value(width);
            jsonWriter.name("height");
            jsonWriter.value(height);


            // The body string is complete only after this close, which is why the request is made
            // after the try block.
            jsonWriter.endObject();

        } catch (IOException e) {
            // Writing to a StringWriter is the only I/O here; the exception is wrapped so callers
            // handle just ServerException.
            throw new ServerException(e.getMessage(), e);
        }

        return makeAPIPostRequest(NetworkConfig.getGetBanner(), stringWriter.toString());

    }

    /**
     * Sends the visitor fields and the configuration's token to the impression path, without the
     * size or adapter fields that getBanner adds.
     */
    public String impression(BannerConfiguration config, Context context) throws ServerException {
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        jsonWriter.setHtmlSafe(true);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("visitorId");
            jsonWriter.value(DeviceUtils.getDeviceId(context));
            jsonWriter.name("visitorInfo");
            DeviceInfoSerializer.serializeToJsonWriter(config.getDeviceInfo(), jsonWriter);
            jsonWriter.name("visitorDynamicInfo");
            DeviceInfoSerializer.serializeDynamicDeviceInfoToWriter(config.getDynamicDeviceInfo(), jsonWriter);
            jsonWriter.name("adPlaceId");
            jsonWriter.value(config.getBannerId());
            jsonWriter.name("token");
            jsonWriter.value(config.getToken());
            jsonWriter.endObject();

        } catch (IOException e) {
            throw new ServerException(e.getMessage(), e);
        }

        return makeAPIPostRequest(NetworkConfig.getImpression(), stringWriter.toString());

    }

    /**
     * Builds the same body as impression; only the target URL differs.
     */
    public String click(BannerConfiguration config, Context context) throws ServerException {
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        jsonWriter.setHtmlSafe(true);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("visitorId");
            jsonWriter.value(DeviceUtils.getDeviceId(context));
            jsonWriter.name("visitorInfo");
            DeviceInfoSerializer.serializeToJsonWriter(config.getDeviceInfo(), jsonWriter);
            jsonWriter.name("visitorDynamicInfo");
            DeviceInfoSerializer.serializeDynamicDeviceInfoToWriter(config.getDynamicDeviceInfo(), jsonWriter);
            jsonWriter.name("adPlaceId");
            jsonWriter.value(config.getBannerId());
            jsonWriter.name("token");
            jsonWriter.value(config.getToken());
            jsonWriter.endObject();

        } catch (IOException e) {
            throw new ServerException(e.getMessage(), e);
        }

        return makeAPIPostRequest(NetworkConfig.getClick(), stringWriter.toString());

    }

    /**
     * Puts adNetworkId and the status name (for example SDK_ERROR) before the same visitor and
     * token fields that impression sends.
     */
    public String externalReport(String adId, ExternalBannerStatus status, BannerConfiguration config, Context context) throws ServerException {
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        jsonWriter.setHtmlSafe(true);

        try {
            jsonWriter.beginObject();
            jsonWriter.name("adNetworkId");
            jsonWriter.value(adId);

            jsonWriter.name("status");
            jsonWriter.value(status.toString());

            jsonWriter.name("visitorId");
            jsonWriter.value(DeviceUtils.getDeviceId(context));
            jsonWriter.name("visitorInfo");
            DeviceInfoSerializer.serializeToJsonWriter(config.getDeviceInfo(), jsonWriter);
            jsonWriter.name("visitorDynamicInfo");
            DeviceInfoSerializer.serializeDynamicDeviceInfoToWriter(config.getDynamicDeviceInfo(), jsonWriter);
            jsonWriter.name("adPlaceId");
            jsonWriter.value(config.getBannerId());
            jsonWriter.name("token");
            jsonWriter.value(config.getToken());
            jsonWriter.endObject();

        } catch (IOException e) {
            throw new ServerException(e.getMessage(), e);
        }

        return makeAPIPostRequest(NetworkConfig.getExternalReport(), stringWriter.toString());

    }

    /**
     * A new client is made per call and shut down in finally, so connections are not reused
     * between requests.
     */
    public String makeAPIPostRequest(String url, String jsonRequestData) throws ServerException {
        HttpClient httpclient = new DefaultHttpClient();
        // Logs the full request body, device info included.
        AdsLogger.Log(String.format("REQUEST: url %s [%s]", url, jsonRequestData));
        try {

            // Both the connection setup and each wait for data are limited to 15000 ms. A timeout
            // arrives as an IOException subtype and is handled by the catches below.
            HttpConnectionParams.setSoTimeout(httpclient.getParams(), 15000);
            HttpConnectionParams.setConnectionTimeout(httpclient.getParams(), 15000);

            HttpPost request = new HttpPost(url);
            // The body is encoded as UTF-8; the content type is set separately on the entity.
            StringEntity entity = new StringEntity(jsonRequestData, "UTF-8");
            entity.setContentEncoding("UTF-8");
            entity.setContentType("application/json");
            request.setEntity(entity);

            // No status code is inspected, so whatever body the server sends back is returned as
            // the result.
            HttpResponse httpresponse = httpclient.execute(request);

            InputStream in = httpresponse.getEntity().getContent();
            // No charset is passed, so the reader decodes with the platform default.
            BufferedReader r = new BufferedReader(new InputStreamReader(in));
            StringBuilder total = new StringBuilder();
            String line;
            // readLine drops line endings, so a multi-line response is joined without newlines;
            // JSON still parses, since raw newlines can only sit between tokens.
            while ((line = r.readLine()) != null) {
                total.append(line);
            }
            String result = total.toString();

            AdsLogger.Log(String.format("RESPONSE: %s", result));

            return result;
        } catch (UnsupportedEncodingException ex) {
            throw new ServerException(ex.getMessage(), ex);
        } catch (ClientProtocolException ex) {
            throw new ServerException(ex.getMessage(), ex);
        } catch (UnknownHostException ex) {
            // This case keeps only a formatted message and drops the original exception as cause.
            throw new ServerException(String.format("Unknown host: %s", ex.getMessage()));
        } catch (IOException ex) {
            throw new ServerException(ex.getMessage(), ex);
        } catch (Exception ex) {
            // Catches runtime failures too, such as an unparsable URL, so they also surface as
            // ServerException.
            throw new ServerException(ex.getMessage(), ex);
        } finally {
            // Runs after the body has been fully read or after a failure, releasing the connection
            // in both cases.
            httpclient.getConnectionManager().shutdown();
        }
    }
}
