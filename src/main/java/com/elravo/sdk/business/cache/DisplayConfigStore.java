package com.elravo.sdk.business.cache;

/**
 * 实时配置中的展示样式规则。
 */
public class DisplayConfigStore extends RemoteConfigStore {
    public DisplayConfigStore() {
        super(null, "display_configs");
    }
}
