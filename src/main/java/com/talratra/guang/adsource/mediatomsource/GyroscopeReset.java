package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

/**
 * 风控陀螺仪状态：是否启用监听、清除“设备已移动”标记（与 ExtAdController 共用 SceneAdExt_SP）。
 */
public class GyroscopeReset {
    private final PreferenceStore store;

    public GyroscopeReset(Context context) {
        store = new PreferenceStore(context, "SceneAdExt_SP");
    }

    public void setEnabled(boolean enabled) {
        store.putBoolean("ext_gyroscope_enabled", enabled);
    }

    /** clearChanged 为 true 时清除移动标记 */
    public void reset(boolean clearChanged) {
        if (clearChanged) {
            store.putBoolean("ext_gyroscope_changed", false);
        }
    }
}
