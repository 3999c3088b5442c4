package com.zm.fissionsdk;

import android.content.Context;

import com.zm.adxsdk.bootstrap.AdxSdkInitializer;
import com.zm.adxsdk.protocol.api.WfConfig;
import com.zm.fissionsdk.api.FissionConfig;
import com.zm.fissionsdk.api.FissionSdk;

/**
 * 把裂变配置转成 AdxSdk 的配置并启动 AdxSdk；结果转回 FissionSdk.InitCallback。
 */
public final class FissionInitializer {

    private FissionInitializer() {
    }

    public static void initialize(Context context, FissionConfig fissionConfig, final FissionSdk.InitCallback callback) {
        WfConfig config = fissionConfig == null ? null
                : new WfConfig(fissionConfig.getAppId(), fissionConfig.isDebug(), false, null, null);
        AdxSdkInitializer.initialize(context, config, new AdxSdkInitializer.InitCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (callback != null) {
                    callback.onFailed(code, msg);
                }
            }
        });
    }
}
