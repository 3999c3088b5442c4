/*
 * A GET request whose response reaches the listener as the raw body text. newBuilder creates a
 * builder with no request queue, and build calls prepare before it constructs the request.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 请求结果为字符串
 */
public class StringJsonRequest extends NetRequest<String>{

    public StringJsonRequest(StringJsonRequestBuilder builder) {
        super(builder);
        // Set after super, so GET replaces whatever the base constructor chose.
        methodType = Request.Method.GET;
    }

    public static StringJsonRequestBuilder newBuilder(Context context) {
        return new StringJsonRequestBuilder(context, null);
    }

    @Override
    public void parseResponse(@NonNull ResponseBody responseBody, JSONObject response, Callbacks.ResponseListener<String> realListener, Callbacks.ErrorCallback errorCallback) throws Throwable {
        super.parseResponse(responseBody, response, realListener, errorCallback);
        if (realListener != null) {
            // The body is read on the calling thread, and only the resulting String is posted
            // through AdThreadRunner. With no listener nothing is read.
            String str = responseBody.string();
            AdThreadRunner.post(() -> realListener.onResponse(str));
        }
    }

    public static class StringJsonRequestBuilder extends NetRequest.Builder<String, StringJsonRequestBuilder> {

        public StringJsonRequestBuilder(Context context, RequestQueue mQueue) {
            super(context, mQueue);
        }

        @Override
        public StringJsonRequest build(){
            prepare();
            StringJsonRequest request = new StringJsonRequest(this);
            return request;
        }

    }
}
