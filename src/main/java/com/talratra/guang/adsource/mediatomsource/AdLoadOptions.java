package com.talratra.guang.adsource.mediatomsource;

/**
 * 广告加载参数（AdWorkerParams 的另一名称，供加载器与缓存池预加载使用）。
 */
public class AdLoadOptions extends AdWorkerParams {
}
