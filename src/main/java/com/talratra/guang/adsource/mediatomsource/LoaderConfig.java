package com.talratra.guang.adsource.mediatomsource;

/**
 * AdCreator 创建加载器时使用的配置.
 */
public class LoaderConfig {
}
