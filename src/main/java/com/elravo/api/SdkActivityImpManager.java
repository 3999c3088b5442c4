package com.elravo.api;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SDK 页面的实现对象登记处：启动页面前按 key 登记，页面创建时用 key 取走。
 */
public final class SdkActivityImpManager {

    private static final Map<String, Object> IMPLS = new ConcurrentHashMap<>();

    private SdkActivityImpManager() {
    }

    public static void register(String key, Object impl) {
        if (key != null && impl != null) {
            IMPLS.put(key, impl);
        }
    }

    /** 取出并移除。 */
    @Nullable
    public static Object take(String key) {
        return key == null ? null : IMPLS.remove(key);
    }
}
