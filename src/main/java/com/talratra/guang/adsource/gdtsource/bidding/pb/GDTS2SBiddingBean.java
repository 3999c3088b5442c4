package com.talratra.guang.adsource.gdtsource.bidding.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.talratra.guang.base.net.proto.bean.PbMessage;

import java.util.List;

/**
 * GDT (优量汇) server-bidding messages of the app server's /api/pb/gdt: the request (app id, position id, buyer id,
 * scene, extra) and the bid answer (token, seatbid / bid with price in fen and the win / loss notice URLs, nbr on no bid).
 * Field numbers are this tree's own: the generated classes are not in the first commit.
 */
public final class GDTS2SBiddingBean {
    private static final Descriptors.FileDescriptor FILE = PbMessage.file("gdt_s2s_bidding.proto", "com.talratra.guang.adsource.gdtsource.bidding.pb",
            PbMessage.type("Req", "1:appId:string", "2:posId:string", "3:buyerId:string", "4:scene:string", "5:extra:string"),
            PbMessage.type("Resp", "1:token:string", "*2:seatbid:SeatBid", "3:nbr:string"),
            PbMessage.type("SeatBid", "*1:bid:Bid"),
            PbMessage.type("Bid", "1:price:int64", "2:nurl:string", "3:lurl:string"));

    private GDTS2SBiddingBean() {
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

            public Builder setAppId(String value) {
                return set("appId", value);
            }

            public Builder setPosId(String value) {
                return set("posId", value);
            }

            public Builder setBuyerId(String value) {
                return set("buyerId", value);
            }

            public Builder setScene(String value) {
                return set("scene", value);
            }

            public Builder setExtra(String value) {
                return set("extra", value);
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

        public String getToken() {
            return getString("token");
        }

        public List<SeatBid> getSeatbidList() {
            return getMessages("seatbid", SeatBid.getDefaultInstance());
        }

        public String getNbr() {
            return getString("nbr");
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

    public static final class SeatBid extends PbMessage<SeatBid> {
        private static final Descriptors.Descriptor TYPE = FILE.findMessageTypeByName("SeatBid");
        private static final SeatBid DEFAULT = new SeatBid(DynamicMessage.getDefaultInstance(TYPE));

        private SeatBid(DynamicMessage m) {
            super(m);
        }

        public static SeatBid getDefaultInstance() {
            return DEFAULT;
        }

        public List<Bid> getBidList() {
            return getMessages("bid", Bid.getDefaultInstance());
        }

        @Override
        protected SeatBid wrap(DynamicMessage m) {
            return new SeatBid(m);
        }

        @Override
        protected Builder builder() {
            return new Builder();
        }

        public static final class Builder extends PbBuilder<SeatBid, Builder> {
            private Builder() {
                super(TYPE);
            }

            @Override
            protected SeatBid wrap(DynamicMessage m) {
                return new SeatBid(m);
            }

            @Override
            protected Builder create() {
                return new Builder();
            }
        }
    }

    public static final class Bid extends PbMessage<Bid> {
        private static final Descriptors.Descriptor TYPE = FILE.findMessageTypeByName("Bid");
        private static final Bid DEFAULT = new Bid(DynamicMessage.getDefaultInstance(TYPE));

        private Bid(DynamicMessage m) {
            super(m);
        }

        public static Bid getDefaultInstance() {
            return DEFAULT;
        }

        public long getPrice() {
            return getLong("price");
        }

        public String getNurl() {
            return getString("nurl");
        }

        public String getLurl() {
            return getString("lurl");
        }

        @Override
        protected Bid wrap(DynamicMessage m) {
            return new Bid(m);
        }

        @Override
        protected Builder builder() {
            return new Builder();
        }

        public static final class Builder extends PbBuilder<Bid, Builder> {
            private Builder() {
                super(TYPE);
            }

            @Override
            protected Bid wrap(DynamicMessage m) {
                return new Bid(m);
            }

            @Override
            protected Builder create() {
                return new Builder();
            }
        }
    }
}
