package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 兜底广告池配置：聚合成功的广告位（带最小缓存个数）和聚合失败的广告位。
 */
public class BottomAdPoolConfig {

    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /** 兜底池中的一个广告位，配置结构与高价值广告位相同 */
    public abstract static class BottomAdPoolConfigItem extends HighEcpmPositionConfigBean.HighEcpmPositionConfigItem {

        public String getAdPoolId() {
            return getAdPosId();
        }
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        /** 该广告类型最少保持的兜底缓存个数 */
        public int minCacheAdCount;
    }

    /** 聚合失败的广告位，errorMsg 为失败原因 */
    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
    }
}
