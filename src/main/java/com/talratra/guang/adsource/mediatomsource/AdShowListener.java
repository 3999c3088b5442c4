package com.talratra.guang.adsource.mediatomsource;

/**
 * 展示阶段的回调（展示、点击、关闭、展示失败），即 AdWorker 交给加载器的 {@link AdCallback}；
 * 广告源可经 wrapShowListener 包装它。
 */
public interface AdShowListener extends AdCallback {
}
