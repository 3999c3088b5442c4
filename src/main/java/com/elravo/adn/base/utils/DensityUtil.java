package com.elravo.adn.base.utils;

import android.content.Context;

/**
 * dp 转 px（同 DisplayUtil）。
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dip2px(Context context, float dp) {
        return DisplayUtil.dip2px(context, dp);
    }
}
