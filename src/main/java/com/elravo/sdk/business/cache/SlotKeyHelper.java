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
}
