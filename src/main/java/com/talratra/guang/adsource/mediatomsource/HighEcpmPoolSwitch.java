package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 判断广告位能否从高价值广告池取广告：高价池配置中有同一广告类型的广告位时开启。
 */
public class HighEcpmPoolSwitch {

    private static final HighEcpmPoolSwitch instance = new HighEcpmPoolSwitch();

    private HighEcpmPoolSwitch() {
    }

    public static HighEcpmPoolSwitch getInstance() {
        return instance;
    }

    public boolean isEnableHighEcpmPool(String adPosId, PositionConfigBean positionConfig) {
        if (positionConfig == null) {
            return false;
        }
        HighEcpmPositionConfigBean config = AdConfigCache.getHighEcpmConfig();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items =
                config == null ? null : config.highEcpmPositionConfigs;
        if (items == null) {
            return false;
        }
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
            if (item != null && item.isSuccess() && item.getAdPositionType() == positionConfig.getAdPositionType()) {
                return true;
            }
        }
        return false;
    }
}
