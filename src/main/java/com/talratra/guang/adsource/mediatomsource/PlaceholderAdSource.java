package com.talratra.guang.adsource.mediatomsource;

/**
 * 占位广告源：加载器还没有对应的真实广告网络时使用，不参与广告源类型的统计。
 */
public class PlaceholderAdSource extends AdSource {

    public PlaceholderAdSource(String sourceType) {
        super(sourceType);
    }
}
