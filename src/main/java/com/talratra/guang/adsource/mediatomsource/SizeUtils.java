package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.DimenRes;

/**
 * 尺寸工具：dimen 资源按当前屏幕 displayMetrics 换算成像素；另有简单的短 Toast。
 */
public final class SizeUtils {

    private SizeUtils() {
    }

    /** dimen 资源转像素（四舍五入，至少 1px）。 */
    public static int dimenToPx(Context context, @DimenRes int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static int getDimenPx(Context context, @DimenRes int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static int getDimensionPixelSize(Context context, @DimenRes int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    /** dimen 资源转像素，保留小数。 */
    public static float getDimension(Context context, @DimenRes int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
