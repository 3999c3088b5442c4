package com.talratra.guang.adsource.mediatomsource;

/**
 * 广告加载器的公共类型 (AdLoader2 等继承它).
 */
public interface AdLoaderBase {
}
