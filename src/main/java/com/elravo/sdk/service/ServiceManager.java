package com.elravo.sdk.service;

import androidx.annotation.Nullable;

import com.elravo.sdk.business.ruleengine.RuleEngine;
import com.elravo.sdk.ruleengine.RuleEngineService;

/**
 * 业务服务的入口。
 */
public final class ServiceManager {

    private ServiceManager() {
    }

    @Nullable
    public static RuleEngine getRuleEngine() {
        return RuleEngineService.getInstance();
    }
}
