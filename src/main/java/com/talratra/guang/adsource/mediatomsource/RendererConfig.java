package com.talratra.guang.adsource.mediatomsource;

/** 创建渲染器时传入的配置。 */
public interface RendererConfig {
}
