package com.talratra.guang.adsource.mediatomsource;

/** 渲染器的基础类型 (SampleRenderer 在其上扩展)。 */
public interface BaseRenderer {
}
