package com.talratra.guang.adsource.mediatomsource;

/** 瀑布流分组里的一个广告位；ready 表示已加载好可展示。 */
public class WaterfallItem {
    public boolean ready;
}
