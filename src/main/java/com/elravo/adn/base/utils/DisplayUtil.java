package com.elravo.adn.base.utils;

import android.content.Context;

/**
 * dp 与 px 换算。
 */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    /** 屏幕密度；没有 Context 时为 1。 */
    public static float getDensity(Context context) {
        return context == null ? 1f : context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * getDensity(context) + 0.5f);
    }
}
