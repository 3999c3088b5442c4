package com.talratra.guang.adsource.mediatomsource;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * OkHttp 请求的公共部分：共用的客户端（按请求 tag 设置超时与重试，隐私协议同意前不发请求）、方法名与错误回调。
 */
public final class NetUtils {

    private static volatile OkHttpClient client;

    private NetUtils() {
    }

    /** 单个请求的超时（毫秒） */
    public static final class TimeoutTag {
        public final int timeoutMs;

        public TimeoutTag(int timeoutMs) {
            this.timeoutMs = timeoutMs;
        }
    }

    /** 单个请求的重试次数与退避倍数 */
    public static final class RetryTag {
        public final int maxRetries;
        public final float backoffMultiplier;

        public RetryTag(int maxRetries, float backoffMultiplier) {
            this.maxRetries = maxRetries;
            this.backoffMultiplier = backoffMultiplier;
        }
    }

    public static OkHttpClient client() {
        if (client == null) {
            synchronized (NetUtils.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .addInterceptor(NetUtils::intercept)
                            .build();
                }
            }
        }
        return client;
    }

    private static Response intercept(Interceptor.Chain chain) throws IOException {
        if (!AppManager.getInstance().isPrivacyAgreed()) {
            throw new IOException("privacy not agreed");
        }
        okhttp3.Request request = chain.request();
        TimeoutTag timeout = request.tag(TimeoutTag.class);
        if (timeout != null) {
            chain = chain.withConnectTimeout(timeout.timeoutMs, TimeUnit.MILLISECONDS)
                    .withReadTimeout(timeout.timeoutMs, TimeUnit.MILLISECONDS)
                    .withWriteTimeout(timeout.timeoutMs, TimeUnit.MILLISECONDS);
        }
        RetryTag retry = request.tag(RetryTag.class);
        int retries = retry != null ? retry.maxRetries : 0;
        IOException last = null;
        for (int i = 0; i <= retries; i++) {
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                last = e;
            }
        }
        throw last;
    }

    public static String methodName(int method) {
        switch (method) {
            case Request.Method.POST:
                return "POST";
            case Request.Method.PUT:
                return "PUT";
            case Request.Method.DELETE:
                return "DELETE";
            case Request.Method.HEAD:
                return "HEAD";
            case Request.Method.OPTIONS:
                return "OPTIONS";
            case Request.Method.TRACE:
                return "TRACE";
            case Request.Method.PATCH:
                return "PATCH";
            default:
                return "GET";
        }
    }

    /** 在主线程把异常交给错误回调 */
    public static void reportFailure(Callbacks.ErrorCallback errorListener, Throwable e) {
        if (errorListener == null) {
            return;
        }
        VolleyError error = e instanceof VolleyError ? (VolleyError) e : new VolleyError(e);
        AdThreadRunner.post(() -> errorListener.onError(error));
    }

    /** 在主线程回调一个带状态码的错误 */
    public static void errorWithCode(Callbacks.ErrorCallback errorListener, int code, String message) {
        if (errorListener == null) {
            return;
        }
        NetworkResponse response = new NetworkResponse(code, message.getBytes(StandardCharsets.UTF_8), false, 0,
                Collections.emptyList());
        AdThreadRunner.post(() -> errorListener.onError(new VolleyError(response)));
    }
}
