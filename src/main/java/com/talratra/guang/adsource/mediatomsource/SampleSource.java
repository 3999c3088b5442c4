package com.talratra.guang.adsource.mediatomsource;

/** 渲染器读取样本的来源。 */
public interface SampleSource {
}
