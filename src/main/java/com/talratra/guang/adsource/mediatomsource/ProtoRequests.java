package com.talratra.guang.adsource.mediatomsource;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.Message;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley requests with a protobuf body.
 */
public final class ProtoRequests {
    private ProtoRequests() {
    }

    /**
     * Posts the request message as application/x-protobuf with the header string as Authorization,
     * and parses the reply into the type of the response prototype: the whole body when
     * parseDirectly, else the data of a NetProtobuf.Response envelope whose code is 0.
     */
    public static final class ProtoRequest<T extends Message> extends Request<T> {
        private final String header;
        private final Message requestMessage;
        private final T responsePrototype;
        private final boolean parseDirectly;
        private final Callbacks.ResponseListener<T> listener;

        public ProtoRequest(int method, String url, String header, Message requestMessage, T responsePrototype,
                            boolean parseDirectly, Callbacks.ResponseListener<T> listener, Callbacks.ErrorCallback errorListener) {
            super(method, url, errorListener == null ? null : errorListener::onError);
            this.header = header;
            this.requestMessage = requestMessage;
            this.responsePrototype = responsePrototype;
            this.parseDirectly = parseDirectly;
            this.listener = listener;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            Map<String, String> headers = new HashMap<>(super.getHeaders());
            headers.put("Authorization", header);
            return headers;
        }

        @Override
        public String getBodyContentType() {
            return "application/x-protobuf;charset=UTF-8";
        }

        @Override
        public byte[] getBody() {
            return requestMessage != null ? requestMessage.toByteArray() : null;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected Response<T> parseNetworkResponse(NetworkResponse response) {
            try {
                ByteString data = ByteString.copyFrom(response.data);
                if (!parseDirectly) {
                    NetProtobuf.Response envelope = NetProtobuf.Response.parseFrom(response.data);
                    if (envelope.getCode() != 0) {
                        return Response.error(new VolleyError(envelope.getMsg()));
                    }
                    data = envelope.getData();
                }
                T message = (T) responsePrototype.newBuilderForType().mergeFrom(data).build();
                return Response.success(message, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(T response) {
            if (listener != null) {
                listener.onResponse(response);
            }
        }
    }
}
