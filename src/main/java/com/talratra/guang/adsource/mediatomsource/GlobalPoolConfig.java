package com.talratra.guang.adsource.mediatomsource;

import java.util.List;

/**
 * 服务端下发的广告全局配置（缓存池、上传比例、屏蔽、模版等），本地由 {@link AdConfigCache} 缓存。
 */
public class GlobalPoolConfig extends GlobalAdConfig {

    /** 各配置项的原始列表，为空时视为无效配置 */
    public List<Object> configList;

    public SwitchConfig switchConfig;
    /** 100% 上传的广告位 */
    public List<String> fullUploadPosIds;
    /** 上传比例 0-100，为空时视为 100 */
    public Integer uploadRatio;
    public String minEcpmRatio;
    public String maxEcpmRatio;
    /** 应用广告源配置（json 数组） */
    public String appSourceConfig;
    public String configTag;
    public String projectId;
    public List<TemplateConfig> templates;
    public int retryCount;
    public BidSettingConfig bidSetting;
    public String configKeyS;
    public String configKeyT;
    /** 兜底池按广告类型排除的广告位 */
    public List<PoolFilter> poolFilters;
    /** 已关闭的物理位，这些位置不再加载广告 */
    public List<String> closedPositions;
    /** 各广告类型同一代码位两次展示的最小间隔 */
    public List<ShowInterval> showIntervals;
    /** 各广告源的并发加载数 */
    public SourceConcurrency sourceConcurrency;

    public static class SourceConcurrency {
        public int defaultConcurrency;
        public int csjConcurrency;
        public int gdtConcurrency;
        public int baiduConcurrency;
        public int kuaishouConcurrency;
    }

    public static class SwitchConfig {
        public boolean openStrategy;
        public Double ratio;
        public boolean preloadEnabled;
        public boolean biddingFillRequired;
        public boolean splitAdEnabled;
        public List<String> blockKeywords;
        public List<String> noSharePoolPosIds;
        public boolean noSharePoolAll;
        /** 竞价上报用的产品位、物理位、广告源与类型 */
        public String productId;
        public String positionId;
        public String sourceId;
        public int adType;
    }

    /** 模版化配置 */
    public static class TemplateConfig {
        public int templateId;
        /** 该模版的缓存个数 */
        public int cacheCount = 1;
        /** Bidding 出价门槛 */
        public int bidThreshold;

        public static TemplateConfig getDefault() {
            return new TemplateConfig();
        }
    }

    /** 竞价基础配置 */
    public static class BidSettingConfig {
        /** 展示 ECPM 达到它时做风险检测（RiskChecker） */
        public double riskEcpm;
    }

    public static class PoolFilter {
        public int adPositionType;
        public List<String> excludedPlacementIds;
    }

    public static class ShowInterval {
        public int adType;
        /** 最小间隔，秒 */
        public int minInterval;
    }
}
