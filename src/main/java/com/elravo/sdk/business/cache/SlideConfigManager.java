package com.elravo.sdk.business.cache;

import androidx.annotation.Nullable;

import com.elravo.sdk.service.AdServiceInfo;

import java.util.Map;

/**
 * 滑动交互的实时配置：按广告条件在 AdConfigService 的交互规则中匹配。
 */
public class SlideConfigManager {
    private static final SlideConfigManager INSTANCE = new SlideConfigManager();

    public static SlideConfigManager getInstance() {
        return INSTANCE;
    }

    @Nullable
    public RemoteConfigResult getSlideConfig(String slotKey, Map<String, String> params, AdServiceInfo adServiceInfo) {
        return AdConfigService.getInstance().resolveRemoteMatch(slotKey, params, adServiceInfo);
    }
}
