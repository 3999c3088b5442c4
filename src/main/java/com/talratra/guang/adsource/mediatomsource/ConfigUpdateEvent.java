package com.talratra.guang.adsource.mediatomsource;

/**
 * 全局配置更新后通过 EventBus 发出，config 可能为 null（请求失败且本地无配置）。
 */
public class ConfigUpdateEvent {

    public final GlobalPoolConfig config;

    public ConfigUpdateEvent(GlobalPoolConfig config) {
        this.config = config;
    }
}
