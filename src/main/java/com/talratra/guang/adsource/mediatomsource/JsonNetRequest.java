package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.RequestQueue;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 结果为 JSON 对象的请求（HttpClient 与各 NetController 用它）
 */
public class JsonNetRequest extends NetRequest<JSONObject> {

    public JsonNetRequest(Builder builder) {
        super(builder);
    }

    @Override
    public void parseResponse(@NonNull ResponseBody responseBody, JSONObject params, Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorCallback errorListener) throws Throwable {
        JSONObject result = new JSONObject(responseBody.string());
        if (listener != null) {
            AdThreadRunner.post(() -> listener.onResponse(result));
        }
    }

    public static class Builder extends NetRequest.Builder<JSONObject, Builder> {

        public Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        @Override
        public JsonNetRequest build() {
            prepare();
            return new JsonNetRequest(this);
        }
    }
}
