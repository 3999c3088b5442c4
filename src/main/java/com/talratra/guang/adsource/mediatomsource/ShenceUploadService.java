/*
 * Sends analytics data to the server's upload endpoints through the shared request builder.
 * uploadUserProperties and uploadUserPropertyCreate post the properties under "params" to the same
 * path, and the second also sets "create" to true. uploadEvent posts to a separate path with the
 * properties encoded into "body". Each request uses the same retry policy and passes results
 * straight to the caller's listeners.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策数据上报模块
 */
public class ShenceUploadService extends BaseNetController {

    /**
     * Used only as the debug log tag for request payloads.
     */
    private static final String dummy = "ygsdk_INNER_SENSORS_DATA";

    public ShenceUploadService(Context context) {
        super(context);
    }

    @Override
    public String getServiceName() {
        return "commerce_shence_service";
    }

    /**
     * 用户属性上报
     *
     * @param properties         用户属性
     * @param responseListener   访问回调
     * @param nonNullErrListener 访问失败回调
     */
    public void uploadUserProperties(JSONObject properties, Callbacks.ResponseListener<JSONObject> responseListener, Callbacks.ErrorCallback nonNullErrListener) {
        final String url = buildUrl("/api/common/uploadShenceUserProperty");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("params", properties);
        } catch (JSONException e) {
            // A put failure is only printed; the request still goes out with whatever the object
            // holds.
            e.printStackTrace();
        }
        Logger4.debug(dummy, JsonLogFormatter.format(jsonObject.toString()));

        // Volley policy: 15000 ms first timeout, one retry and backoff multiplier 1, so the retry
        // waits 15000 + 15000 × 1 = 30000 ms.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                15000,
                1,
                1.0F
        );

        ((NetRequest) requestBuilder()
                .url(url)
                .json(jsonObject)
                .retryPolicy(retryPolicy)
                .success(responseListener)
                .fail(nonNullErrListener)
                .method(1)
                .build())
                .request();
    }

    public void uploadUserPropertyCreate(JSONObject properties, Callbacks.ResponseListener<JSONObject> responseListener, Callbacks.ErrorCallback nonNullErrListener) {
        final String url = buildUrl("/api/common/uploadShenceUserProperty");
        JSONObject jsonObject = new JSONObject();
        try {
            // "create" is the only difference from uploadUserProperties; both target the same
            // endpoint.
            jsonObject.put("create", true);
            jsonObject.put("params", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger4.debug(dummy, JsonLogFormatter.format(jsonObject.toString()));

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                15000,
                1,
                1.0F
        );

        ((NetRequest) requestBuilder()
                .url(url)
                .json(jsonObject)
                .retryPolicy(retryPolicy)
                .success(responseListener)
                .fail(nonNullErrListener)
                .method(1)
                .build())
                .request();
    }

    public void uploadEvent(String eventName, JSONObject properties, Callbacks.ResponseListener<JSONObject> responseListener, Callbacks.ErrorCallback nonNullErrListener) {
        final String url = buildUrl("/api/common/uploadShenceData");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventName", eventName);
            // With null properties only eventName is sent, with neither body nor flag.
            if (properties != null) {
                // flag is put only after the encoded body has been written.
                jsonObject.put("body", com.talratra.guang.convert.Convert.encode(properties.toString()));
                jsonObject.put("flag", true);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // If encoding or any put throws, the raw properties are also placed under "params"; a
            // body that was already written stays in place.
            try {
                jsonObject.put("params", properties);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        // The log shows the raw properties, not the encoded body, and is written only when this
        // logging switch is on and properties exist.
        if (AdSdk.isShenceLogEnabled() && properties != null) {
            try {
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("eventName", eventName);
                jsonObject2.put("properties", properties);
                Logger4.debug(dummy, JsonLogFormatter.format(jsonObject2.toString()));
            } catch (Exception e) {

            }
        }

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                15000,
                1,
                1.0F
        );

        ((NetRequest) requestBuilder()
                .url(url)
                .json(jsonObject)
                .retryPolicy(retryPolicy)
                .success(responseListener)
                .fail(nonNullErrListener)
                .method(1)
                .build())
                .request();
    }
}
