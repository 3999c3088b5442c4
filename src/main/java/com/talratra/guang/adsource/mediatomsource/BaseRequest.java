package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网络请求基类：地址、方法、参数、回调与重试策略由 Builder 设置。
 * 请求只在用户同意隐私协议后发出，之前直接回调失败。
 */
public abstract class BaseRequest<R extends BaseRequest<R, T>, T> {
    public final Context context;
    public final RequestQueue queue;
    public int methodType;
    public final String url;
    public final JSONObject params;
    public JSONArray paramArray;
    public final Callbacks.ResponseListener<T> responseListener;
    public final Callbacks.ErrorCallback errorListener;
    public final DefaultRetryPolicy retryPolicy;

    public BaseRequest(Builder<R, T> builder) {
        this.context = builder.context;
        this.queue = builder.queue;
        this.methodType = builder.methodType;
        this.url = builder.url;
        this.params = builder.params;
        this.responseListener = builder.responseListener;
        this.errorListener = builder.errorListener;
        this.retryPolicy = builder.retryPolicy;
    }

    /** 请求头 Authorization：公共参数（应用与设备信息）的 JSON 文本 */
    public String authorization(boolean encode) {
        String header = UrlBuilder.buildBaseParams(context).toString();
        return encode ? com.talratra.guang.convert.Convert.encode(header) : header;
    }

    /** 请求体：调用方参数，没有时为空对象 */
    public JSONObject buildParams() {
        return params != null ? params : new JSONObject();
    }

    public abstract Request<?> createRequest(String header, JSONObject params);

    public void execute() {
        if (!AppManager.getInstance().isPrivacyAgreed()) {
            NetUtils.errorWithCode(errorListener, -1, "privacy not agreed");
            return;
        }
        Request<?> request = createRequest(authorization(false), buildParams());
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        (queue != null ? queue : RequestQueueProvider.getRequestQueue(context)).add(request);
    }

    public void request() {
        execute();
    }

    public abstract static class Builder<R extends BaseRequest<R, T>, T> {
        protected final Context context;
        protected final RequestQueue queue;
        protected String url;
        protected JSONObject params;
        protected int methodType = Request.Method.GET;
        protected Callbacks.ResponseListener<T> responseListener;
        protected Callbacks.ErrorCallback errorListener;
        protected DefaultRetryPolicy retryPolicy;

        public Builder(Context context, RequestQueue queue) {
            this.context = context != null ? context.getApplicationContext() : null;
            this.queue = queue;
        }

        public Builder<R, T> url(String url) {
            this.url = url;
            return this;
        }

        public Builder<R, T> json(JSONObject params) {
            this.params = params;
            return this;
        }

        public Builder<R, T> method(int methodType) {
            this.methodType = methodType;
            return this;
        }

        public Builder<R, T> success(Callbacks.ResponseListener<T> listener) {
            this.responseListener = listener;
            return this;
        }

        public Builder<R, T> fail(Callbacks.ErrorCallback errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder<R, T> retryPolicy(DefaultRetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        /** 失败后最多重试 maxRetries 次（默认超时与退避） */
        public Builder<R, T> retry(int maxRetries) {
            this.retryPolicy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, maxRetries,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            return this;
        }

        public abstract R build();

        /** 同 {@link #success} */
        public Builder<R, T> onResponse(Callbacks.ResponseListener<T> listener) {
            return success(listener);
        }

        /** 同 {@link #fail} */
        public Builder<R, T> onError(Callbacks.ErrorCallback errorListener) {
            return fail(errorListener);
        }

        /** 同 {@link #method} */
        public Builder<R, T> setMethod(int methodType) {
            return method(methodType);
        }

        /** 同 {@link #retryPolicy} */
        public Builder<R, T> setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            return retryPolicy(retryPolicy);
        }

        /** 同 {@link #json} */
        public Builder<R, T> body(JSONObject params) {
            return json(params);
        }

        /** 同 {@link #success} */
        public Builder<R, T> listener(Callbacks.ResponseListener<T> listener) {
            return success(listener);
        }

        /** 同 {@link #fail} */
        public Builder<R, T> errorListener(Callbacks.ErrorCallback errorListener) {
            return fail(errorListener);
        }
    }
}
