package com.talratra.guang.adsource.mediatomsource;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.VolleyError;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 侧的 JSON POST 请求：地址 = UrlBuilder.getHost() + path，请求体为带签名的公共参数 + 业务参数，
 * 回调在主线程
 */
public final class SdkHttp {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private SdkHttp() {
    }

    public static void post(String path, JSONObject data,
                            Callbacks.ResponseListener<JSONObject> listener,
                            Callbacks.ErrorCallback errorCallback) {
        JSONObject body;
        try {
            body = new JSONObject(AdSdk.buildRequestParams(AdSdk.getApplication()));
            if (data != null) body.put("data", data);
        } catch (JSONException e) {
            fail(errorCallback, e.getMessage());
            return;
        }
        Request request;
        try {
            request = new Request.Builder()
                    .url(UrlBuilder.getHost() + path)
                    .post(RequestBody.create(body.toString(), JSON))
                    .build();
        } catch (IllegalArgumentException e) {
            // 未配置服务器地址
            fail(errorCallback, e.getMessage());
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(errorCallback, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful() || responseBody == null) {
                        fail(errorCallback, "http " + response.code());
                        return;
                    }
                    JSONObject json = new JSONObject(responseBody.string());
                    if (listener != null) MAIN.post(() -> listener.onResponse(json));
                } catch (Exception e) {
                    fail(errorCallback, e.getMessage());
                }
            }
        });
    }

    private static void fail(Callbacks.ErrorCallback errorCallback, String msg) {
        if (errorCallback != null) MAIN.post(() -> errorCallback.onError(new VolleyError(msg)));
    }
}
