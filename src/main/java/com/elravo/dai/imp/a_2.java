/*
 * Hands out one eagerly created shared instance whose kb method returns the current Walle
 * configuration JSON.
 */
package com.elravo.dai.imp;

import com.elravo.sdk.service.ServiceLocator;

/**
 * Walle（DAI/MRT）配置：取下发全局配置 dai_walle_config 的 JSON，没有下发时用内置的基础配置
 * （无模型、无库、无 Python 项）。
 */
public final class a_2 {

    private static final String KEY_WALLE_CONFIG = "dai_walle_config";
    /**
     * This exact string is returned unchanged whenever the server config has no value for the key.
     */
    private static final String BASIC_CONFIG = "{\"models\":[],\"dll\":\"always\",\"dbfs\":{\"cacheEnable\":\"0\"},\"ute\":[],\"noDevices\":[],\"py\":{},\"config_deploy_time\":\"0\",\"n\":\"basic_config\",\"noOsVersions\":[],\"eam\":1,\"tf\":1,\"dcr\":1,\"utr\":1,\"dcw\":1,\"ena\":10000,\"utw\":1,\"id\":0,\"libs\":[]}";

    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 ka() {
        return INSTANCE;
    }

    /** MRT Walle 配置的 JSON 串。 */
    public String kb() {
        // Each call reads the server config again, so a newly delivered value shows up on the next
        // call.
        return ServiceLocator.getAdContext().getServerConfig().getStringValue(KEY_WALLE_CONFIG, BASIC_CONFIG);
    }
}
