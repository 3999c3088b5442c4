package com.talratra.guang.adsource.mediatomsource;

import java.util.Map;

/**
 * Bid 实时算法的瀑布流配置请求：广告位、分组、分层与各广告源的最高 Bidding 价格，结果交给 callback。
 */
public class BidConfigRequest {

    private final String positionId;
    private final String groupId;
    private final String sessionId;
    private final int layerLevel;
    private final double ecpmLimit;
    private final int requestMode;
    private final int requestType;
    private final Map<String, Double> ecpmMap;
    private final BidConfigCallback callback;

    private BidConfigRequest(Builder b) {
        this.positionId = b.positionId;
        this.groupId = b.groupId;
        this.sessionId = b.sessionId;
        this.layerLevel = b.layerLevel;
        this.ecpmLimit = b.ecpmLimit;
        this.requestMode = b.requestMode;
        this.requestType = b.requestType;
        this.ecpmMap = b.ecpmMap;
        this.callback = b.callback;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getPositionId() {
        return positionId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getLayerLevel() {
        return layerLevel;
    }

    public double getEcpmLimit() {
        return ecpmLimit;
    }

    public int getRequestMode() {
        return requestMode;
    }

    public int getRequestType() {
        return requestType;
    }

    /** 广告源类型 -> 该源最高 Bidding 价格（没拿到价格为 -1） */
    public Map<String, Double> getEcpmMap() {
        return ecpmMap;
    }

    public BidConfigCallback getCallback() {
        return callback;
    }

    public static class Builder {
        private String positionId;
        private String groupId;
        private String sessionId;
        private int layerLevel;
        private double ecpmLimit;
        private int requestMode;
        private int requestType;
        private Map<String, Double> ecpmMap;
        private BidConfigCallback callback;

        public Builder setPositionId(String positionId) {
            this.positionId = positionId;
            return this;
        }

        public Builder setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setLayerLevel(int layerLevel) {
            this.layerLevel = layerLevel;
            return this;
        }

        public Builder setEcpmLimit(double ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
            return this;
        }

        public Builder setRequestMode(int requestMode) {
            this.requestMode = requestMode;
            return this;
        }

        public Builder setRequestType(int requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder setEcpmMap(Map<String, Double> ecpmMap) {
            this.ecpmMap = ecpmMap;
            return this;
        }

        public Builder setCallback(BidConfigCallback callback) {
            this.callback = callback;
            return this;
        }

        public BidConfigRequest build() {
            return new BidConfigRequest(this);
        }
    }
}
