package com.talratra.guang.adsource.mediatomsource;

/**
 * 回调的公共类型 (ExtendedBiMapper 继承它).
 */
public interface CallbackBase {
}
