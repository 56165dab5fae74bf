/*
 * Each of the four static calls wraps one NetworkUtils method in a Request and starts a new
 * AsyncCall, because an AsyncTask instance can run only once. doInBackground parses every answer
 * with the same code, so impression, click and report answers also arrive as a BannerResponse.
 * onPostExecute then hands that response to the callback, and nothing stays in this class after
 * the task ends.
 */
package com.evvavo.sdk.android.datasource;

import android.content.Context;
import android.os.AsyncTask;

import com.evvavo.sdk.android.datasource.jsonworkers.BannerJsonWorker;
import com.evvavo.sdk.android.datasource.responce.BannerResponse;
import com.evvavo.sdk.android.datasource.responce.BaseResponse;
import com.evvavo.sdk.android.datasource.server.ExternalBannerStatus;
import com.evvavo.sdk.android.datasource.server.NetworkUtils;
import com.evvavo.sdk.android.datasource.server.ServerException;
import com.evvavo.sdk.android.view.BannerConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one NetworkUtils request off the UI thread and hands its answer, read into a
 * BannerResponse, to the callback on the UI thread. A failed request or an unreadable answer
 * arrives as a response with status ERROR and the failure's message.
 */
public class AsyncCall extends AsyncTask<Void, Void, BaseResponse> {

    /**
     * Holds the network call so that it runs later on the worker thread; ServerException is the
     * only checked failure it may raise.
     */
    private interface Request {
        String send() throws ServerException;
    }

    private final Request request;
    private final ICallbackResponse callback;

    private AsyncCall(Request request, ICallbackResponse callback) {
        this.request = request;
        this.callback = callback;
    }

    public static void getBanner(final BannerConfiguration config, final Context context, ICallbackResponse callback) {
        // execute() uses AsyncTask's default serial executor, so requests from all AsyncCalls run
        // one at a time in the order they were started.
        new AsyncCall(new Request() {
            @Override
            public String send() throws ServerException {
                return NetworkUtils.getInstance().getBanner(config, context);
            }
        }, callback).execute();
    }

    public static void impression(final BannerConfiguration config, final Context context, ICallbackResponse callback) {
        new AsyncCall(new Request() {
            @Override
            public String send() throws ServerException {
                return NetworkUtils.getInstance().impression(config, context);
            }
        }, callback).execute();
    }

    public static void click(final BannerConfiguration config, final Context context, ICallbackResponse callback) {
        new AsyncCall(new Request() {
            @Override
            public String send() throws ServerException {
                return NetworkUtils.getInstance().click(config, context);
            }
        }, callback).execute();
    }

    public static void externalReport(final String adId, final ExternalBannerStatus status, final BannerConfiguration config,
                                      final Context context, ICallbackResponse callback) {
        new AsyncCall(new Request() {
            @Override
            public String send() throws ServerException {
                return NetworkUtils.getInstance().externalReport(adId, status, config, context);
            }
        }, callback).execute();
    }

    @Override
    protected BaseResponse doInBackground(Void... params) {
        // Created before the request so that even a failure yields a response, as
        // ICallbackResponse promises.
        BannerResponse response = new BannerResponse();
        try {
            // A body that is not a JSON object throws JSONException here and ends in the catch
            // below.
            JSONObject answer = new JSONObject(request.send());
            // Missing keys do not throw: optString and optInt fall back to their defaults, and the
            // two-argument calls give null.
            response.responseStatus = answer.optString("responseStatus");
            response.message = answer.optString("message", null);
            response.errorCode = answer.optInt("errorCode");
            response.token = answer.optString("token", null);
            JSONObject banner = answer.optJSONObject("banner");
            // banner and externalBannerInfo are optional; each is read only when it is present as
            // an object.
            if (banner != null) {
                response.banner = BannerJsonWorker.loadBanner(banner);
            }
            JSONObject externalBannerInfo = answer.optJSONObject("externalBannerInfo");
            if (externalBannerInfo != null) {
                response.externalBannerInfo = BannerJsonWorker.loadExternalBanner(externalBannerInfo);
            }
        } catch (ServerException | JSONException e) {
            // Fields set before the failure stay as they were; only the status and the message are
            // overwritten.
            response.responseStatus = BaseResponse.RESPONSE_STATUS_ERROR;
            response.message = e.getMessage();
        }
        return response;
    }

    @Override
    protected void onPostExecute(BaseResponse response) {
        // Runs on the UI thread, so the callback may touch views directly.
        callback.onResponse(response);
    }
}
