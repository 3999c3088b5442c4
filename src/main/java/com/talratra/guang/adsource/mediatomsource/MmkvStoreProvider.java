package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * 游戏业务的 MMKV 存储入口（多进程模式，游戏进程与主进程共用）。
 * 调用方直接在返回的 MMKV 上 putXxx / getXxx / clear，无需 apply。
 */
public final class MmkvStoreProvider {

    private MmkvStoreProvider() {
    }

    /** 按 id 取 MMKV 实例（MMKV 需已初始化，见 GameBusinessSdk）。 */
    public static MMKV getMmkv(String id) {
        return MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE);
    }

    /** 某个游戏来源（sourceKey）的存储，必要时先初始化 MMKV。 */
    public static MMKV getStore(Context context, String sourceKey) {
        return getStore(context, sourceKey, "");
    }

    /** 某个游戏来源的存储，id 为 sourceKey + suffix。 */
    public static MMKV getStore(Context context, String sourceKey, String suffix) {
        if (MMKV.getRootDir() == null) {
            MMKV.initialize(context.getApplicationContext());
        }
        return getMmkv(sourceKey + (suffix == null ? "" : suffix));
    }
}
