package com.talratra.guang.adsource.mediatomsource;

/**
 * 广告位配置请求。
 */
public class ConfigRequest {

    /** 请求策略：0 普通瀑布流，1 Bidding，2 自动策略，3 仅缓存 */
    public static final int STRATEGY_NORMAL = 0;
    public static final int STRATEGY_BIDDING = 1;
    public static final int STRATEGY_AUTO = 2;
    public static final int STRATEGY_CACHE_ONLY = 3;

    private final String productId;
    private final String positionId;
    private final int positionType;
    private final String sessionId;
    private final Double ecpm;
    private final int loadType;
    private final int strategyType;
    private final boolean forceRequest;
    private final AdConfigCallback callback;

    private ConfigRequest(Builder b) {
        this.productId = b.productId;
        this.positionId = b.positionId;
        this.positionType = b.positionType;
        this.sessionId = b.sessionId;
        this.ecpm = b.ecpm;
        this.loadType = b.loadType;
        this.strategyType = b.strategyType;
        this.forceRequest = b.forceRequest;
        this.callback = b.callback;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static String getStrategyName(int strategyType) {
        switch (strategyType) {
            case STRATEGY_BIDDING:
                return "Bidding";
            case STRATEGY_AUTO:
                return "自动策略";
            case STRATEGY_CACHE_ONLY:
                return "仅缓存";
            default:
                return "瀑布流";
        }
    }

    public static boolean isCacheOnlyStrategy(int strategyType) {
        return strategyType == STRATEGY_CACHE_ONLY;
    }

    public String getProductId() {
        return productId;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getPositionType() {
        return positionType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Double getEcpm() {
        return ecpm;
    }

    public int getLoadType() {
        return loadType;
    }

    public int getStrategyType() {
        return strategyType;
    }

    public boolean isForceRequest() {
        return forceRequest;
    }

    public AdConfigCallback getCallback() {
        return callback;
    }

    public static final class Builder {
        private String productId;
        private String positionId;
        private int positionType;
        private String sessionId;
        private Double ecpm;
        private int loadType;
        private int strategyType;
        private boolean forceRequest;
        private AdConfigCallback callback;

        public Builder productId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder positionId(String positionId) {
            this.positionId = positionId;
            return this;
        }

        public Builder positionType(int positionType) {
            this.positionType = positionType;
            return this;
        }

        public Builder sessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder ecpm(Double ecpm) {
            this.ecpm = ecpm;
            return this;
        }

        public Builder loadType(int loadType) {
            this.loadType = loadType;
            return this;
        }

        public Builder strategyType(int strategyType) {
            this.strategyType = strategyType;
            return this;
        }

        public Builder forceRequest(boolean forceRequest) {
            this.forceRequest = forceRequest;
            return this;
        }

        public Builder callback(AdConfigCallback callback) {
            this.callback = callback;
            return this;
        }

        public ConfigRequest build() {
            return new ConfigRequest(this);
        }
    }
}
