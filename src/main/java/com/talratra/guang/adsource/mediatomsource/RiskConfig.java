package com.talratra.guang.adsource.mediatomsource;

/**
 * 风控开关配置。
 */
public class RiskConfig {
    private final boolean enabled;

    public RiskConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
