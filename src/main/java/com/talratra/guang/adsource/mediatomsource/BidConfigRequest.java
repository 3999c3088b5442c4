package com.talratra.guang.adsource.mediatomsource;

import java.util.Map;

/**
 * Bid 实时算法的瀑布流配置请求：广告位、分组、分层与各广告源的最高 Bidding 价格，结果交给 callback。
 * 由 {@link Builder} 填写，{@link BidConfigLoader} 读取。
 */
public class BidConfigRequest {

    String positionId;
    String groupId;
    String sessionId;
    int layerLevel;
    double ecpmLimit;
    int requestMode;
    int requestType;
    /** 广告源类型 -> 该源最高 Bidding 价格（没拿到价格为 -1） */
    Map<String, Double> ecpmMap;
    BidConfigCallback callback;

    private BidConfigRequest() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final BidConfigRequest request = new BidConfigRequest();

        public Builder setPositionId(String positionId) {
            request.positionId = positionId;
            return this;
        }

        public Builder setGroupId(String groupId) {
            request.groupId = groupId;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            request.sessionId = sessionId;
            return this;
        }

        public Builder setLayerLevel(int layerLevel) {
            request.layerLevel = layerLevel;
            return this;
        }

        public Builder setEcpmLimit(double ecpmLimit) {
            request.ecpmLimit = ecpmLimit;
            return this;
        }

        public Builder setRequestMode(int requestMode) {
            request.requestMode = requestMode;
            return this;
        }

        public Builder setRequestType(int requestType) {
            request.requestType = requestType;
            return this;
        }

        public Builder setEcpmMap(Map<String, Double> ecpmMap) {
            request.ecpmMap = ecpmMap;
            return this;
        }

        public Builder setCallback(BidConfigCallback callback) {
            request.callback = callback;
            return this;
        }

        public BidConfigRequest build() {
            return request;
        }
    }
}
