package com.talratra.guang.adsource.kuaishousource.bidding.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.talratra.guang.base.net.proto.bean.PbMessage;

import java.util.List;

/**
 * Kuaishou server-bidding messages of the app server's /api/pb/ks, and the Kuaishou answer the JSON path copies into them.
 * Field numbers are this tree's own: the generated classes are not in the first commit.
 */
public final class KuaiShouS2SBiddingBean {
    private static final Descriptors.FileDescriptor FILE = PbMessage.file("ks_s2s_bidding.proto", "com.talratra.guang.adsource.kuaishousource.bidding.pb",
            PbMessage.type("Req", "1:sdkToken:string", "2:sessionId:string", "*3:adImpInfo:AdImpInfo"),
            PbMessage.type("AdImpInfo", "1:posId:int64"),
            PbMessage.type("Resp", "1:requestId:string", "2:ksOriginResponse:KsOriginResponse"),
            PbMessage.type("KsOriginResponse", "1:result:int64", "2:errorMsg:string", "3:llsid:int64", "4:egid:string", "5:cookie:string", "6:impAdInfo:string", "7:extra:string", "*8:adBids:AdBids"),
            PbMessage.type("AdBids", "1:creativeId:int64", "2:ecpm:int64", "3:bidEcpm:int64", "4:winNoticeUrl:string", "5:lossNoticeUrl:string"));

    private KuaiShouS2SBiddingBean() {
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

            public Builder setSdkToken(String value) {
                return set("sdkToken", value);
            }

            public Builder setSessionId(String value) {
                return set("sessionId", value);
            }

            public Builder addAdImpInfo(AdImpInfo value) {
                return add("adImpInfo", value);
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

    public static final class AdImpInfo extends PbMessage<AdImpInfo> {
        private static final Descriptors.Descriptor TYPE = FILE.findMessageTypeByName("AdImpInfo");
        private static final AdImpInfo DEFAULT = new AdImpInfo(DynamicMessage.getDefaultInstance(TYPE));

        private AdImpInfo(DynamicMessage m) {
            super(m);
        }

        public static AdImpInfo getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        protected AdImpInfo wrap(DynamicMessage m) {
            return new AdImpInfo(m);
        }

        @Override
        protected Builder builder() {
            return new Builder();
        }

        public static final class Builder extends PbBuilder<AdImpInfo, Builder> {
            private Builder() {
                super(TYPE);
            }

            public Builder setPosId(long value) {
                return set("posId", value);
            }

            @Override
            protected AdImpInfo wrap(DynamicMessage m) {
                return new AdImpInfo(m);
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

            public Builder setRequestId(String value) {
                return set("requestId", value);
            }

            public Builder setKsOriginResponse(KsOriginResponse value) {
                return set("ksOriginResponse", value);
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

    public static final class KsOriginResponse extends PbMessage<KsOriginResponse> {
        private static final Descriptors.Descriptor TYPE = FILE.findMessageTypeByName("KsOriginResponse");
        private static final KsOriginResponse DEFAULT = new KsOriginResponse(DynamicMessage.getDefaultInstance(TYPE));

        private KsOriginResponse(DynamicMessage m) {
            super(m);
        }

        public static KsOriginResponse getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        protected KsOriginResponse wrap(DynamicMessage m) {
            return new KsOriginResponse(m);
        }

        @Override
        protected Builder builder() {
            return new Builder();
        }

        public static final class Builder extends PbBuilder<KsOriginResponse, Builder> {
            private Builder() {
                super(TYPE);
            }

            public Builder setResult(long value) {
                return set("result", value);
            }

            public Builder setErrorMsg(String value) {
                return set("errorMsg", value);
            }

            public Builder setLlsid(long value) {
                return set("llsid", value);
            }

            public Builder setEgid(String value) {
                return set("egid", value);
            }

            public Builder setCookie(String value) {
                return set("cookie", value);
            }

            public Builder setImpAdInfo(String value) {
                return set("impAdInfo", value);
            }

            public Builder setExtra(String value) {
                return set("extra", value);
            }

            public Builder addAdBids(AdBids value) {
                return add("adBids", value);
            }

            @Override
            protected KsOriginResponse wrap(DynamicMessage m) {
                return new KsOriginResponse(m);
            }

            @Override
            protected Builder create() {
                return new Builder();
            }
        }
    }

    public static final class AdBids extends PbMessage<AdBids> {
        private static final Descriptors.Descriptor TYPE = FILE.findMessageTypeByName("AdBids");
        private static final AdBids DEFAULT = new AdBids(DynamicMessage.getDefaultInstance(TYPE));

        private AdBids(DynamicMessage m) {
            super(m);
        }

        public static AdBids getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        protected AdBids wrap(DynamicMessage m) {
            return new AdBids(m);
        }

        @Override
        protected Builder builder() {
            return new Builder();
        }

        public static final class Builder extends PbBuilder<AdBids, Builder> {
            private Builder() {
                super(TYPE);
            }

            public Builder setCreativeId(long value) {
                return set("creativeId", value);
            }

            public Builder setEcpm(long value) {
                return set("ecpm", value);
            }

            public Builder setBidEcpm(long value) {
                return set("bidEcpm", value);
            }

            public Builder setWinNoticeUrl(String value) {
                return set("winNoticeUrl", value);
            }

            public Builder setLossNoticeUrl(String value) {
                return set("lossNoticeUrl", value);
            }

            @Override
            protected AdBids wrap(DynamicMessage m) {
                return new AdBids(m);
            }

            @Override
            protected Builder create() {
                return new Builder();
            }
        }
    }
}
