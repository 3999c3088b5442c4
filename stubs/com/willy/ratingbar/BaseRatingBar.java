/*
 * STAND-IN: SimpleRatingBar (com.github.ome450901:SimpleRatingBar, JitPack) is not served. The app's
 * GameScoreRatingBar only sets the rating and the filled-star drawable; this view keeps both and draws that many
 * filled stars (out of 5) in a row.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

public class BaseRatingBar extends View {
    private static final int STARS = 5;
    private float rating;
    private Drawable filled;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(STARS, rating));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    public void setFilledDrawableRes(int resId) {
        filled = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (filled == null || getHeight() == 0) return;
        int size = getHeight();
        for (int i = 0; i < Math.round(rating); i++) {
            filled.setBounds(i * size, 0, (i + 1) * size, size);
            filled.draw(canvas);
        }
    }
}
