package com.talratra.guang.adsource.mediatomsource

/** 解码器占位基类：子类（NoInstanceDecoderBase）只有私有构造，从不实例化。 */
internal abstract class AbstractDecoderBase
