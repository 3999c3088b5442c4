/* STAND-IN for the Noah (HuiChuan) ad SDK's list of bidding infos (com.elravo.api, not served). */
package com.elravo.api;

import java.util.ArrayList;
import java.util.List;

public class BiddingInfoList {
    private final List<BiddingInfo> infos;

    private BiddingInfoList(List<BiddingInfo> infos) {
        this.infos = infos;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getOptions() {
        return infos.toString();
    }

    public static class Builder {
        private final List<BiddingInfo> infos = new ArrayList<>();

        public Builder add(BiddingInfo info) {
            infos.add(info);
            return this;
        }

        public BiddingInfoList build() {
            return new BiddingInfoList(new ArrayList<>(infos));
        }
    }
}
