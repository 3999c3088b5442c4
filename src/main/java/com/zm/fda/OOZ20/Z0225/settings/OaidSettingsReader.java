package com.zm.fda.OOZ20.Z0225.settings;

import android.content.Context;
import android.provider.Settings;

import com.zm.fda.oaid.OaidCallback;

/**
 * 从系统全局 Settings 读取 OAID（全局设置项 "oaid"）。
 */
public class OaidSettingsReader {

    /**
     * 读取系统 Settings 中的 OAID。
     *
     * @param context  上下文
     * @param callback 回调；即使读取失败也会回调，oaid 为空串
     */
    public static void readOaid(Context context, OaidCallback callback) {
        if (callback == null) {
            return;
        }
        String oaid = "";
        try {
            // Settings.Global.getString may return null when the key is absent, so callers can
            // receive null here, not only the empty string.
            oaid = Settings.Global.getString(context.getContentResolver(), "oaid");
        } catch (Throwable t) {
            // Any failure keeps the empty-string default, so the callback below is still invoked
            // once.
            t.printStackTrace();
        }
        callback.onResult(oaid);
    }
}
