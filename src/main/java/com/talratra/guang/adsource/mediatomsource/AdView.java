package com.talratra.guang.adsource.mediatomsource;

/**
 * 插屏（弹窗）原生样式：NativeAdViewFactory.createAdView 按样式号给出的类型，由 BaseInteractionAdView 实现。
 */
public interface AdView extends DislikeInfo {
}
