package com.talratra.guang.pack.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 广告跑马灯边框：沿 View 边缘画一圈渐变描边，渐变随动画绕中心转动，像一圈流动的灯。
 * setColors 设一组渐变色；setMultiColors 设两组，每转一圈换一组。
 */
public class AdMarqueeView extends View {
    private static final int[] DEFAULT_COLORS = {0xFFFFFFFF, 0x00FFFFFF};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix rotation = new Matrix();
    private final RectF bounds = new RectF();
    private final float radius;
    private int[][] colorSets = {DEFAULT_COLORS};
    private int colorIndex;
    private float angle;
    private ValueAnimator animator;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 8 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density);
    }

    /** 设样式时回到默认配色；需要别的配色的样式之后再调 setColors / setMultiColors。 */
    public void setAdMarqueeViewStyle(int style) {
        setColorSets(new int[][]{DEFAULT_COLORS});
    }

    public void setColors(int[] colors) {
        setColorSets(new int[][]{colors});
    }

    public void setMultiColors(int[] colors, int[] nextColors) {
        setColorSets(new int[][]{colors, nextColors});
    }

    private void setColorSets(int[][] sets) {
        colorSets = sets;
        colorIndex = 0;
        invalidate();
    }

    /** 已在转时不重新开始 */
    public void start() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 360f);
            animator.setDuration(1500);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                angle = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationRepeat(Animator animation) {
                    colorIndex = (colorIndex + 1) % colorSets.length;
                }
            });
        }
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public boolean isRunning() {
        return animator != null && animator.isStarted();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        SweepGradient shader = new SweepGradient(bounds.centerX(), bounds.centerY(), colorSets[colorIndex], null);
        rotation.setRotate(angle, bounds.centerX(), bounds.centerY());
        shader.setLocalMatrix(rotation);
        paint.setShader(shader);
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }
}
