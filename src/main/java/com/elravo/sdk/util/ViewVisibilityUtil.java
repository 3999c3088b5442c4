package com.elravo.sdk.util;

import android.graphics.Rect;
import android.view.View;

/**
 * View 是否真正在屏幕上可见：已挂到窗口、自身及父链可见、可见区域非空。
 */
public final class ViewVisibilityUtil {

    private ViewVisibilityUtil() {
    }

    public static boolean isVisible(View view) {
        if (view == null || !view.isAttachedToWindow() || !view.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        return view.getGlobalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0;
    }
}
