/*
 * Builds and sends an HTTP request through OkHttp from settings gathered by a builder, then logs
 * the outcome and hands it to the listeners inherited from BaseRequest. execute keeps the work off
 * the main thread. sendRequest first computes the Authorization header and wraps the listeners
 * with timing and logging through createListeners. It then encodes the body according to the
 * rawBody, plainJson and compressed flags, attaches timeout and retry tags taken from the retry
 * policy, and enqueues the call. A response with a body goes to parseResponse, which subclasses
 * override to produce T, and failures go to the error callback through NetUtils.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ReflectUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * T is the parsed response type; the flags below are copied from the builder once and are final
 * afterwards.
 */
public class NetRequest<T> extends BaseRequest<NetRequest<T>, T> {
    /**
     * When true and rawBody is false, the body bytes pass through ByteCodec.compress, and in every
     * case a Content-Encoding header is added.
     */
    public final boolean compressed; 
    /**
     * When true, params are sent as their toString text, skipping buildParams, Convert.encode and
     * compression.
     */
    public final boolean rawBody;
    /**
     * When true and rawBody is false, the body is sent as JSON text instead of going through
     * Convert.encode.
     */
    public final boolean plainJson;
    /**
     * When true, no Authorization header is attached, though authorization(false) is still
     * computed in sendRequest.
     */
    public final boolean noAuth;
    public final Callbacks.ResponseListener<T> listener;

    public NetRequest(final Builder<T, ?> builder) {
        super(builder);
        this.plainJson = Builder.getPlainJson(builder);
        this.noAuth = Builder.getNoAuth(builder);
        this.rawBody = Builder.getRawBody(builder);
        this.compressed = Builder.getCompressed(builder);
        this.listener = Builder.getListener(builder);
    }


    /**
     * time is the elapsedRealtime captured in createListeners, so the logged figure is the round
     * trip in milliseconds; the response reaches responseListener only when one is set.
     */
    private void deliverResponse(long time, String tag, String header, T response) {
        if (Logger4.isEnabled()) {
            Logger4.log("ygsdk_NET_REQUEST", "============================");
            Logger4.log("ygsdk_NET_REQUEST", "拿到结果，耗时 " + (SystemClock.elapsedRealtime() - time), 2);
            Logger4.log("ygsdk_NET_REQUEST", "Method:" + methodType + " --> " + tag);
            Logger4.log("ygsdk_NET_REQUEST", "RequestUrl:" + url);
            Logger4.log("ygsdk_NET_REQUEST", "RequestData:" + (params != null ? params.toString() : ""));
            Logger4.log("ygsdk_NET_REQUEST", "hearerStr:" + header);
            Logger4.log("ygsdk_NET_REQUEST", "Response:" + (response != null ? response.toString() : ""));
            Logger4.log("ygsdk_NET_REQUEST", "============================");
        }
        if(this.responseListener != null) {
            this.responseListener.onResponse(response);
        }
    }


    /**
     * Mirrors deliverResponse, logging the error message in place of the response and then calling
     * errorListener if it is non-null.
     */
    private void deliverError(long time, String tag, String header, VolleyError error) {
        if (Logger4.isEnabled()) {
            Logger4.log("ygsdk_NET_REQUEST", "============================");
            Logger4.log("ygsdk_NET_REQUEST", "拿到结果，耗时 " + (SystemClock.elapsedRealtime() - time), 2);
            Logger4.log("ygsdk_NET_REQUEST", "Method:" + methodType + " --> " + tag);
            Logger4.log("ygsdk_NET_REQUEST", "RequestUrl:" + url);
            Logger4.log("ygsdk_NET_REQUEST", "RequestData:" + (params != null ? params.toString() : ""));
            Logger4.log("ygsdk_NET_REQUEST", "hearerStr:" + header);
            Logger4.log("ygsdk_NET_REQUEST", "Response:" + (error != null ? error.getMessage() : ""));
            Logger4.log("ygsdk_NET_REQUEST", "============================");
        }
        if (this.errorListener != null) {
            this.errorListener.onError(error);
        }
    }

    @Override
    public Request<?> createRequest(String header, JSONObject params) {
        return new VolleyJsonRequest(this.methodType, this.url, buildParams(), null, errorListener);
    }


