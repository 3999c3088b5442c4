package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 预置策略文件的读取结果（{@link PresetStrategyLoader#loadLocalStrategy}）。
 */
public class PresetStrategyResult {
    /** 解析出的策略；文件缺失、解析失败或没有策略时为 null */
    public List<PresetStrategyItem> items;
    /** 找到了非空的策略文件 */
    public boolean fromFile;
    /** 文件解析出至少一条策略 */
    public boolean parsed;

    /**
     * 一条预置策略：广告位配置、它适用的广告位 id 与广告类型。
     */
    public static class PresetStrategyItem {
        public PositionConfigBean adConfig;
        public List<String> adPositionIdList;
        public int adPositionType;
    }
}
