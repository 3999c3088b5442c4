package com.elravo.sdk.common.net.request;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 用 OkHttp 发出 NetRequest。地址为空或不是 http(s) 时直接回调失败，不发请求。
 */
public class NetRequestBuilder {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public NetCall newCall(@NonNull NetRequest request) {
        return new NetCall(request);
    }

    public static final class NetCall {
        private final NetRequest request;

        NetCall(NetRequest request) {
            this.request = request;
        }

        public void enqueue(@NonNull final NetRequestCallback callback) {
            String url = request.getUrl();
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                callback.onFailure(request, new NetError("invalid url: " + url));
                return;
            }
            Request.Builder builder = new Request.Builder().url(url);
            for (java.util.Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            if (request.isPost()) {
                String body = request.getBody();
                builder.post(RequestBody.create(body == null ? "" : body, JSON));
            }
            CLIENT.newCall(builder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    callback.onFailure(request, new NetError(e.getMessage(), e));
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    callback.onResponse(new NetResponse(request, response.code(), response.body()));
                }
            });
        }
    }
}
