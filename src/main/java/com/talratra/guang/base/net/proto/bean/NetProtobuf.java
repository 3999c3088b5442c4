package com.talratra.guang.base.net.proto.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * The server's protobuf envelope: a code (0 is success), a message and the payload bytes.
 */
public final class NetProtobuf {
    private static final Descriptors.FileDescriptor FILE = PbMessage.file("net_protobuf.proto", "net",
            PbMessage.type("Response", "1:code:int32", "2:msg:string", "3:data:bytes"));

    private NetProtobuf() {
    }

    public static final class Response extends PbMessage<Response> {
        private static final Descriptors.Descriptor TYPE = FILE.findMessageTypeByName("Response");
        private static final Response DEFAULT = new Response(DynamicMessage.getDefaultInstance(TYPE));

        private Response(DynamicMessage m) {
            super(m);
        }

        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return DEFAULT.getParserForType().parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public int getCode() {
            return getInt("code");
        }

        public String getMsg() {
            return getString("msg");
        }

        public ByteString getData() {
            return getBytes("data");
        }

        @Override
        protected Response wrap(DynamicMessage m) {
            return new Response(m);
        }

        @Override
        protected Builder builder() {
            return new Builder();
        }

        public static final class Builder extends PbBuilder<Response, Builder> {
            private Builder() {
                super(TYPE);
            }

            @Override
            protected Response wrap(DynamicMessage m) {
                return new Response(m);
            }

            @Override
            protected Builder create() {
                return new Builder();
            }
        }
    }
}
