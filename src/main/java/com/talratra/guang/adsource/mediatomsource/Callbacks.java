package com.talratra.guang.adsource.mediatomsource;

import com.android.volley.VolleyError;

/**
 * 网络请求回调
 */
public final class Callbacks {
    private Callbacks() {
    }

    public interface ResponseListener<T> {
        void onResponse(T response);
    }

    public interface ErrorCallback {
        void onError(VolleyError error);
    }
}
