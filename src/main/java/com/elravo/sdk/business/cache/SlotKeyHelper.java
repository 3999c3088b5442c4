package com.elravo.sdk.business.cache;

import androidx.annotation.NonNull;

import com.elravo.sdk.business.engine.AdRequest;

/**
 * 缓存的键：请求所属的广告位。
 */
public final class SlotKeyHelper {

    private SlotKeyHelper() {
    }

    @NonNull
    public static String buildSlotKey(@NonNull AdRequest request) {
        return request.getSlotKey();
    }

    /**
     * 该广告位下某 adn、某创意类型的缓存价值（广告位配置 cache_value_{adnId}_{createType}），没有时为 -1。
     */
    public static long getCachedPrice(@NonNull String slotKey, int adnId, int createType) {
        return com.elravo.sdk.service.ServiceLocator.getAdContext().getServerConfig()
                .getLongValue(slotKey, "cache_value_" + adnId + "_" + createType, -1);
    }
}
