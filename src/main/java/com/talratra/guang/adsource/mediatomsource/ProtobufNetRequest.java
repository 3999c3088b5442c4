/*
 * Sends a protobuf request message over OkHttp and hands the decoded protobuf response to the
 * caller's listener. A Builder collects the request message, a response template and two switches,
 * and build requires a url. send moves execute off the main looper. execute builds the body, the
 * Authorization header and the timeout and retry tags, then enqueues the call. The OkHttp callback
 * either parses the body directly into the template's type or unwraps a NetProtobuf.Response
 * envelope; parseAndDeliver posts the decoded message through AdThreadRunner, and failures go to
 * the error callback through NetUtils.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.blankj.utilcode.util.ReflectUtils;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ProtobufNetRequest<T extends Message> extends BaseRequest<ProtobufNetRequest<T>, T> {
    private final Message requestMessage;
    /**
     * Used only for its type: parseAndDeliver asks it for a builder and merges the response bytes
     * into that builder.
     */
    private final T responsePrototype;
    /**
     * When true, the whole response body is the response message; when false, the body is a
     * NetProtobuf.Response envelope whose code and data are checked.
     */
    private final boolean parseDirectly;
    /**
     * When true, no Authorization header is attached, though execute still calls
     * authorization(false) to build the header string it logs.
     */
    private final boolean skipAuthorization;

    public ProtobufNetRequest(Builder<T> builder) {
        super(builder);
        this.requestMessage = Builder.getRequestMessage(builder);
        this.responsePrototype = (T) Builder.getResponseTemplate(builder);
        this.parseDirectly = Builder.isParseDirectly(builder);
        this.skipAuthorization = Builder.isSkipAuthorization(builder);
    }

    @Override
    public Request<?> createRequest(String headerStr, JSONObject requestText) {
        // Builds a Volley ProtoRequest carrying the same method, url, request message, response
        // template and parse mode, wired to the plain listeners.
        return new ProtoRequests.ProtoRequest<>(this.methodType, this.url, headerStr, this.requestMessage, this.responsePrototype, this.parseDirectly, this.responseListener, this.errorListener);
    }

    public void send() {
        // On the main thread, execute is posted to TaskExecutor because it is marked as
        // worker-thread work; on any other thread, or a thread with no looper, it runs inline.
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            TaskExecutor.post(this::execute);
        } else {
            execute();
        }
    }

    public Pair<Callbacks.ResponseListener<T>, Callbacks.ErrorCallback> createResponseHandlers(String header, JSONObject response) {
        // Start time for the elapsed times that both wrappers log. execute creates the handlers
        // just before sending, so the logged time covers roughly the round trip plus parsing.
        long timeOutOfReponse = SystemClock.elapsedRealtime();

        // Wraps responseListener. When Logger4 debug is on, it logs the elapsed time, the request
        // and the response, then it forwards the result; with a null responseListener the result
        // is only logged.
        Callbacks.ResponseListener<T> wrappedListener = result -> {
            long consumed = SystemClock.elapsedRealtime() - timeOutOfReponse;
            if (Logger4.isDebug()) {
                Logger4.debug("ygsdk_NET_REQUEST", "============================");
                Logger4.trace("ygsdk_NET_REQUEST", "拿到结果，耗时 " + consumed, 2);
                Logger4.debug("ygsdk_NET_REQUEST", "Method:" + methodType);
                Logger4.debug("ygsdk_NET_REQUEST", "RequestUrl:" + url);
                String requestData = requestMessage != null ? JsonFormat.printToString(requestMessage) : "";
                Logger4.debug("ygsdk_NET_REQUEST", "RequestData:" + requestData);
                Logger4.debug("ygsdk_NET_REQUEST", "hearerStr:" + header);
                // Null results, and results whose class is AdAutoStrategyResponse or
                // AdAutoStrategyFileResponse, are not printed as JSON; a placeholder line is
                // logged instead.
                if (result != null && !result.getClass().getSimpleName().equals("AdAutoStrategyResponse") && !result.getClass().getSimpleName().equals("AdAutoStrategyFileResponse")) {
                    Logger4.debug("ygsdk_NET_REQUEST", "Response:" + JsonFormat.printToString(result));
                } else {
                    Logger4.debug("ygsdk_NET_REQUEST", "Response: 防止自动策略Response过长导致打印卡死，默认忽略输出Log");
                }
                Logger4.debug("ygsdk_NET_REQUEST", "============================");
            }
            if (responseListener != null) {
                responseListener.onResponse(result);
            }
        };

        // Same pattern for errors: when debug is on it logs the elapsed time and the error
        // message, then forwards to errorListener if one is set.
        Callbacks.ErrorCallback wrappedCallback = error -> {
            long consumedTimeForErrInMills = SystemClock.elapsedRealtime() - timeOutOfReponse;
            if (Logger4.isDebug()) {
                Logger4.debug("ygsdk_NET_REQUEST", "============================");
                Logger4.debug("ygsdk_NET_REQUEST", "拿到结果E，耗时 " + consumedTimeForErrInMills);
                Logger4.debug("ygsdk_NET_REQUEST", "Method:" + methodType);
                Logger4.debug("ygsdk_NET_REQUEST", "RequestUrl:" + url);
                String requestData = requestMessage != null ? JsonFormat.printToString(requestMessage) : "";
                Logger4.debug("ygsdk_NET_REQUEST", "RequestData:" + requestData);
                Logger4.debug("ygsdk_NET_REQUEST", "hearerStr:" + header);
                Logger4.debug("ygsdk_NET_REQUEST", "Response:" + (error != null ? error.getMessage() : ""));
                Logger4.debug("ygsdk_NET_REQUEST", "============================");
            }
            if (errorListener != null) {
                errorListener.onError(error);
            }
        };
        // Logs the outgoing request at the moment the handlers are created; when paramArray is
        // set, it is logged in place of the request message.
        if (Logger4.isDebug()) {
            Logger4.trace("ygsdk_NET_REQUEST","============================", 2);
            Logger4.trace("ygsdk_NET_REQUEST","发起请求okhttp", 2);
            Logger4.trace("ygsdk_NET_REQUEST","Method:" + methodType, 2);
            Logger4.trace("ygsdk_NET_REQUEST","RequestUrl:" + url, 2);
            if (paramArray != null) {
                Logger4.trace("ygsdk_NET_REQUEST", "RequestArray:" + paramArray.toString(), 2);
            } else {
                String requestData = requestMessage != null ? JsonFormat.printToString(requestMessage) : "";
                Logger4.trace("ygsdk_NET_REQUEST", "RequestData:" + requestData, 2);
            }
            Logger4.trace("ygsdk_NET_REQUEST","hearerStr:" + header, 2);
            Logger4.trace("ygsdk_NET_REQUEST","============================", 2);
        }

        return new Pair<>(wrappedListener, wrappedCallback);
    }

    @WorkerThread
    public void execute() {
        try {
            String header = authorization(false);
            Pair<Callbacks.ResponseListener<T>, Callbacks.ErrorCallback> pair = createResponseHandlers(header, null);
            Callbacks.ResponseListener<T> listener = pair.first;
            Callbacks.ErrorCallback errorCallback = pair.second;
            MediaType contentType = MediaType.parse("application/x-protobuf;charset=UTF-8");

            // requestMessage must be set: if it is null, toByteArray throws and the outer catch
            // reports the failure to errorListener without making a network call.
            RequestBody body = RequestBody.create(contentType, requestMessage.toByteArray());
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder().url(url).method(NetUtils.methodName(methodType), body);
            if (!skipAuthorization) {
                // addUnsafeNonAscii allows the header value to contain non-ASCII characters, which
                // a plain add would reject.
                requestBuilder.headers(new Headers.Builder().addUnsafeNonAscii("Authorization", header).build());
            }
            DefaultRetryPolicy retryPolicy = this.retryPolicy;
            if (retryPolicy != null) {
                // A positive timeout from the Volley policy is carried to OkHttp as a TimeoutTag
                // on the request.
                if (retryPolicy.getCurrentTimeout() > 0) {
                    NetUtils.TimeoutTag timeoutTag = new NetUtils.TimeoutTag(retryPolicy.getCurrentTimeout());
                    requestBuilder.tag(NetUtils.TimeoutTag.class, timeoutTag);
                }
                // The policy's maximum retry count is read by reflection from mMaxNumRetries. If
                // the read or the cast throws, the count stays 1; a null field value becomes 0.
                Integer retryCountInt = 1;
                try {
                    Object retryCountObj = ReflectUtils.reflect(retryPolicy).field("mMaxNumRetries").get();
                    retryCountInt = (Integer) retryCountObj;
                } catch (Throwable ignored) {
                    // ignore
                }
                int retryCount = retryCountInt != null ? retryCountInt.intValue() : 0;
                // Only a positive count adds a RetryTag. For example, mMaxNumRetries 2 with
                // backoff multiplier 1.0 gives RetryTag(2, 1.0), while 0 adds no tag.
                if (retryCount > 0) {
                    NetUtils.RetryTag retryTag = new NetUtils.RetryTag(retryCount, this.retryPolicy.getBackoffMultiplier());
                    requestBuilder.tag(NetUtils.RetryTag.class, retryTag);
                }
            }

            // The call is asynchronous, so the callback methods run later on OkHttp's threads and
            // use the wrapped listener and error callback captured above.
            Call okhttpCall = NetUtils.client().newCall(requestBuilder.build());
            okhttpCall.enqueue(new Callback() {

                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    NetUtils.reportFailure(errorCallback, e);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // A null body is reported with code -1 and is not parsed.
                    if (response.body() == null) {
                        NetUtils.errorWithCode(errorCallback, -1, "response.body()为空");
                        return;
                    }

                    try {
                        // Direct mode passes the raw body bytes to parseAndDeliver and skips the
                        // envelope and its code check.
                        if (parseDirectly) {
                            dispatchRaw(ProtobufNetRequest.this, listener, ByteString.copyFrom(response.body().bytes()));
                            return;
                        }

                        NetProtobuf.Response result = NetProtobuf.Response.parseFrom(response.body().bytes());

                        if (Logger4.isDebug()) {
                            int size = result.getData().size();
                            // Size is counted in thousands of bytes, rounded down: 7,999 data
                            // bytes give 7 and the envelope is printed, while 8,000 give 8 and it
                            // is not.
                            int sizeKb = size / 1000;

                            if (sizeKb <= 7) {
                                Logger4.info("ygsdk_NET_REQUEST", "NetResponse : " + JsonFormat.printToString(result) + ", url : " + url);
                            } else {
                                Logger4.info("ygsdk_NET_REQUEST", "NetResponse : 数据长度为：" + sizeKb + "KB，过长不打印");
                            }
                        }

                        // Code 0 means success, and the envelope's data bytes become the response
                        // message; any other code goes to the error callback with the envelope's
                        // code and msg.
                        if (result.getCode() == 0) {
                            dispatchRaw(ProtobufNetRequest.this, listener, result.getData());
                        } else {
                            Logger4.info("ygsdk_NET_REQUEST", "NetResponse : 错误");
                            NetUtils.errorWithCode(errorCallback, result.getCode(), result.getMsg());
                        }
                    } catch (Throwable e) {
                        // Parsing failures, including InvalidProtocolBufferException thrown from
                        // parseAndDeliver, are reported through the error callback.
                        NetUtils.reportFailure(errorCallback, e);
                    }
                }
            });
        } catch (Throwable e) {
            // Failures while building or enqueuing the call go to the unwrapped errorListener, so
            // they bypass the debug logging.
            NetUtils.reportFailure(this.errorListener, e);
        }
    }

    /**
     * Static raw-typed bridge that the anonymous callback uses to reach parseAndDeliver on the
     * outer request.
     */
    private static void dispatchRaw(ProtobufNetRequest request, Callbacks.ResponseListener listener, ByteString data) throws InvalidProtocolBufferException {
        request.parseAndDeliver(listener, data);
    }

    private void parseAndDeliver(Callbacks.ResponseListener<T> listener, ByteString data) throws InvalidProtocolBufferException {
        // With a null listener the data is never parsed, so malformed bytes raise no error in that
        // case.
        if (listener != null) {
            Message.Builder builder = responsePrototype.newBuilderForType();
            // Merges the bytes into a fresh builder of the template's type; build runs after the
            // merge, so a message missing required fields throws there.
            Message message = builder.mergeFrom(data).build();
            // Delivery is handed to AdThreadRunner.post rather than called on the OkHttp thread.
            AdThreadRunner.post(() -> ((Callbacks.ResponseListener) listener).onResponse(message));
        }
    }

    public static <T extends Message> Builder<T> builder(Context context, T responseTemplate) {
        // Creates a Builder with no RequestQueue and sets the response template on it.
        return Builder.withMessage(new Builder<>(context, null), responseTemplate);
    }

    public static class Builder<T extends Message> extends BaseRequest.Builder<ProtobufNetRequest<T>, T> {
        private Message requestMessage;
        private T responseTemplate;
        private boolean parseDirectly = false;
        private boolean skipAuthorization;

        private Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        private Builder<T> setResponseTemplate(T responseTemplate) {
            this.responseTemplate = responseTemplate;
            return this;
        }

        public static <T extends Message> Builder withMessage(Builder<T> builder, T message) {
            return builder.setResponseTemplate(message);
        }

        public static Message getRequestMessage(Builder builder) {
            return builder.requestMessage;
        }

        public static Message getResponseTemplate(Builder builder) {
            return builder.responseTemplate;
        }

        public static boolean isParseDirectly(Builder builder) {
            return builder.parseDirectly;
        }

        public static boolean isSkipAuthorization(Builder builder) {
            return builder.skipAuthorization;
        }

        public <M extends Message> ProtobufNetRequest.Builder<T> setRequestMessage(M requestMessage) {
            this.requestMessage = requestMessage;
            return this;
        }

        @Override
        public ProtobufNetRequest<T> build() {
            // Missing params default to an empty JSONObject, and a null url throws
            // IllegalArgumentException; the request message is not checked here.
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.url == null) {
                throw new IllegalArgumentException("Net request argument is null");
            }
            return new ProtobufNetRequest<>(this);
        }

        public ProtobufNetRequest.Builder<T> enableParseDirectly() {
            this.parseDirectly = true;
            return this;
        }

        public ProtobufNetRequest.Builder<T> skipAuthorization() {
            this.skipAuthorization = true;
            return this;
        }

        /** 同 {@link #setRequestMessage} */
        public <M extends Message> ProtobufNetRequest.Builder<T> requestMessage(M requestMessage) {
            return setRequestMessage(requestMessage);
        }
    }
}
