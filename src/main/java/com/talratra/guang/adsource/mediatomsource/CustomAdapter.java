package com.talratra.guang.adsource.mediatomsource;

/**
 * 接入方自定义的广告源
 */
public interface CustomAdapter extends AdSourceAdapter {
    String getSourceId();
}
