package com.talratra.guang.adsource.mediatomsource;

import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * Volley 的 JSON 请求，回调用本 SDK 的 Callbacks 接口。
 */
public class VolleyJsonRequest extends JsonObjectRequest {

    public VolleyJsonRequest(int method, String url, JSONObject body,
                             Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorCallback errorListener) {
        super(method, url, body,
                response -> {
                    if (listener != null) {
                        listener.onResponse(response);
                    }
                },
                error -> {
                    if (errorListener != null) {
                        errorListener.onError(error);
                    }
                });
    }
}
