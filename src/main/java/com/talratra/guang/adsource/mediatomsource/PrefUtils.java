package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

/**
 * 应用默认 SharedPreferences 的读取
 */
public final class PrefUtils {
    private PrefUtils() {
    }

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString(key, "");
    }
}
