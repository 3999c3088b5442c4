package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * func : 字符串请求封装
 */
public final class StringNetRequest extends BaseRequest<StringNetRequest, String> {
    public StringNetRequest(BaseRequest.Builder<StringNetRequest, String> builder) {
        super(builder);
    }

    private void handleResponse(String hearerStr, String response) {
        if (Logger4.isDebug()) {
            Logger4.log("ygsdk_NET_REQUEST", "============================");
            Logger4.log("ygsdk_NET_REQUEST", "拿到结果");
            Logger4.log("ygsdk_NET_REQUEST", "Method:" + methodType);
            Logger4.log("ygsdk_NET_REQUEST", "RequestUrl:" + url);
            Logger4.log("ygsdk_NET_REQUEST", "RequestData:" + (params != null ? params.toString() : ""));
            Logger4.log("ygsdk_NET_REQUEST", "hearerStr:"+hearerStr);
            Logger4.log("ygsdk_NET_REQUEST", "Response:" + (response != null ? response.toString() : ""));
            Logger4.log("ygsdk_NET_REQUEST", "============================");
        }
        Callbacks.ResponseListener<String> responseListener = this.responseListener;
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
    }

    private void handleError(String hearerStr, VolleyError error) {
        if (Logger4.isDebug()) {
            Logger4.log("ygsdk_NET_REQUEST", "============================");
            Logger4.log("ygsdk_NET_REQUEST", "拿到结果");
            Logger4.log("ygsdk_NET_REQUEST", "Method:" + methodType);
            Logger4.log("ygsdk_NET_REQUEST", "RequestUrl:" + url);
            Logger4.log("ygsdk_NET_REQUEST", "RequestData:" + (params != null ? params.toString() : ""));
            Logger4.log("ygsdk_NET_REQUEST", "hearerStr:"+hearerStr);
            Logger4.log("ygsdk_NET_REQUEST", "Response:" + (error != null ? error.getMessage() : ""));
            Logger4.log("ygsdk_NET_REQUEST", "============================");
        }
        Callbacks.ErrorCallback errorCallback = this.errorListener;
        if (errorCallback != null) {
            errorCallback.onError(error);
        }
    }

    public static BaseRequest.Builder<StringNetRequest, String> newBuilder(Context context) {
        return new StringNetRequest.Builder(context, RequestQueueProvider.getRequestQueue(context));
    }

    @Override
    public Request<?> createRequest( String hearerStr,JSONObject requestData) {
        Callbacks.ResponseListener<String> listener =  response->{
            handleResponse(hearerStr,response);
        };
        Callbacks.ErrorCallback error = volleyError->{
            handleError(hearerStr,volleyError);
        };
        return new StringRequest(Request.Method.GET, this.url, listener, error);
    }

    public static class Builder extends BaseRequest.Builder<StringNetRequest, String> {
        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public StringNetRequest build() {
            if (this.url == null) {
                throw new IllegalArgumentException("Net request argument is null");
            } else {
                return new StringNetRequest(this);
            }
        }
    }
}
