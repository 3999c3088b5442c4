package com.talratra.guang.adsource.mediatomsource;

import android.view.View;
import android.view.ViewGroup;

/**
 * 把广告 View 的销毁绑到容器上：容器离开窗口时执行一次 onDestroy（如销毁 SDK 的 Banner）。
 */
public final class ViewLifecycleBinder {

    private ViewLifecycleBinder() {
    }

    /** adView 为容器中的广告 View，随容器一起销毁；同一容器只应绑定一次 */
    public static void bind(ViewGroup container, View adView, Runnable onDestroy) {
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                container.removeOnAttachStateChangeListener(this);
                onDestroy.run();
            }
        });
    }
}
