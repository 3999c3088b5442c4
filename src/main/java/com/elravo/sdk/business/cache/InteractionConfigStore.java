package com.elravo.sdk.business.cache;

/**
 * 实时配置中的交互（滑动）规则。
 */
public class InteractionConfigStore extends RemoteConfigStore {
    public InteractionConfigStore() {
        super("interaction_configs", "slide_config");
    }
}
