package com.talratra.guang.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 广告位（物理位）配置，由服务端下发并缓存在本地。
 */
public class PositionConfigBean {

    /** 物理位 id */
    private String adPosId;
    private String adPosName;
    /** 虚拟位 id，有值时以它作为普通缓存池的 key */
    private String vAdPosId;
    private String vadPosName;
    /** 广告类型 */
    private int adPositionType;
    private String adPositionTypeName;
    /** 是否允许使用普通缓存池 */
    private boolean enableCache;
    /** 策略 id 与名称 */
    private String stgId;
    private String stgName;
    /** 指定的策略，有值时不使用自动策略 */
    private String limitStg;
    /** 限定的广告源、代码位 */
    private List<String> limitPlatform;
    private List<String> limitAdId;
    private String moduleId;
    private String moduleName;
    /** 缓存不为空时自动发起缓存比价 */
    private boolean cacheNotEmptyAutoBidding;
    /** 缓存清空时自动预加载 */
    private boolean cacheEmptyAutoPush;
    /** 本次使用的配置来自本地缓存 */
    private boolean configFromCache;
    /** 本次使用的是本地缓存的配置（非服务端实时下发） */
    private boolean localCacheConfig;
    /** 全局物理位 id */
    private String cpAdPosId;
    /** 人群包 id */
    private String crowdId;
    private double ecpmLimit;
    /** 竞价的最低门槛 ecpm，-1 表示不限 */
    private double bidEcpmLimit = -1;
    /** 是否自动策略 / 实时 Bid 策略，以及所选的竞价算法 */
    private boolean autoStrategy;
    private boolean bidStrategy;
    private int bidStrategyType;
    /** 填充目标个数 */
    private int fillAdTargetNum;
    /** 是否使用预置的缓存策略，以及使用本地策略的原因 */
    private boolean usePresetCache;
    private String useLocalStgReason;
    /** 策略中的各层代码位 */
    private List<AdConfigItem> adConfig;

    public String getAdPosId() {
        return adPosId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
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

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public List<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(List<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public List<String> getLimitAdId() {
        return limitAdId;
    }

    public void setLimitAdId(List<String> limitAdId) {
        this.limitAdId = limitAdId;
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

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public boolean isLocalCacheConfig() {
        return localCacheConfig;
    }

    public void setLocalCacheConfig(boolean localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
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

    public double getBidEcpmLimit() {
        return bidEcpmLimit;
    }

    public void setBidEcpmLimit(double bidEcpmLimit) {
        this.bidEcpmLimit = bidEcpmLimit;
    }

    public boolean isAutoStrategy() {
        return autoStrategy;
    }

    public void setAutoStrategy(boolean autoStrategy) {
        this.autoStrategy = autoStrategy;
    }

    public boolean isBidStrategy() {
        return bidStrategy;
    }

    public void setBidStrategy(boolean bidStrategy) {
        this.bidStrategy = bidStrategy;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    public void setBidStrategyType(int bidStrategyType) {
        this.bidStrategyType = bidStrategyType;
    }

    public int getFillAdTargetNum() {
        return fillAdTargetNum;
    }

    public void setFillAdTargetNum(int fillAdTargetNum) {
        this.fillAdTargetNum = fillAdTargetNum;
    }

    public boolean isUsePresetCache() {
        return usePresetCache;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    public List<AdConfigItem> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(List<AdConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    /** 策略中没有任何代码位 */
    public boolean isEmpty() {
        return adConfig == null || adConfig.isEmpty();
    }

    /**
     * 策略中的一个代码位：广告源、代码位 id、优先级与权重。
     */
    public static class PositionConfigItem {
        public String sourceType;
        public String adId;
        public int priority;
        public int weight;
        /** 广告类型（1 信息流 2 插屏 3 开屏 4 激励视频 5 全屏视频），缺省取广告位类型 */
        public int adType;
        public double ecpm;
        /** 竞价模式，5 为实时竞价（RTB：广告源返回的价格即本次 ecpm） */
        public int bidMode;

        public int getAdType() {
            return adType;
        }

        // ---------- 广告替换流程使用的名称；别名不参与 fastjson 的解析与序列化，配置的 JSON 不变 ----------

        /** 代码位名称与广告类型名称，只在替换出的配置上设置 */
        private String adName;
        private String adTypeName;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        /** 广告源（平台名），同 {@link #sourceType} */
        @JSONField(serialize = false)
        public String getAdPlatform() {
            return sourceType;
        }

        @JSONField(deserialize = false)
        public void setAdPlatform(String adPlatform) {
            this.sourceType = adPlatform;
        }

        /** 广告位类型：代码位没有单独的类型，同 {@link #adType} */
        @JSONField(serialize = false)
        public int getAdPositionType() {
            return adType;
        }

        /** 三方价（代码位的 ecpm），同 {@link #ecpm} */
        @JSONField(deserialize = false)
        public void setThirdEcpm(double thirdEcpm) {
            this.ecpm = thirdEcpm;
        }

        @JSONField(serialize = false)
        public String getAdName() {
            return adName;
        }

        @JSONField(deserialize = false)
        public void setAdName(String adName) {
            this.adName = adName;
        }

        @JSONField(serialize = false)
        public String getAdTypeName() {
            return adTypeName;
        }

        @JSONField(deserialize = false)
        public void setAdTypeName(String adTypeName) {
            this.adTypeName = adTypeName;
        }
    }

    /** 同 {@link PositionConfigItem}（代码位配置的另一名称） */
    public static class AdConfigItem extends PositionConfigItem {
    }
}
