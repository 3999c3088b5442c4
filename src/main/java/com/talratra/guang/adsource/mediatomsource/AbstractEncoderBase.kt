package com.talratra.guang.adsource.mediatomsource

/** 编码器占位基类：子类（NoInstanceEncoderBase）只有私有构造，从不实例化。 */
internal abstract class AbstractEncoderBase
