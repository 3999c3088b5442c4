package com.talratra.guang.adsource.mediatomsource;

/** 要对样本做的转换（渲染器只保存它）。 */
public final class TransformationSettings {
}
