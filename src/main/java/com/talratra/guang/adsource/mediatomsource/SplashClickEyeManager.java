package com.talratra.guang.adsource.mediatomsource;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.elravo.adn.base.utils.ViewHelper;

/**
 * 穿山甲开屏点睛：保存开屏结束时的广告、开屏视图和是否支持点睛，由 {@link SplashClickEyeHelper} 在下一页把开屏视图缩到右下角后展示点睛。
 */
public class SplashClickEyeManager {
    /** 缩小动画时长（毫秒），随 onAnimationStart 交给回调 */
    private static final int ANIMATION_TIME = 300;
    /** 点睛小窗相对开屏视图的比例 */
    private static final float CLICK_EYE_SCALE = 0.3f;

    private static final SplashClickEyeManager INSTANCE = new SplashClickEyeManager();

    private CSJSplashAd splashAd;
    private View splashView;
    private boolean clickEyeSupported;

    public static SplashClickEyeManager getInstance() {
        return INSTANCE;
    }

    public CSJSplashAd getSplashAd() {
        return splashAd;
    }

    public boolean isClickEyeSupported() {
        return clickEyeSupported;
    }

    /**
     * 把开屏视图移到 content 根布局，缩到右下角；没有开屏视图或根布局时返回 null
     */
    public View startClickEyeAnimation(ViewGroup contentRoot, AnimationCallback callback) {
        View view = splashView;
        if (view == null || contentRoot == null) {
            return null;
        }
        ViewHelper.removeFromParent(view);
        contentRoot.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setPivotX(contentRoot.getWidth());
        view.setPivotY(contentRoot.getHeight());
        view.animate().scaleX(CLICK_EYE_SCALE).scaleY(CLICK_EYE_SCALE).setDuration(ANIMATION_TIME)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        callback.onAnimationStart(ANIMATION_TIME);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        callback.onAnimationEnd();
                    }
                });
        return view;
    }

    public void clear() {
        splashAd = null;
        splashView = null;
        clickEyeSupported = false;
    }

    public interface AnimationCallback {
        void onAnimationStart(int animationTime);

        void onAnimationEnd();
    }
}
