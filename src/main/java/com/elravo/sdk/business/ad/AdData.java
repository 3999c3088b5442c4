package com.elravo.sdk.business.ad;

import com.elravo.sdk.business.struct.AdStruct;

/**
 * 一条广告的数据：会话、模板、价格、素材结构等。
 */
public class AdData {
    private String sessionId;
    private boolean downloadAd;
    private int templateId;
    private String placementId;
    private Object multiMergeTemplate;
    private String hcDsp;
    private int splashSens = -1;
    private AdStruct adStruct;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isDownloadAd() {
        return downloadAd;
    }

    public void setDownloadAd(boolean downloadAd) {
        this.downloadAd = downloadAd;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /** 多素材合并模板，没有时为 null。 */
    public Object getMultiMergeTemplate() {
        return multiMergeTemplate;
    }

    public void setMultiMergeTemplate(Object multiMergeTemplate) {
        this.multiMergeTemplate = multiMergeTemplate;
    }

    public String getHcDsp() {
        return hcDsp;
    }

    public void setHcDsp(String hcDsp) {
        this.hcDsp = hcDsp;
    }

    /** 开屏灵敏度，-1 表示未设置。 */
    public int getSplashSens() {
        return splashSens;
    }

    public void setSplashSens(int splashSens) {
        this.splashSens = splashSens;
    }

    public AdStruct getAdStruct() {
        return adStruct;
    }

    public void setAdStruct(AdStruct adStruct) {
        this.adStruct = adStruct;
    }

    private String adId;
    private String assetId;
    private String title;
    private String description;
    private int iurType;
    private int priority;
    private long receiveTime = System.currentTimeMillis();
    private boolean fromInsuranceCache;
    private boolean fromRerankCache;
    private boolean fromReuse;
    private boolean destroyOnRemove = true;
    /** 统计字段（字段号 -> 值） */
    private final java.util.Map<Integer, Object> statValues = new java.util.concurrent.ConcurrentHashMap<>();

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIurType() {
        return iurType;
    }

    public void setIurType(int iurType) {
        this.iurType = iurType;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /** 收到广告的时间（毫秒）。 */
    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public boolean isFromInsuranceCache() {
        return fromInsuranceCache;
    }

    public void setFromInsuranceCache(boolean fromInsuranceCache) {
        this.fromInsuranceCache = fromInsuranceCache;
    }

    public boolean isFromRerankCache() {
        return fromRerankCache;
    }

    public void setFromRerankCache(boolean fromRerankCache) {
        this.fromRerankCache = fromRerankCache;
    }

    public boolean isFromReuse() {
        return fromReuse;
    }

    public void setFromReuse(boolean fromReuse) {
        this.fromReuse = fromReuse;
    }

    /** 移出缓存时是否销毁。 */
    public boolean shouldDestroy() {
        return destroyOnRemove;
    }

    public void setShouldDestroy(boolean destroy) {
        this.destroyOnRemove = destroy;
    }

    public void put(int key, Object value) {
        if (value != null) {
            statValues.put(key, value);
        }
    }

    public Object get(int key) {
        return statValues.get(key);
    }

    private com.elravo.sdk.business.config.server.AdnConfig adnInfo;
    private double price;
    private int createType;
    private String accountId;
    private String industry1;
    private String industry2;
    private String industry3;

    public com.elravo.sdk.business.config.server.AdnConfig getAdnInfo() {
        return adnInfo;
    }

    public void setAdnInfo(com.elravo.sdk.business.config.server.AdnConfig adnInfo) {
        this.adnInfo = adnInfo;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCreateType() {
        return createType;
    }

    public void setCreateType(int createType) {
        this.createType = createType;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /** 三级行业 */
    public String getIndustry1() {
        return industry1;
    }

    public String getIndustry2() {
        return industry2;
    }

    public String getIndustry3() {
        return industry3;
    }

    public void setIndustries(String industry1, String industry2, String industry3) {
        this.industry1 = industry1;
        this.industry2 = industry2;
        this.industry3 = industry3;
    }

    // ---- 交互配置与素材属性 ----
    private boolean slitherControlEnable;
    private boolean giftBoxEnabled;
    private boolean slideEnabled;
    private int slideInterval;
    private int scrollInterval;
    private int giftBoxInterval;
    private String slideConfigId;
    private String giftBoxConfigId;
    private String realtimeSlideConfig;
    private String extraA;
    private String extraB;
    private String extraC;
    private int adType;
    private String firstCategory;
    private String secondCategory;
    private String thirdCategory;
    private String matchTag;
    private com.elravo.api.ISdkExTouchAreaService exTouchAreaService;

    public boolean isSlitherControlEnable() {
        return slitherControlEnable;
    }

    public void setSlitherControlEnable(boolean slitherControlEnable) {
        this.slitherControlEnable = slitherControlEnable;
    }

    public boolean isGiftBoxEnabled() {
        return giftBoxEnabled;
    }

    public void setGiftBoxEnabled(boolean giftBoxEnabled) {
        this.giftBoxEnabled = giftBoxEnabled;
    }

    public boolean isSlideEnabled() {
        return slideEnabled;
    }

    public void setSlideEnabled(boolean slideEnabled) {
        this.slideEnabled = slideEnabled;
    }

    public int getSlideInterval() {
        return slideInterval;
    }

    public void setSlideInterval(int slideInterval) {
        this.slideInterval = slideInterval;
    }

    public int getScrollInterval() {
        return scrollInterval;
    }

    public void setScrollInterval(int scrollInterval) {
        this.scrollInterval = scrollInterval;
    }

    public int getGiftBoxInterval() {
        return giftBoxInterval;
    }

    public void setGiftBoxInterval(int giftBoxInterval) {
        this.giftBoxInterval = giftBoxInterval;
    }

    public String getSlideConfigId() {
        return slideConfigId;
    }

    public void setSlideConfigId(String slideConfigId) {
        this.slideConfigId = slideConfigId;
    }

    public String getGiftBoxConfigId() {
        return giftBoxConfigId;
    }

    public void setGiftBoxConfigId(String giftBoxConfigId) {
        this.giftBoxConfigId = giftBoxConfigId;
    }

    public String getRealtimeSlideConfig() {
        return realtimeSlideConfig;
    }

    public void setRealtimeSlideConfig(String realtimeSlideConfig) {
        this.realtimeSlideConfig = realtimeSlideConfig;
    }

    public String getExtraA() {
        return extraA;
    }

    public void setExtraA(String extraA) {
        this.extraA = extraA;
    }

    public String getExtraB() {
        return extraB;
    }

    public void setExtraB(String extraB) {
        this.extraB = extraB;
    }

    public String getExtraC() {
        return extraC;
    }

    public void setExtraC(String extraC) {
        this.extraC = extraC;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getFirstCategory() {
        return firstCategory;
    }

    public void setFirstCategory(String firstCategory) {
        this.firstCategory = firstCategory;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(String secondCategory) {
        this.secondCategory = secondCategory;
    }

    public String getThirdCategory() {
        return thirdCategory;
    }

    public void setThirdCategory(String thirdCategory) {
        this.thirdCategory = thirdCategory;
    }

    public String getMatchTag() {
        return matchTag;
    }

    public void setMatchTag(String matchTag) {
        this.matchTag = matchTag;
    }

    public com.elravo.api.ISdkExTouchAreaService getExTouchAreaService() {
        return exTouchAreaService;
    }

    public void setExTouchAreaService(com.elravo.api.ISdkExTouchAreaService exTouchAreaService) {
        this.exTouchAreaService = exTouchAreaService;
    }

    // ---- 复用 ----
    private boolean canReuse = true;
    private boolean destroyOnRecycle = true;
    private String resultTag;

    /** 素材是否允许复用（再次展示）。 */
    public boolean canReuse() {
        return canReuse;
    }

    public void setCanReuse(boolean canReuse) {
        this.canReuse = canReuse;
    }

    /** 未被回收复用时是否销毁。 */
    public boolean needDestroyOnRecycle() {
        return destroyOnRecycle;
    }

    public void setNeedDestroyOnRecycle(boolean destroyOnRecycle) {
        this.destroyOnRecycle = destroyOnRecycle;
    }

    /** 竞价结果标记 */
    public String getResultTag() {
        return resultTag;
    }

    public void setResultTag(String resultTag) {
        this.resultTag = resultTag;
    }

    private boolean video;

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    private int loadAdContentPolicy;

    /** 统计字段，没有时返回 def。 */
    public Object get(int key, Object def) {
        Object v = statValues.get(key);
        return v == null ? def : v;
    }

    /** 素材结构的加载方式（0 未加载，1 内存缓存，2 动态加载）。 */
    public int getLoadAdContentPolicy() {
        return loadAdContentPolicy;
    }

    public void setLoadAdContentPolicy(int loadAdContentPolicy) {
        this.loadAdContentPolicy = loadAdContentPolicy;
    }

    // ---- 渲染 ----
    private com.elravo.api.ISdkViewTouchService viewTouchService;
    private boolean nativeAdViewEnabled;
    private int nativeAdViewPosition = 1;
    private String interactType;
    private String slotKey;
    private com.elravo.api.CustomizeVideo customizeVideo;
    private com.elravo.sdk.service.ExtraViewProvider extraViewProvider;

    public com.elravo.api.ISdkViewTouchService getViewTouchService() {
        return viewTouchService;
    }

    public void setViewTouchService(com.elravo.api.ISdkViewTouchService viewTouchService) {
        this.viewTouchService = viewTouchService;
    }

    /** 是否在广告上叠加 adn 的原生标识 View。 */
    public boolean isNativeAdViewEnabled() {
        return nativeAdViewEnabled;
    }

    public void setNativeAdViewEnabled(boolean nativeAdViewEnabled) {
        this.nativeAdViewEnabled = nativeAdViewEnabled;
    }

    /** 原生标识的位置：0 左上，1 右上，2 右下，3 左下。 */
    public int getNativeAdViewPosition() {
        return nativeAdViewPosition;
    }

    public void setNativeAdViewPosition(int nativeAdViewPosition) {
        this.nativeAdViewPosition = nativeAdViewPosition;
    }

    public String getInteractType() {
        return interactType;
    }

    public void setInteractType(String interactType) {
        this.interactType = interactType;
    }

    public String getSlotKey() {
        return slotKey != null ? slotKey : (adnInfo != null ? adnInfo.getSlotKey() : null);
    }

    public void setSlotKey(String slotKey) {
        this.slotKey = slotKey;
    }

    public com.elravo.api.CustomizeVideo getCustomizeVideo() {
        return customizeVideo;
    }

    public void setCustomizeVideo(com.elravo.api.CustomizeVideo customizeVideo) {
        this.customizeVideo = customizeVideo;
    }

    public com.elravo.sdk.service.ExtraViewProvider getExtraViewProvider() {
        return extraViewProvider;
    }

    public void setExtraViewProvider(com.elravo.sdk.service.ExtraViewProvider extraViewProvider) {
        this.extraViewProvider = extraViewProvider;
    }

    public AdData() {
    }

    /** 由 adn 节点创建的广告数据：记下节点与代码位。 */
    public AdData(com.elravo.sdk.business.config.server.AdnConfig adnConfig) {
        this.adnInfo = adnConfig;
        this.placementId = adnConfig.getPlacementId();
        this.slotKey = adnConfig.getSlotKey();
    }

    /** 统计字段的整数值，没有或不是数字时返回 def。 */
    public int get(int key, int def) {
        Object v = statValues.get(key);
        return v instanceof Number ? ((Number) v).intValue() : def;
    }

    /** 大于 0 表示来自缓存（统计字段 1052）。 */
    public int getCacheState() {
        return get(1052, 0);
    }

    /** 联盟 SDK 的附加统计，没有时为 null。 */
    public Object getExtraStats() {
        return get(1100);
    }

    public String getSdkDetail() {
        Object v = get(1101);
        return v == null ? "" : v.toString();
    }

    public int getTopViewType() {
        return get(1103, 0);
    }

    /** 素材结构状态：1 已有结构，0 没有。 */
    public int getStructState() {
        return adStruct != null ? 1 : 0;
    }
}
