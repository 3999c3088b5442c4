package com.talratra.guang.adsource.mediatomsource;

import android.view.View;

import com.talratra.guang.pack.view.AdMarqueeView;

/**
 * 广告样式里 View 的显隐、跑马灯边框的启停与动画的停止；传入 null 时什么也不做。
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

    /** 跑马灯边框（AdMarqueeView）开始转动 */
    public static void startMarquee(View view) {
        if (view instanceof AdMarqueeView) {
            ((AdMarqueeView) view).start();
        }
    }

    /** 可见性变化后：边框在屏幕上显示时转动，否则停下 */
    public static void updateMarquee(View view) {
        if (view instanceof AdMarqueeView) {
            if (view.isShown()) {
                ((AdMarqueeView) view).start();
            } else {
                ((AdMarqueeView) view).stop();
            }
        }
    }
}
