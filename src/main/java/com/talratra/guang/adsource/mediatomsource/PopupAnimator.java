/*
 * Base for view animators: subclasses implement initialize, animateShow and animateDismiss on
 * target using duration, and can wrap their animators with the attach helpers so that animating is
 * true from animation start until its end.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Description: 负责执行View的动画
 */
public abstract class PopupAnimator {
    public View target;
    /**
     * Written only by the listeners installed through the two attach helpers; stays false for
     * animations started without them.
     */
    public boolean animating = false;
    public int duration = 0;
    public PopupAnimation popupAnimation;

    public PopupAnimator() {
    }

    public abstract void initialize();

    public abstract void animateShow();

    public abstract void animateDismiss();

    public int getDuration(){
        return duration;
    }

    public ValueAnimator attachAnimatorListener(ValueAnimator animator) {
        // Drops every existing listener first, so listeners the caller added earlier are lost and
        // only this one tracks the animating flag.
        animator.removeAllListeners();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
            }
        });
        return animator;
    }

    public ViewPropertyAnimator attachViewListener(ViewPropertyAnimator animator) {
        // setListener replaces any listener already set on the property animator rather than
        // adding another.
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
            }
        });
        return animator;
    }

    /**
     * Leaves popupAnimation null.
     */
    public PopupAnimator(View target, int duration) {
        this(target, duration, null);
    }

    public PopupAnimator(View target, int duration, PopupAnimation popupAnimation) {
        this.target = target;
        this.duration = duration;
        this.popupAnimation = popupAnimation;
    }
}
