package com.talratra.guang.adsource.mediatomsource;

import android.view.View;

/**
 * 广告样式里 View 的显隐与跑马灯/动画的停止；传入 null 时什么也不做。
 */
public final class MarqueeAnimUtils {
    private MarqueeAnimUtils() {
    }

    public static void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /** 停下 View 上的动画与 TextView 跑马灯（跑马灯只在选中时滚动）。 */
    public static void stop(View view) {
        if (view != null) {
            view.clearAnimation();
            view.setSelected(false);
        }
    }
}
