package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 一次广告加载（配置、填充、展示）的统计信息，由 StatisticsReporter 上报。
 */
public class StatisticsInfo {

    private String positionId;
    private String sessionId;
    private String sceneId;
    private String adScene;
    private String productPosId;
    private String cpAdPosId;
    private String vAdPosId;
    private String vAdPosName;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String moduleId;
    private String moduleName;
    private String strategyId;
    private String strategyName;
    private String crowdId;
    private double ecpmLimit;
    private String sourceName;
    private String sourceType;
    private String sourcePosId;
    private String adSourceId;
    private String requestId;
    private int adType;
    private int adStyle;
    private double ecpm;
    private int ecpmType;
    private String showParam;
    private String loadType;
    private String flags;
    private String extraInfo;
    private String cacheInfo;
    private int workerHash;
    private long startTime;
    private long endTime;
    private int errorCode;
    private String errorMsg;
    private boolean configFromCache;
    private boolean usePresetCache;
    private String localStgReason;
    private int fillTargetNum;
    private int fillState;
    private int fillMode;
    private long bidThreshold;
    private Double compareEcpm;
    private String bidSourceId;
    private String bidSourceName;
    private double bidEcpm;
    private double bidPrice;
    private String bidExtra;
    private int bidType;
    private int bidSize;
    private String winInfo;
    private double highEcpmValue;
    private double winnerEcpm;
    private String hostSourceId;
    private String hostPositionId;
    private Double hostEcpm;
    private String hostSourceType;
    private String mixAdSourceId;
    private String mixSourceType;
    private double mixEcpm;
    private int mixEcpmType;
    private long mixDuration;
    private int duplicateCount;
    private int groupLength;
    private String groupId;
    private boolean uploaded;
    /** 竞价第一、第二高价 */
    private double firstPrice;
    private double secondPrice;

    /**
     * 以广告位配置的基本信息创建统计对象。
     */
    public static StatisticsInfo fromConfig(PositionConfigBean config) {
        StatisticsInfo info = new StatisticsInfo();
        if (config != null) {
            info.setVAdPosId(config.getVAdPosId());
            info.setVAdPosName(config.getVadPosName());
            info.setAdPosName(config.getAdPosName());
            info.setAdPositionType(config.getAdPositionType());
            info.setAdPositionTypeName(config.getAdPositionTypeName());
            info.setStrategyId(config.getStgId());
            info.setStrategyName(config.getStgName());
            info.setModuleId(config.getModuleId());
            info.setModuleName(config.getModuleName());
        }
        return info;
    }

    /** 加载耗时：结束时间减开始时间，未结束时为 0 */
    public long getDuration() {
        return endTime > startTime ? endTime - startTime : 0L;
    }

    public void setPrices(double firstPrice, double secondPrice) {
        this.firstPrice = firstPrice;
        this.secondPrice = secondPrice;
    }

    public double getFirstPrice() {
        return firstPrice;
    }

