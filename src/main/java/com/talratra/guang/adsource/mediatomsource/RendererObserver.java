package com.talratra.guang.adsource.mediatomsource;

/** 观察渲染器状态的观察者 (可为空)。 */
public interface RendererObserver {
}
