package com.talratra.guang.adsource.mediatomsource;

import org.json.JSONObject;

import java.util.List;

/**
 * 一次广告请求（或配置请求）的统计数据，随 AdLoader 传递给 {@link AdStatisticsReporter} 上报。
 */
public class CachedValue {

    private long startRequestTime;
    private long finishRequestTime;
    private int configResultCode;
    /** 从缓存池出池时的 ecpm，-1 表示已出池 */
    private double cacheEcpm;
    /** 出池时所在缓存池的描述 */
    private String cachePoolStatus;

    public long getStartRequestTime() {
        return startRequestTime;
    }

    public void setStartRequestTime(long startRequestTime) {
        this.startRequestTime = startRequestTime;
    }

    public long getFinishRequestTime() {
        return finishRequestTime;
    }

    public void setFinishRequestTime(long finishRequestTime) {
        this.finishRequestTime = finishRequestTime;
    }

    /** 请求耗时，未结束时为 0 */
    public long getRequestTake() {
        return finishRequestTime > startRequestTime ? finishRequestTime - startRequestTime : 0;
    }

    public int getConfigResultCode() {
        return configResultCode;
    }

    public void setConfigResultCode(int configResultCode) {
        this.configResultCode = configResultCode;
    }

    public double getCacheEcpm() {
        return cacheEcpm;
    }

    public void setCacheEcpm(double cacheEcpm) {
        this.cacheEcpm = cacheEcpm;
    }

    public String getCachePoolStatus() {
        return cachePoolStatus;
    }

    public void setCachePoolStatus(String cachePoolStatus) {
        this.cachePoolStatus = cachePoolStatus;
    }

    // ---------- 上报字段 ----------

    private double adEcpmNumber;
    private double adEcpmReal;
    private String adError;
    private int adMode;
    private String adModule;
    private String adModuleName;
    private String adPoolAdPosId;
    private String adPosDbId;
    private String adPosId;
    private String adPosName;
    private int adPosType;
    private String adPosTypeName;
    private int adSort;
    private String adSourcePluginSdkVersionName;
    private int adSourceSdkVersionCode;
    private String adSourceSdkVersionName;
    private int adStyle;
    private int adType;
    private String adTypeName;
    private int adWorkerHashCode;
    private String aderId;
    private String advertiser;
    private String appDeveloperName;
    private String appName;
    private String appPackageName;
    private String autoStg;
    private int autoStgType;
    private long bestWaiting;
    private double bidEcpm = -1;
    private int bidNum;
    private String bidRange;
    private String bidSourceId;
    private String bidType;
    private double cachePlacementEcpm = -1;
    private String cachePlacementId;
    private int cachePlacementPriority;
    private Double cachePrice;
    private String cacheSourceId;
    private long cacheTake;
    private Boolean checkClickSamePosition;
    private Boolean checkSameResource;
    private Boolean checkShowWithView;
    private long clickTake;
    private long closeTake;
    private String configResultMessage;
    private String contentId;
    private String crowdPackId;
    private String csjRequestId;
    private double currentPlacementEcpm = -1;
    private String currentPlacementId;
    private int currentPlacementPriority;
    private String currentSourceId;
    private double ecpmLimit;
    private JSONObject extraStatistics;
    private long fetchTake;
    private String fillAdPos;
    private int fillCount;
    private int fillType;
    private String fromId;
    private Boolean hasAutoConfig;
    private String headline;
    private int impressionOrder;
    private int impressionType;
    private boolean install;
    private List<String> limitPlacement;
    private List<String> limitSourceId;
    private String limitStg;
    private int limitType;
    private int loadMode;
    private boolean localConfig;
    private String localReasons;
    private boolean localStg;
    private String mSessionId;
    private long materialTake;
    private String mediation;
    private String mediationId;
    private double meteorEcpm;
    private String placementId;
    private String placementRequestId;
    private boolean predict;
    private String predictEcpm;
    private String predictId;
    private int preloadType;
    private long priceTake;
    private String priority;
    private Double promotionPrdEcpm;
    private String reflectionAbnormalClassName;
    private boolean reportHit;
    private String reqSessionId;
    private long rewardedCloseTake;
    private long rewardedTake;
    private String sessionId;
    private boolean share;
    private int showLimit;
    private long showTake;
    private boolean singleShare;
    private String sourceId;
    private String sourceSessionId;
    private String stgId;
    private String stgName;
    private String stgType;
    private String summary;
    private int targetFill;
    private int todayImpTimes;
    private int totalImpTimes;
    private int unitRequestNum;
    private int unitRequestType;
    private String virtualAdPosId;
    private String virtualAdPosName;
    private int weight;
    private int wfCount;
    private int wfNum;
    private String wfRange;

