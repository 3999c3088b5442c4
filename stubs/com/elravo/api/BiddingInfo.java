/* STAND-IN for the Noah (HuiChuan) ad SDK's bidding info value (com.elravo.api, not served). */
package com.elravo.api;

public class BiddingInfo {
    private final String adnName;
    private final int price;
    private final String bidType;
    private final String result;

    private BiddingInfo(Builder b) {
        adnName = b.adnName;
        price = b.price;
        bidType = b.bidType;
        result = b.result;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "{adn:" + adnName + ", price:" + price + ", bidType:" + bidType + ", result:" + result + "}";
    }

    public static class Builder {
        private String adnName;
        private int price;
        private String bidType;
        private String result;

        public Builder setAdnName(String adnName) {
            this.adnName = adnName;
            return this;
        }

        public Builder setPrice(int price) {
            this.price = price;
            return this;
        }

        public Builder setBidType(String bidType) {
            this.bidType = bidType;
            return this;
        }

        public Builder setResult(String result) {
            this.result = result;
            return this;
        }

        public BiddingInfo build() {
            return new BiddingInfo(this);
        }
    }
}
