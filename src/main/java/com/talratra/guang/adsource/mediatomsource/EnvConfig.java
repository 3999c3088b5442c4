package com.talratra.guang.adsource.mediatomsource;

import org.json.JSONObject;

/**
 * 宿主提供的埋点服务（未注册时不上报）
 */
public interface EnvConfig extends AppService {
    void trackEvent(String eventName, JSONObject properties);

    /** 加密的访问密钥（AkSignUtil） */
    String getAppKey();

    /** 签名密钥（AkSignUtil） */
    String getAppName();

    /** 为 0 时指标上报走测试地址（IndicatorApi） */
    int getTimeout();

    /** 环境类型，0 为测试环境；同 {@link #getTimeout()} */
    default int getEnvType() {
        return getTimeout();
    }
}
