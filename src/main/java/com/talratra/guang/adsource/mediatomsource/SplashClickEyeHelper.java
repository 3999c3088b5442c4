/*
 * Shows a splash ad's click-eye view inside an activity. showClickEye clears the shared
 * SplashClickEyeManager when the feature is unsupported, otherwise asks it to animate a view into
 * the activity's content frame; when that animation ends the ad shows its click-eye view there and
 * the manager is cleared. The returned view and the ad are handed to a ClickEyeListener, which
 * removes the view and clears the manager when the ad reports close.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.elravo.adn.base.utils.ViewHelper;

import java.lang.ref.SoftReference;

public class SplashClickEyeHelper {
    private final Activity activity;

    public SplashClickEyeHelper(Activity activity) {
        this.activity = activity;
    }

    private View createClickEyeView() {
        SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
        CSJSplashAd ad = manager.getSplashAd();
        // No stored ad means nothing to animate, so null tells showClickEye to stop.
        if (null == ad) {
            return null;
        }
        return manager.startClickEyeAnimation(
                (ViewGroup) activity.findViewById(android.R.id.content),
                new SplashClickEyeManager.AnimationCallback() {
                    @Override
                    public void onAnimationEnd() {
                        ad.showSplashClickEyeView((ViewGroup) activity.findViewById(android.R.id.content));
                        manager.clear();
                    }

                    @Override
                    public void onAnimationStart(int adn) {
                    }
                });
    }

    public void showClickEye() {
        SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
        // 不支持点睛时直接清理
        if (!manager.isClickEyeSupported()) {
            manager.clear();
            return;
        }
        View view = createClickEyeView();
        // 没有可用的点睛广告时不展示
        if (null == view) {
            return;
        }
        if (null != view) {
            // 关闭页面切换动画
            activity.overridePendingTransition(0, 0);
        }
        CSJSplashAd ad = manager.getSplashAd();
        SplashClickEyeHelper.ClickEyeListener clickEyeListener = new SplashClickEyeHelper.ClickEyeListener(view, ad);
        // 设置splash clickeye的监听
        if (null != ad) {
            ad.setSplashClickEyeListener(clickEyeListener);
        }
    }

    /**
     * Holds the view and ad through soft references, so either may already be gone when a callback
     * arrives.
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        private SoftReference<View> viewRef;
        private SoftReference<CSJSplashAd> adRef;

        public ClickEyeListener(View clickEyeview, CSJSplashAd csjSplashAd) {
            viewRef = new SoftReference<>(clickEyeview);
            adRef = new SoftReference<>(csjSplashAd);
        }

        @Override
        public void onSplashClickEyeClose() {
            // After the first close both references are nulled, so a later close only clears the
            // manager again.
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                ViewHelper.removeFromParent(viewRef.get());
                viewRef = null;
                adRef = null;
            }
            SplashClickEyeManager.getInstance().clear();
        }

        @Override
        public void onSplashClickEyeClick() {
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
        }
    }

}
