package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;

/**
 * 填充兜底广告池时使用的广告位配置（聚合成功或失败的兜底池广告位）。
 */
public class BottomFillConfig {

    private final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config;

    public BottomFillConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config) {
        this.config = config;
    }

    public HighEcpmPositionConfigBean.HighEcpmPositionConfigItem getConfig() {
        return config;
    }
}
