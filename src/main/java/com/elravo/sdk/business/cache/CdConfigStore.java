package com.elravo.sdk.business.cache;

/**
 * 实时配置中的冷却（频控）规则。
 */
public class CdConfigStore extends RemoteConfigStore {
    public CdConfigStore() {
        super(null, "cd_configs");
    }
}
