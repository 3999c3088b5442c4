package com.talratra.guang.adsource.mediatomsource;

import android.text.TextUtils;

/**
 * 场景开关：读取启动时拉取并缓存的场景配置（LocalCacheStore.saveJsonConfig）
 */
public class ConfigSwitch {
    private ConfigSwitch() {
    }

    /** 配置中 key 对应的值等于 expected 时为开 */
    public static boolean isEnabled(String key, String expected) {
        String value = LocalCacheStore.getInstance().getJsonConfig().optString(key, null);
        return value != null && TextUtils.equals(value, expected);
    }
}
