package com.elravo.sdk.business.config.server;

/**
 * 广告位下一个 adn 节点的配置：adn、代码位、是否保底等。
 */
public class AdnConfig {
    private String slotKey;
    private int adnId;
    private int realAdnId;
    private String adnName;
    private String placementId;
    private boolean insurance;

    public AdnConfig(String slotKey, int adnId, String adnName, String placementId) {
        this.slotKey = slotKey;
        this.adnId = adnId;
        this.realAdnId = adnId;
        this.adnName = adnName;
        this.placementId = placementId;
    }

    public String getSlotKey() {
        return slotKey;
    }

    public int getAdnId() {
        return adnId;
    }

    public String getAdnIdStr() {
        return String.valueOf(adnId);
    }

    /** 实际的 adn（聚合节点下真正出广告的 adn），默认同 adnId。 */
    public int getRealAdnId() {
        return realAdnId;
    }

    public void setRealAdnId(int realAdnId) {
        this.realAdnId = realAdnId;
    }

    public String getAdnName() {
        return adnName;
    }

    public String getPlacementId() {
        return placementId;
    }

    public boolean isInsurance() {
        return insurance;
    }

    public void setInsurance(boolean insurance) {
        this.insurance = insurance;
    }

    /** 节点标识：广告位 + adn + 代码位。 */
    public String getIdentifier() {
        return slotKey + "_" + adnId + "_" + placementId;
    }

    private boolean reportable = true;

    /** 该节点的请求是否上报统计。 */
    public boolean isReportable() {
        return reportable;
    }

    public void setReportable(boolean reportable) {
        this.reportable = reportable;
    }

    // 节点的下发参数（缺省值即未下发时的取值）
    private long timeout = 5000;
    private int layerType;
    private int biddingType;
    private String bidInfo = "";
    private boolean assetPriceMode;
    private long defaultCacheValue;
    private String adnTag = "";
    private int requestCount = 1;
    private boolean cacheDisabled;
    private double configPrice = -1;
    private boolean useConfigPrice;
    private double nextLevelPrice;
    private int domainType;
    private int priority;
    private String tagInfo = "";
    private boolean pd;
    private String innerType = "";
    private double discount = 1.0;
    private String adnAppKey = "";
    private double nextPrice;
    private String engineId = "";
    private String adnValue = "";
    private String priceRule = "";
    private String rtbId = "";
    private int demandType;
    private boolean fromCache;
    private int poi;
    private String mtData = "";
    private String pdTrackInfo = "";

    /** 加载超时（毫秒） */
    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /** 1 串行层，其它为并行层 */
    public int getLayerType() {
        return layerType;
    }

    /** 1 为竞价 */
    public int getBiddingType() {
        return biddingType;
    }

    public String getBidInfo() {
        return bidInfo;
    }

    public boolean isAssetPriceMode() {
        return assetPriceMode;
    }

    public long getDefaultCacheValue() {
        return defaultCacheValue;
    }

    public String getAdnTag() {
        return adnTag;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }

    public boolean isCacheDisabled() {
        return cacheDisabled;
    }

    public double getConfigPrice() {
        return configPrice;
    }

    public boolean useConfigPrice() {
        return useConfigPrice;
    }

    public double getNextLevelPrice() {
        return nextLevelPrice;
    }

    /** 1 串行域，其它为并行域 */
    public int getDomainType() {
        return domainType;
    }

    public int getPriority() {
        return priority;
    }

    public String getTagInfo() {
        return tagInfo;
    }

    public boolean isPd() {
        return pd;
    }

    public String getInnerType() {
        return innerType;
    }

    /** 出价折扣比例；params 为按广告条件匹配的参数，这里节点只有一个下发比例。 */
    public double getDiscount(java.util.Map<String, String> params) {
        return discount;
    }

    public String getAdnAppKey() {
        return adnAppKey;
    }

    public double getNextPrice() {
        return nextPrice;
    }

    public String getEngineId() {
        return engineId;
    }

    public String getAdnValue() {
        return adnValue;
    }

    public String getPriceRule() {
        return priceRule;
    }

    public String getRtbId() {
        return rtbId;
    }

    public int getDemandType() {
        return demandType;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public int getPoi() {
        return poi;
    }

    public String getMtData() {
        return mtData;
    }

    public String getPdTrackInfo() {
        return pdTrackInfo;
    }
}
