package com.elravo.sdk.ruleengine;

import com.elravo.sdk.service.ServiceLocator;

/**
 * 规则引擎总开关，读全局配置 rule_engine_enable（缺省开启）。
 */
public class RuleEngineSwitch {

    private static final RuleEngineSwitch INSTANCE = new RuleEngineSwitch();

    public static RuleEngineSwitch getInstance() {
        return INSTANCE;
    }

    public boolean isEnable() {
        return ServiceLocator.getAdContext().getSdkConfig().getInt("rule_engine_enable", 1) == 1;
    }
}
