package com.talratra.guang.adsource.csjsource.bidding.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.talratra.guang.base.net.proto.bean.PbMessage;

import java.util.List;

/**
 * Pangle (CSJ) server-bidding messages of the app server's /api/pb/csj: the request (token, session id, ad slots) and the bid answer.
 * Field numbers are this tree's own: the generated classes are not in the first commit.
 */
public final class CSJS2SBiddingBean {
    private static final Descriptors.FileDescriptor FILE = PbMessage.file("csj_s2s_bidding.proto", "com.talratra.guang.adsource.csjsource.bidding.pb",
            PbMessage.type("Req", "1:token:string", "2:sessionId:string", "*3:adsLots:string"),
            PbMessage.type("Resp", "1:statusCode:int32", "2:reason:string", "3:desc:string", "4:price:double", "5:adm:string", "*6:winNoticeUrl:string", "*7:lossNoticeUrl:string"));

    private CSJS2SBiddingBean() {
    }


    public static final class Req extends PbMessage<Req> {
        private static final Descriptors.Descriptor TYPE = FILE.findMessageTypeByName("Req");
        private static final Req DEFAULT = new Req(DynamicMessage.getDefaultInstance(TYPE));

        private Req(DynamicMessage m) {
            super(m);
        }

        public static Req getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        protected Req wrap(DynamicMessage m) {
            return new Req(m);
        }

        @Override
        protected Builder builder() {
            return new Builder();
        }

        public static final class Builder extends PbBuilder<Req, Builder> {
            private Builder() {
                super(TYPE);
            }

            public Builder setToken(String value) {
                return set("token", value);
            }

            public Builder setSessionId(String value) {
                return set("sessionId", value);
            }

            public Builder addAdsLots(String value) {
                return add("adsLots", value);
            }

            @Override
            protected Req wrap(DynamicMessage m) {
                return new Req(m);
            }

            @Override
            protected Builder create() {
                return new Builder();
            }
        }
    }

    public static final class Resp extends PbMessage<Resp> {
        private static final Descriptors.Descriptor TYPE = FILE.findMessageTypeByName("Resp");
        private static final Resp DEFAULT = new Resp(DynamicMessage.getDefaultInstance(TYPE));

        private Resp(DynamicMessage m) {
            super(m);
        }

        public static Resp getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public int getStatusCode() {
            return getInt("statusCode");
        }

        public double getPrice() {
            return getDouble("price");
        }

        public String getAdm() {
            return getString("adm");
        }

        public List<String> getWinNoticeUrlList() {
            return getList("winNoticeUrl");
        }

        public int getWinNoticeUrlCount() {
            return getRepeatedFieldCount(getDescriptorForType().findFieldByName("winNoticeUrl"));
        }

        @Override
        protected Resp wrap(DynamicMessage m) {
            return new Resp(m);
        }

        @Override
        protected Builder builder() {
            return new Builder();
        }

        public static final class Builder extends PbBuilder<Resp, Builder> {
            private Builder() {
                super(TYPE);
            }

            public Builder setStatusCode(int value) {
                return set("statusCode", value);
            }

            public Builder setReason(String value) {
                return set("reason", value);
            }

            public Builder setDesc(String value) {
                return set("desc", value);
            }

            public Builder setPrice(double value) {
                return set("price", value);
            }

            public Builder setAdm(String value) {
                return set("adm", value);
            }

            public Builder addWinNoticeUrl(String value) {
                return add("winNoticeUrl", value);
            }

            public Builder addLossNoticeUrl(String value) {
                return add("lossNoticeUrl", value);
            }

            @Override
            protected Resp wrap(DynamicMessage m) {
                return new Resp(m);
            }

            @Override
            protected Builder create() {
                return new Builder();
            }
        }
    }
}