    public double getAdEcpmNumber() {
        return adEcpmNumber;
    }

    public double getAdEcpmReal() {
        return adEcpmReal;
    }

    public String getAdError() {
        return adError;
    }

    public int getAdMode() {
        return adMode;
    }

    public String getAdModule() {
        return adModule;
    }

    public String getAdModuleName() {
        return adModuleName;
    }

    public String getAdPoolAdPosId() {
        return adPoolAdPosId;
    }

    public String getAdPosDbId() {
        return adPosDbId;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public int getAdPosType() {
        return adPosType;
    }

    public String getAdPosTypeName() {
        return adPosTypeName;
    }

    public int getAdSort() {
        return adSort;
    }

    public String getAdSourcePluginSdkVersionName() {
        return adSourcePluginSdkVersionName;
    }

    public int getAdSourceSdkVersionCode() {
        return adSourceSdkVersionCode;
    }

    public String getAdSourceSdkVersionName() {
        return adSourceSdkVersionName;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public int getAdType() {
        return adType;
    }

    public String getAdTypeName() {
        return adTypeName;
    }

    public int getAdWorkerHashCode() {
        return adWorkerHashCode;
    }

    public String getAderId() {
        return aderId;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getAppDeveloperName() {
        return appDeveloperName;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAutoStg() {
        return autoStg;
    }

    public int getAutoStgType() {
        return autoStgType;
    }

    public long getBestWaiting() {
        return bestWaiting;
    }

    public double getBidEcpm() {
        return bidEcpm;
    }

    public int getBidNum() {
        return bidNum;
    }

    public String getBidRange() {
        return bidRange;
    }

    public String getBidSourceId() {
        return bidSourceId;
    }

    public String getBidType() {
        return bidType;
    }

    public double getCachePlacementEcpm() {
        return cachePlacementEcpm;
    }

    public String getCachePlacementId() {
        return cachePlacementId;
    }

    public int getCachePlacementPriority() {
        return cachePlacementPriority;
    }

    public Double getCachePrice() {
        return cachePrice;
    }

    public String getCacheSourceId() {
        return cacheSourceId;
    }

    public long getCacheTake() {
        return cacheTake;
    }

    public Boolean getCheckClickSamePosition() {
        return checkClickSamePosition;
    }

    public Boolean getCheckSameResource() {
        return checkSameResource;
    }

    public Boolean getCheckShowWithView() {
        return checkShowWithView;
    }

    public long getClickTake() {
        return clickTake;
    }

    public long getCloseTake() {
        return closeTake;
    }

    public String getConfigResultMessage() {
        return configResultMessage;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCrowdPackId() {
        return crowdPackId;
    }

    public String getCsjRequestId() {
        return csjRequestId;
    }

    public double getCurrentPlacementEcpm() {
        return currentPlacementEcpm;
    }

    public String getCurrentPlacementId() {
        return currentPlacementId;
    }

    public int getCurrentPlacementPriority() {
        return currentPlacementPriority;
    }

    public String getCurrentSourceId() {
        return currentSourceId;
    }

    public double getEcpmLimit() {
        return ecpmLimit;
    }

    public JSONObject getExtraStatistics() {
        return extraStatistics;
    }

    public long getFetchTake() {
        return fetchTake;
    }

    public String getFillAdPos() {
        return fillAdPos;
    }

    public int getFillCount() {
        return fillCount;
    }

    public int getFillType() {
        return fillType;
    }

    public String getFromId() {
        return fromId;
    }

    public Boolean getHasAutoConfig() {
        return hasAutoConfig;
    }

    public String getHeadline() {
        return headline;
    }

    public int getImpressionOrder() {
        return impressionOrder;
    }

    public int getImpressionType() {
        return impressionType;
    }

    public boolean isInstall() {
        return install;
    }

    /** 限定的代码位 */
    public void setLimitAdId(List<String> limitAdId) {
        this.limitPlacement = limitAdId;
    }

    public List<String> getLimitPlacement() {
        return limitPlacement;
    }

    /** 限定的广告源 */
    public void setLimitPlatform(List<String> limitPlatform) {
        this.limitSourceId = limitPlatform;
    }

    public List<String> getLimitSourceId() {
        return limitSourceId;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public int getLimitType() {
        return limitType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public int getLoadMode() {
        return loadMode;
    }

    public boolean isLocalConfig() {
        return localConfig;
    }

    public String getLocalReasons() {
        return localReasons;
    }

    public boolean isLocalStg() {
        return localStg;
    }

    public String getMSessionId() {
        return mSessionId;
    }

    public long getMaterialTake() {
        return materialTake;
    }

    public String getMediation() {
        return mediation;
    }

    public String getMediationId() {
        return mediationId;
    }

    public double getMeteorEcpm() {
        return meteorEcpm;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getPlacementRequestId() {
        return placementRequestId;
    }

    public boolean isPredict() {
        return predict;
    }

    public String getPredictEcpm() {
        return predictEcpm;
    }

    public String getPredictId() {
        return predictId;
    }

    public int getPreloadType() {
        return preloadType;
    }

    public long getPriceTake() {
        return priceTake;
    }

    public String getPriority() {
        return priority;
    }

    public Double getPromotionPrdEcpm() {
        return promotionPrdEcpm;
    }

    public String getReflectionAbnormalClassName() {
        return reflectionAbnormalClassName;
    }

    public boolean isReportHit() {
        return reportHit;
    }

    public String getReqSessionId() {
        return reqSessionId;
    }

    public long getRewardedCloseTake() {
        return rewardedCloseTake;
    }

    public long getRewardedTake() {
        return rewardedTake;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isShare() {
        return share;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public long getShowTake() {
        return showTake;
    }

    public boolean isSingleShare() {
        return singleShare;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceSessionId() {
        return sourceSessionId;
    }

    public String getStgId() {
        return stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public String getStgType() {
        return stgType;
    }

    public String getSummary() {
        return summary;
    }

    public int getTargetFill() {
        return targetFill;
    }

    public int getTodayImpTimes() {
        return todayImpTimes;
    }

    public int getTotalImpTimes() {
        return totalImpTimes;
    }

    public int getUnitRequestNum() {
        return unitRequestNum;
    }

    public int getUnitRequestType() {
        return unitRequestType;
    }

    public String getVirtualAdPosId() {
        return virtualAdPosId;
    }

    public String getVirtualAdPosName() {
        return virtualAdPosName;
    }

    public int getWeight() {
        return weight;
    }

    public int getWfCount() {
        return wfCount;
    }

    public int getWfNum() {
        return wfNum;
    }

    public String getWfRange() {
        return wfRange;
    }

    // ---------- 广告替换流程使用的成员，多为上面字段的别名 ----------

    /** 广告源（平台名），同 {@link #getSourceId()} */
    public String getAdSource() {
        return sourceId;
    }

    /** 同 {@link #getAdEcpmNumber()} */
    public double getEcpm() {
        return adEcpmNumber;
    }

    /** 被替换广告的会话 ID，同 {@link #getReqSessionId()} */
    public String getReplaceSessionId() {
        return reqSessionId;
    }

    /** 同 {@link #getVirtualAdPosId()} */
    public String getVAdPosId() {
        return virtualAdPosId;
    }

    /** 同 {@link #getHeadline()} */
    public String getAdHeadline() {
        return headline;
    }

    /** 同 {@link #getSummary()} */
    public String getAdSummary() {
        return summary;
    }

    /** 同 {@link #getAppDeveloperName()} */
    public String getAdAppDeveloperName() {
        return appDeveloperName;
    }

    /** 同 {@link #getAppName()} */
    public String getAdAppName() {
        return appName;
    }

    /** 同 {@link #getAppPackageName()} */
    public String getAdAppPackageName() {
        return appPackageName;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        this.appPackageName = adAppPackageName;
    }

    public void setAdSort(int adSort) {
        this.adSort = adSort;
    }

    /** 替换流程开始时间（uptimeMillis），替换出的广告才有 */
    private long exchangeStartTime;
    /** 是否实时请求得到的广告；替换出的广告为 false */
    private boolean realRequest = true;

    public void setExchangeStartTime(long exchangeStartTime) {
        this.exchangeStartTime = exchangeStartTime;
    }

    public void setRealRequest(boolean realRequest) {
        this.realRequest = realRequest;
    }

    // ---------- 分层竞价组记请求耗时用的名称 ----------

    /** 发起填充请求的时间，同 {@link #setStartRequestTime(long)} */
    public void setRequestStart(long time) {
        setStartRequestTime(time);
    }

    /** 同 {@link #setStartRequestTime(long)} */
    public void setStartTime(long time) {
        setStartRequestTime(time);
    }

    /** 同 {@link #setFinishRequestTime(long)} */
    public void setEndTime(long time) {
        setFinishRequestTime(time);
    }
}
