package com.talratra.guang.adsource.mediatomsource;

/** 接收渲染器样本事件的监听者。 */
public interface SampleListener {
}
