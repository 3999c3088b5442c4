package com.elravo.sdk.config;

import androidx.annotation.NonNull;

import com.elravo.sdk.business.config.server.ServerConfig;
import com.elravo.sdk.business.modelconfig.ModelListener;
import com.elravo.sdk.service.ServiceLocator;

/**
 * 模型配置中心：广告位配置变化时，把该位配置中监听方关注的字段（getModelKey）交给监听方。
 */
public class SdkConfigCenter {

    private static final SdkConfigCenter INSTANCE = new SdkConfigCenter();

    public static SdkConfigCenter getInstance() {
        return INSTANCE;
    }

    public void register(@NonNull final ModelListener listener) {
        final ServerConfig config = ServiceLocator.getAdContext().getServerConfig();
        config.addListener(new ServerConfig.ConfigListener() {
            @Override
            public void onConfigChanged(@NonNull String slotKey) {
                org.json.JSONObject slot = config.getSlotConfig(slotKey);
                String value = slot == null ? null : slot.optString(listener.getModelKey(), null);
                listener.onModelChanged(slotKey, value, 1);
            }
        });
    }
}
