/*
 * Stand-in for the XPopup UI library (com.github.li-xiaojun:XPopup, not served by any registry here).
 * Only what this app uses: a popup is a full-window layer added to the activity's decor view,
 * with a shade, the impl layout placed by the popup type, back/outside-touch dismissal and the
 * library's lifecycle hooks (onCreate once, then beforeShow, doAfterShow, onShow; beforeDismiss,
 * doAfterDismiss, onDismiss).
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;
import com.talratra.guang.adsource.mediatomsource.PopupAnimator;

public abstract class BasePopupView extends FrameLayout {
    private static final int DEFAULT_DURATION = 300;

    public PopupInfo popupInfo = new PopupInfo();
    /** the view inflated from getImplLayoutId() */
    protected View contentView;

    private final FrameLayout popupContentView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PopupAnimator popupAnimator;
    private boolean created;
    private boolean showing;
    private boolean dismissing;
    private int savedStatusBarColor;
    private int savedNavigationBarColor;

    private final Runnable afterShowTask = this::onShow;
    private final Runnable afterDismissTask = this::finishDismiss;

    public BasePopupView(@NonNull Context context) {
        super(context);
        popupContentView = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
            }
        };
        // 内容区域吃掉点击，只有点到阴影才算“点外部”
        popupContentView.setClickable(true);
        setClickable(true);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    private static int limit(int measureSpec, int max) {
        if (max <= 0) {
            return measureSpec;
        }
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** 0 means no limit */
    protected int getMaxWidth() {
        return 0;
    }

    /** 0 means no limit */
    protected int getMaxHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    /** Called when the show animation starts; onShow() follows once it has run. */
    protected void doAfterShow() {
        handler.removeCallbacks(afterShowTask);
        handler.postDelayed(afterShowTask, getAnimationDuration());
    }

    protected void onShow() {
    }

    protected void beforeDismiss() {
    }

    /** Called when the dismiss animation starts; onDismiss() and the removal follow once it has run. */
    protected void doAfterDismiss() {
        handler.removeCallbacks(afterDismissTask);
        handler.postDelayed(afterDismissTask, getAnimationDuration());
    }

    protected void onDismiss() {
    }

    /** null: the default animation of the popup type (see popupInfo.popupAnimation) */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** Default animation when popupInfo names none. */
    PopupAnimation defaultAnimation() {
        return PopupAnimation.ScaleAlphaFromCenter;
    }

    /** Where the content sits in the full-window layer. */
    protected FrameLayout.LayoutParams contentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    public int getAnimationDuration() {
        if (animation() == PopupAnimation.NoAnimation) {
            return 1;
        }
        return popupInfo.animationDuration >= 0 ? popupInfo.animationDuration : DEFAULT_DURATION;
    }

    /** The container the impl layout is placed in (the view animations work on). */
    public View getPopupContentView() {
        return popupContentView;
    }

    public View getPopupImplView() {
        return contentView;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || showing || getParent() != null) {
            return this;
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() > 0) {
                contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContentView, false);
                popupContentView.addView(contentView);
            }
            addView(popupContentView, contentLayoutParams());
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : Color.TRANSPARENT);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        dismissing = false;
        applyBarColors(activity.getWindow(), true);
        requestFocus();
        beforeShow();
        popupAnimator = getPopupAnimator();
        if (popupAnimator != null) {
            popupAnimator.initialize();
            popupAnimator.animateShow();
        } else {
            animateDefault(true);
        }
        doAfterShow();
        return this;
    }

    public void dismiss() {
        if (!showing || dismissing) {
            return;
        }
        dismissing = true;
        handler.removeCallbacks(afterShowTask);
        beforeDismiss();
        if (popupAnimator != null) {
            popupAnimator.animateDismiss();
        } else {
            animateDefault(false);
        }
        doAfterDismiss();
    }

    private void finishDismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        dismissing = false;
        onDismiss();
        Activity activity = findActivity(getContext());
        if (activity != null) {
            applyBarColors(activity.getWindow(), false);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            // 销毁：下次 show 重新创建内容
            popupContentView.removeAllViews();
            removeView(popupContentView);
            contentView = null;
            created = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 页面被销毁时一并收尾
        if (showing) {
            handler.removeCallbacks(afterShowTask);
            handler.removeCallbacks(afterDismissTask);
            showing = false;
            dismissing = false;
            onDismiss();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private PopupAnimation animation() {
        return popupInfo.popupAnimation != null ? popupInfo.popupAnimation : defaultAnimation();
    }

    /** Default show/dismiss animation of the content. */
    void animateDefault(boolean show) {
        View target = popupContentView;
        PopupAnimation animation = animation();
        if (animation == PopupAnimation.NoAnimation) {
            target.setAlpha(show ? 1f : 0f);
            return;
        }
        if (show) {
            target.setAlpha(0f);
            if (animation == PopupAnimation.TranslateAlphaFromBottom) {
                target.setTranslationY(getResources().getDisplayMetrics().heightPixels / 4f);
            } else {
                target.setScaleX(0.85f);
                target.setScaleY(0.85f);
            }
        }
        target.animate().alpha(show ? 1f : 0f)
                .scaleX(show || animation != PopupAnimation.ScaleAlphaFromCenter ? 1f : 0.85f)
                .scaleY(show || animation != PopupAnimation.ScaleAlphaFromCenter ? 1f : 0.85f)
                .translationY(show || animation != PopupAnimation.TranslateAlphaFromBottom ? 0f
                        : getResources().getDisplayMetrics().heightPixels / 4f)
                .setDuration(getAnimationDuration())
                .start();
    }

    private void applyBarColors(Window window, boolean show) {
        if (popupInfo.statusBarBgColor != 0) {
            if (show) {
                savedStatusBarColor = window.getStatusBarColor();
            }
            window.setStatusBarColor(show ? popupInfo.statusBarBgColor : savedStatusBarColor);
        }
        if (popupInfo.navigationBarColor != 0) {
            if (show) {
                savedNavigationBarColor = window.getNavigationBarColor();
            }
            window.setNavigationBarColor(show ? popupInfo.navigationBarColor : savedNavigationBarColor);
        }
    }

    /** the window of the activity the popup is shown over (null outside an activity) */
    public android.view.Window getHostWindow() {
        Activity activity = findActivity(getContext());
        return activity == null ? null : activity.getWindow();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
