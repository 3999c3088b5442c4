package com.zm.fda;

import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * fda 读到的设备标识（OAID）。厂商 OAID 服务不在设备上时一直为空。
 */
public final class FobDeviceIdClient {

    @Nullable
    private static volatile String oaid;

    private FobDeviceIdClient() {
    }

    /** fda 读到 OAID 后写入。 */
    public static void setOaid(@Nullable String value) {
        oaid = value;
    }

    public static String getOaid() {
        return oaid == null ? "" : oaid;
    }

    /** 传入的 OAID 为空而本地已有 OAID 时返回 true（应改用本地值）。 */
    public static boolean checkoutOAID(@Nullable String runtimeOaid) {
        return TextUtils.isEmpty(runtimeOaid) && !TextUtils.isEmpty(oaid);
    }
}
