package com.elravo.sdk.business.cache;

/**
 * 实时配置中的广告位规则。
 */
public class SlotConfigStore extends RemoteConfigStore {
    public SlotConfigStore() {
        super(null, "slot_rule_configs");
    }
}
