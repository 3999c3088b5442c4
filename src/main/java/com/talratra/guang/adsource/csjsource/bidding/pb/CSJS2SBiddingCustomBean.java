package com.talratra.guang.adsource.csjsource.bidding.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.talratra.guang.base.net.proto.bean.PbMessage;

import java.util.List;

/**
 * Pangle's own server-bidding request and response (get_ads), as the direct path sends and reads them.
 * Field numbers are this tree's own: the generated classes are not in the first commit.
 */
public final class CSJS2SBiddingCustomBean {
    private static final Descriptors.FileDescriptor FILE = PbMessage.file("csj_s2s_bidding_custom.proto", "com.talratra.guang.adsource.csjsource.bidding.pb",
            PbMessage.type("BidRequest", "1:requestId:string", "2:adxName:string", "3:ip:string", "*4:adslots:AdSlot", "5:sdkToken:string"),
            PbMessage.type("AdSlot", "1:id:string", "2:minimumCpm:int64"),
            PbMessage.type("BidResponse", "1:statusCode:int32", "2:reason:string", "3:desc:string", "*4:ads:Ad"),
            PbMessage.type("Ad", "1:price:int64", "2:creative:Creative"),
            PbMessage.type("Creative", "1:adm:string", "*2:winNoticeUrl:string", "*3:lossNoticeUrl:string"));

    private CSJS2SBiddingCustomBean() {
    }


    public static final class BidRequest extends PbMessage<BidRequest> {
        private static final Descriptors.Descriptor TYPE = FILE.findMessageTypeByName("BidRequest");
        private static final BidRequest DEFAULT = new BidRequest(DynamicMessage.getDefaultInstance(TYPE));

        private BidRequest(DynamicMessage m) {
            super(m);
        }

        public static BidRequest getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        protected BidRequest wrap(DynamicMessage m) {
            return new BidRequest(m);
        }

        @Override
        protected Builder builder() {
            return new Builder();
        }

        public static final class Builder extends PbBuilder<BidRequest, Builder> {
            private Builder() {
                super(TYPE);
            }

            public Builder setRequestId(String value) {
                return set("requestId", value);
            }

            public Builder setAdxName(String value) {
                return set("adxName", value);
            }

            public Builder setIp(String value) {
                return set("ip", value);
            }

            public Builder addAdslots(AdSlot value) {
                return add("adslots", value);
            }

            public Builder setSdkToken(String value) {
                return set("sdkToken", value);
            }

            @Override
            protected BidRequest wrap(DynamicMessage m) {
                return new BidRequest(m);
            }

            @Override
            protected Builder create() {
                return new Builder();
            }
        }

        public static final class AdSlot extends PbMessage<AdSlot> {
            private static final Descriptors.Descriptor TYPE = FILE.findMessageTypeByName("AdSlot");
            private static final AdSlot DEFAULT = new AdSlot(DynamicMessage.getDefaultInstance(TYPE));

            private AdSlot(DynamicMessage m) {
                super(m);
            }

            public static AdSlot getDefaultInstance() {
                return DEFAULT;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            @Override
            protected AdSlot wrap(DynamicMessage m) {
                return new AdSlot(m);
            }

            @Override
            protected Builder builder() {
                return new Builder();
            }

            public static final class Builder extends PbBuilder<AdSlot, Builder> {
                private Builder() {
                    super(TYPE);
                }

                public Builder setId(String value) {
                    return set("id", value);
                }

                public Builder setMinimumCpm(long value) {
                    return set("minimumCpm", value);
                }

                @Override
                protected AdSlot wrap(DynamicMessage m) {
                    return new AdSlot(m);
                }

                @Override
                protected Builder create() {
                    return new Builder();
                }
            }
        }
    }

    public static final class BidResponse extends PbMessage<BidResponse> {
        private static final Descriptors.Descriptor TYPE = FILE.findMessageTypeByName("BidResponse");
        private static final BidResponse DEFAULT = new BidResponse(DynamicMessage.getDefaultInstance(TYPE));

        private BidResponse(DynamicMessage m) {
            super(m);
        }

        public static BidResponse getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public int getStatusCode() {
            return getInt("statusCode");
        }

        public String getReason() {
            return getString("reason");
        }

        public String getDesc() {
            return getString("desc");
        }

        public int getAdsCount() {
            return getRepeatedFieldCount(getDescriptorForType().findFieldByName("ads"));
        }

        public Ad getAds(int index) {
            return getMessages("ads", Ad.getDefaultInstance()).get(index);
        }

        @Override
        protected BidResponse wrap(DynamicMessage m) {
            return new BidResponse(m);
        }

        @Override
        protected Builder builder() {
            return new Builder();
        }

        public static final class Builder extends PbBuilder<BidResponse, Builder> {
            private Builder() {
                super(TYPE);
            }

            @Override
            protected BidResponse wrap(DynamicMessage m) {
                return new BidResponse(m);
            }

            @Override
            protected Builder create() {
                return new Builder();
            }
        }

        public static final class Ad extends PbMessage<Ad> {
            private static final Descriptors.Descriptor TYPE = FILE.findMessageTypeByName("Ad");
            private static final Ad DEFAULT = new Ad(DynamicMessage.getDefaultInstance(TYPE));

            private Ad(DynamicMessage m) {
                super(m);
            }

            public static Ad getDefaultInstance() {
                return DEFAULT;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public long getPrice() {
                return getLong("price");
            }

            public Creative getCreative() {
                return getMessage("creative", Creative.getDefaultInstance());
            }

            @Override
            protected Ad wrap(DynamicMessage m) {
                return new Ad(m);
            }

            @Override
            protected Builder builder() {
                return new Builder();
            }

            public static final class Builder extends PbBuilder<Ad, Builder> {
                private Builder() {
                    super(TYPE);
                }

                @Override
                protected Ad wrap(DynamicMessage m) {
                    return new Ad(m);
                }

                @Override
                protected Builder create() {
                    return new Builder();
                }
            }
        }

        public static final class Creative extends PbMessage<Creative> {
            private static final Descriptors.Descriptor TYPE = FILE.findMessageTypeByName("Creative");
            private static final Creative DEFAULT = new Creative(DynamicMessage.getDefaultInstance(TYPE));

            private Creative(DynamicMessage m) {
                super(m);
            }

            public static Creative getDefaultInstance() {
                return DEFAULT;
            }

            public static Builder newBuilder() {
                return new Builder();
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

            public List<String> getLossNoticeUrlList() {
                return getList("lossNoticeUrl");
            }

            public int getLossNoticeUrlCount() {
                return getRepeatedFieldCount(getDescriptorForType().findFieldByName("lossNoticeUrl"));
            }

            @Override
            protected Creative wrap(DynamicMessage m) {
                return new Creative(m);
            }

            @Override
            protected Builder builder() {
                return new Builder();
            }

            public static final class Builder extends PbBuilder<Creative, Builder> {
                private Builder() {
                    super(TYPE);
                }

                @Override
                protected Creative wrap(DynamicMessage m) {
                    return new Creative(m);
                }

                @Override
                protected Builder create() {
                    return new Builder();
                }
            }
        }
    }
}