    /**
     * When the calling thread's looper is the main looper, sending is posted to TaskExecutor; on
     * any other thread, including one without a looper where myLooper is null, sendRequest runs
     * synchronously on the caller.
     */
    @Override
    public void execute() {
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            TaskExecutor.post(this::sendRequest);
        } else {
            sendRequest();
        }
    }


    /**
     * The start time is taken once here, so both returned callbacks measure from the same moment;
     * the first element wraps deliverResponse and the second wraps deliverError. When paramArray
     * is set, it is logged instead of params.
     */
    public Pair<Callbacks.ResponseListener<T>, Callbacks.ErrorCallback> createListeners(String header, String tag) {
        final long time = SystemClock.elapsedRealtime();
        Callbacks.ResponseListener<T> finalListener = response -> {
            deliverResponse(time, tag, header, response);
        };
        Callbacks.ErrorCallback finalErrorListener = error -> {
            deliverError(time, tag, header, error);
        };
        if(Logger4.isEnabled()) {
            Logger4.log("ygsdk_NET_REQUEST", "============================", 2);
            Logger4.log("ygsdk_NET_REQUEST", "发起请求okhttp", 2);
            Logger4.log("ygsdk_NET_REQUEST", "Method:" + methodType + " --> " + tag, 2);
            Logger4.log("ygsdk_NET_REQUEST", "RequestUrl:" + url, 2);
            if(this.paramArray != null) {
                Logger4.log("ygsdk_NET_REQUEST", "RequestArray:" + (paramArray != null ? paramArray.toString() : ""), 2);
            } else {
                Logger4.log("ygsdk_NET_REQUEST", "RequestData:" + (params != null ? params.toString() : ""), 2);
            }
            Logger4.log("ygsdk_NET_REQUEST", "hearerStr:" + header, 2);
            Logger4.log("ygsdk_NET_REQUEST", "============================", 2);
        }
        return new Pair<>(finalListener, finalErrorListener);
    }

    @WorkerThread
    public void sendRequest() {
        // Any exception while building the request, including from authorization or body encoding,
        // is caught and sent to errorListener rather than thrown to the caller.
        try {
            String header = authorization(false);
            String tag = NetUtils.methodName(this.methodType);
            final Pair<Callbacks.ResponseListener<T>, Callbacks.ErrorCallback> pair = createListeners(header, tag);
            final Callbacks.ResponseListener<T> listener = pair.first;
            final Callbacks.ErrorCallback errorListener = pair.second;
            // The same object is later handed to parseResponse as the params that were sent.
            JSONObject body = this.rawBody ? params : buildParams();
            okhttp3.Request.Builder reqBuilder = new okhttp3.Request.Builder().url(this.url);
            // Only POST, PUT and PATCH carry a body; other methods get a null body, which OkHttp
            // requires for GET and HEAD.
            if (methodType == Request.Method.POST || methodType == Request.Method.PUT || methodType == Request.Method.PATCH) {
                MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
                if (this.rawBody) {
                    reqBuilder.method(tag, RequestBody.create(mediaType, body.toString()));
                } else {
                    // Encoding happens before compression, so ByteCodec.compress works on the
                    // UTF-8 bytes of the already encoded string.
                    String str = plainJson ? body.toString() : com.talratra.guang.convert.Convert.encode(body.toString());
                    reqBuilder.method(tag, compressed ? RequestBody.create(mediaType, ByteCodec.compress(str.getBytes(StandardCharsets.UTF_8))) : RequestBody.create(mediaType, str));
                }
            } else {
                reqBuilder.method(tag, null);
            }
            Headers.Builder headersBuilder = new Headers.Builder()
                    .add("timeout", "3000")
                    .add("retry", "4");
            if (!noAuth) {
                // addUnsafeNonAscii accepts non-ASCII characters in the header value, which
                // Headers.Builder.add would reject.
                headersBuilder.addUnsafeNonAscii("Authorization", header);
            }
            if (compressed) {
                headersBuilder.add("Content-Encoding", "xmzip");
            }
            if (retryPolicy != null) {
                // A positive current timeout is passed to the client as a TimeoutTag; zero or
                // negative sets no tag.
                if ( retryPolicy.getCurrentTimeout() > 0) {
                    reqBuilder.tag(NetUtils.TimeoutTag.class, new NetUtils.TimeoutTag(retryPolicy.getCurrentTimeout()));
                }
                // The retry count is read by reflection from the policy's mMaxNumRetries field,
                // and if that read throws, the fallback of 1 stays. For example, a policy with 2
                // retries and a multiplier of 1.5 yields RetryTag(2, 1.5), while a null or
                // non-positive count adds no tag.
                Integer mMaxNumRetries = 1;
                try {
                    mMaxNumRetries = ReflectUtils.reflect(retryPolicy).field("mMaxNumRetries").get();
                } catch (Throwable ignored) {
                }
                if (mMaxNumRetries != null && mMaxNumRetries > 0) {
                    reqBuilder.tag(NetUtils.RetryTag.class, new NetUtils.RetryTag(mMaxNumRetries, retryPolicy.getBackoffMultiplier()));
                }
            }
            reqBuilder.headers(headersBuilder.build());
            // The call runs asynchronously, and onFailure receives transport errors such as I/O
            // failures.
            NetUtils.client().newCall(reqBuilder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    NetUtils.reportFailure(errorListener, e);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // A missing body is reported as error code -1 and parseResponse is not called.
                    if (response.body() == null) {
                        NetUtils.errorWithCode(errorListener, -1, "response.body()为空");
                        return;
                    }
                    // Anything thrown by parseResponse is caught here and reported to the
                    // request's errorListener field, so it does not escape into OkHttp's callback
                    // thread.
                    try {
                        parseResponse(response.body(), body, listener, errorListener);
                    } catch (Throwable e) {
                        NetUtils.reportFailure(NetRequest.this.errorListener, e);
                    }
                }
            });
        } catch (Throwable e) {
            NetUtils.reportFailure(this.errorListener, e);
        }
    }


    /**
     * Subclasses override this to turn the body into T and call listener or errorListener; the
     * base version does nothing, so no callback fires for a response that has a body.
     */
    public void parseResponse(@NonNull ResponseBody responseBody, JSONObject params, Callbacks.ResponseListener<T> listener, Callbacks.ErrorCallback errorListener) throws Throwable {
    }

    /**
     * InstBuilder is the concrete subclass, so every with* method returns it and calls can be
     * chained; all flags start as false.
     */
    public static abstract class Builder<T, InstBuilder extends Builder<T, InstBuilder>> extends BaseRequest.Builder<NetRequest<T>, T> {
        private boolean compressed = false;
        private boolean rawBody = false;
        private boolean noAuth = false;
        private boolean plainJson = false;
        private Callbacks.ResponseListener<T> listener;

        public Builder(Context ctx, RequestQueue queue) {
            super(ctx, queue);
        }

        /**
         * Fills in an empty params object when none was set, then rejects a builder with no URL by
         * throwing IllegalArgumentException.
         */
        public void prepare() {
            if (params == null) {
                params = new JSONObject();
            }
            if(this.url == null) {
                throw new IllegalArgumentException("Net request argument is null");
            }
        }

        /**
         * With this set, sendRequest skips buildParams, encoding and compression of the body.
         */
        public InstBuilder withRawBody() {
            this.rawBody = true;
            return (InstBuilder)this;
        }

        public InstBuilder withoutAuth() {
            this.noAuth = true;
            return (InstBuilder)this;
        }

        public InstBuilder withPlainJson() {
            this.plainJson = true;
            return (InstBuilder)this;
        }

        public InstBuilder withListener(Callbacks.ResponseListener<T> listener) {
            this.listener = listener;
            return (InstBuilder)this;
        }

        public InstBuilder withCompression() {
            this.compressed = true;
            return (InstBuilder)this;
        }

        /**
         * These static accessors let the NetRequest constructor copy the builder's private
         * settings.
         */
        public static boolean getPlainJson(Builder builder) {
            return builder.plainJson;
        }

        public static boolean getNoAuth(Builder builder) {
            return builder.noAuth;
        }

        public static boolean getRawBody(Builder builder) {
            return builder.rawBody;
        }

        public static boolean getCompressed(Builder builder) {
            return builder.compressed;
        }

        public static Callbacks.ResponseListener getListener(Builder builder) {
            return builder.listener;
        }
    }
}
