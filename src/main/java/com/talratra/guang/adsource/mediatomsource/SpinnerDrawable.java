package com.talratra.guang.adsource.mediatomsource;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

/**
 * Spinner of twelve petals that turns in 30 degree steps.
 */
public class SpinnerDrawable extends AbstractPaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public Path petalPath;
    public int lastWidth = 0;
    public int lastHeight = 0;
    public int rotation = 0;

    public ValueAnimator animator;

    public SpinnerDrawable() {
        super();
        petalPath = new Path();
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();
        int radius = Math.max(1, width / 20);

        if (this.lastWidth != width || this.lastHeight != height) {
            this.petalPath.reset();
            this.petalPath.addCircle(width - radius, height / 2, radius, Path.Direction.CW);
            this.petalPath.addRect(width - radius * 5, (height / 2) - radius,
                width - radius, (height / 2) + radius, Path.Direction.CW);
            this.petalPath.addCircle(width - radius * 5, height / 2, radius, Path.Direction.CW);
            this.lastWidth = width;
            this.lastHeight = height;
        }

        canvas.save();
        canvas.rotate(this.rotation, width / 2, height / 2);
        for (int i = 0; i < 12; ++i) {
            paint.setAlpha(((i + 5) * 255) / 15);
            canvas.rotate(360.0f / 12, width / 2, height / 2);
            canvas.drawPath(this.petalPath, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.rotation = 30 * (((int) animation.getAnimatedValue()) / 30);
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }

    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
