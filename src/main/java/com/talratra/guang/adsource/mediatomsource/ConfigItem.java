package com.talratra.guang.adsource.mediatomsource;

/**
 * 配置分组 (ConfigBean2) 中的一项.
 */
public class ConfigItem {
}
