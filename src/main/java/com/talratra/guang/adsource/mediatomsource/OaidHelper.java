package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

/**
 * OAID 获取。移动安全联盟 SDK 不在工程内，初始化后直接回调
 */
public class OaidHelper {
    private static volatile OaidHelper instance;

    public static OaidHelper get(Context context) {
        if (instance == null) {
            synchronized (OaidHelper.class) {
                if (instance == null) instance = new OaidHelper();
            }
        }
        return instance;
    }

    private OaidHelper() {
    }

    public void init(Context context, Runnable callback) {
        if (callback != null) callback.run();
    }
}
