package com.talratra.guang.adsource.mediatomsource;

/**
 * Volley 的字符串请求，回调用本 SDK 的 Callbacks 接口。
 */
public class StringRequest extends com.android.volley.toolbox.StringRequest {

    public StringRequest(int method, String url, Callbacks.ResponseListener<String> listener,
                         Callbacks.ErrorCallback errorListener) {
        super(method, url,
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