    public double getSecondPrice() {
        return secondPrice;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getAdScene() {
        return adScene;
    }

    public void setAdScene(String adScene) {
        this.adScene = adScene;
    }

    public String getProductPosId() {
        return productPosId;
    }

    public void setProductPosId(String productPosId) {
        this.productPosId = productPosId;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVAdPosName() {
        return vAdPosName;
    }

    public void setVAdPosName(String vAdPosName) {
        this.vAdPosName = vAdPosName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public double getEcpmLimit() {
        return ecpmLimit;
    }

    public void setEcpmLimit(double ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourcePosId() {
        return sourcePosId;
    }

    public void setSourcePosId(String sourcePosId) {
        this.sourcePosId = sourcePosId;
    }

    public String getAdSourceId() {
        return adSourceId;
    }

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public int getEcpmType() {
        return ecpmType;
    }

    public void setEcpmType(int ecpmType) {
        this.ecpmType = ecpmType;
    }

    public String getShowParam() {
        return showParam;
    }

    public void setShowParam(String showParam) {
        this.showParam = showParam;
    }

    public String getLoadType() {
        return loadType;
    }

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    public String getFlags() {
        return flags;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public int getWorkerHash() {
        return workerHash;
    }

    public void setWorkerHash(int workerHash) {
        this.workerHash = workerHash;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public boolean isUsePresetCache() {
        return usePresetCache;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    public String getLocalStgReason() {
        return localStgReason;
    }

    public void setLocalStgReason(String localStgReason) {
        this.localStgReason = localStgReason;
    }

    public int getFillTargetNum() {
        return fillTargetNum;
    }

    public void setFillTargetNum(int fillTargetNum) {
        this.fillTargetNum = fillTargetNum;
    }

    public int getFillState() {
        return fillState;
    }

    public void setFillState(int fillState) {
        this.fillState = fillState;
    }

    public int getFillMode() {
        return fillMode;
    }

    public void setFillMode(int fillMode) {
        this.fillMode = fillMode;
    }

    public long getBidThreshold() {
        return bidThreshold;
    }

    public void setBidThreshold(long bidThreshold) {
        this.bidThreshold = bidThreshold;
    }

    public Double getCompareEcpm() {
        return compareEcpm;
    }

    public void setCompareEcpm(Double compareEcpm) {
        this.compareEcpm = compareEcpm;
    }

    public String getBidSourceId() {
        return bidSourceId;
    }

    public void setBidSourceId(String bidSourceId) {
        this.bidSourceId = bidSourceId;
    }

    public String getBidSourceName() {
        return bidSourceName;
    }

    public void setBidSourceName(String bidSourceName) {
        this.bidSourceName = bidSourceName;
    }

    public double getBidEcpm() {
        return bidEcpm;
    }

    public void setBidEcpm(double bidEcpm) {
        this.bidEcpm = bidEcpm;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public String getBidExtra() {
        return bidExtra;
    }

    public void setBidExtra(String bidExtra) {
        this.bidExtra = bidExtra;
    }

    public int getBidType() {
        return bidType;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public int getBidSize() {
        return bidSize;
    }

    public void setBidSize(int bidSize) {
        this.bidSize = bidSize;
    }

    public String getWinInfo() {
        return winInfo;
    }

    public void setWinInfo(String winInfo) {
        this.winInfo = winInfo;
    }

    public double getHighEcpmValue() {
        return highEcpmValue;
    }

    public void setHighEcpmValue(double highEcpmValue) {
        this.highEcpmValue = highEcpmValue;
    }

    public double getWinnerEcpm() {
        return winnerEcpm;
    }

    public void setWinnerEcpm(double winnerEcpm) {
        this.winnerEcpm = winnerEcpm;
    }

    public String getHostSourceId() {
        return hostSourceId;
    }

    public void setHostSourceId(String hostSourceId) {
        this.hostSourceId = hostSourceId;
    }

    public String getHostPositionId() {
        return hostPositionId;
    }

    public void setHostPositionId(String hostPositionId) {
        this.hostPositionId = hostPositionId;
    }

    public Double getHostEcpm() {
        return hostEcpm;
    }

    public void setHostEcpm(Double hostEcpm) {
        this.hostEcpm = hostEcpm;
    }

    public String getHostSourceType() {
        return hostSourceType;
    }

    public void setHostSourceType(String hostSourceType) {
        this.hostSourceType = hostSourceType;
    }

    public String getMixAdSourceId() {
        return mixAdSourceId;
    }

    public void setMixAdSourceId(String mixAdSourceId) {
        this.mixAdSourceId = mixAdSourceId;
    }

    public String getMixSourceType() {
        return mixSourceType;
    }

    public void setMixSourceType(String mixSourceType) {
        this.mixSourceType = mixSourceType;
    }

    public double getMixEcpm() {
        return mixEcpm;
    }

    public void setMixEcpm(double mixEcpm) {
        this.mixEcpm = mixEcpm;
    }

    public int getMixEcpmType() {
        return mixEcpmType;
    }

    public void setMixEcpmType(int mixEcpmType) {
        this.mixEcpmType = mixEcpmType;
    }

    public long getMixDuration() {
        return mixDuration;
    }

    public void setMixDuration(long mixDuration) {
        this.mixDuration = mixDuration;
    }

    public int getDuplicateCount() {
        return duplicateCount;
    }

    public void setDuplicateCount(int duplicateCount) {
        this.duplicateCount = duplicateCount;
    }

    public int getGroupLength() {
        return groupLength;
    }

    public void setGroupLength(int groupLength) {
        this.groupLength = groupLength;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    /** 展示统计：点击、关闭时的页面状态，是否检测到广告页面，广告页面是否属于该广告源 */
    private int pageState;
    private boolean activityDetected;
    private boolean sourceMatched;

    public void setPageState(int pageState) {
        this.pageState = pageState;
    }

    public void setActivityDetected(boolean activityDetected) {
        this.activityDetected = activityDetected;
    }

    public void setSourceMatched(boolean sourceMatched) {
        this.sourceMatched = sourceMatched;
    }

    public String getSourceId() {
        return adSourceId;
    }

    public String getCacheInfo() {
        return cacheInfo;
    }

    public void setCacheInfo(String cacheInfo) {
        this.cacheInfo = cacheInfo;
    }

    /** 广告主信息：标题、描述、应用名、包名、广告主名称 */
    private String title;
    private String description;
    private String appName;
    private String appPackage;
    private String advertiserName;
    private String sdkVersion;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    /** 开发者即广告主 */
    public void setDeveloper(String developer) {
        setAdvertiserName(developer);
    }

    public void setPackageName(String packageName) {
        setAppPackage(packageName);
    }

    /** 副标题即描述 */
    public void setSubtitle(String subtitle) {
        setDescription(subtitle);
    }

    /** 公司名即广告主 */
    public void setCompanyName(String companyName) {
        setAdvertiserName(companyName);
    }

    /** 广告源 SDK 版本 */
    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setAdvertiserName(String advertiserName) {
        this.advertiserName = advertiserName;
    }

    /** 百度请求附带的自定义参数 */
    private String baiduParams;

    public void setBaiduParams(String baiduParams) {
        this.baiduParams = baiduParams;
    }

    /** 同 {@link #setDescription(String)} */
    public void setDesc(String desc) {
        setDescription(desc);
    }

    /** 同 {@link #setDeveloper(String)} */
    public void setDeveloperName(String developerName) {
        setDeveloper(developerName);
    }
}
