/*
 * Frame layout that, after its normal drawing, paints a filled, anti-aliased rounded rectangle
 * inset from its edges. The Paint and RectF are fields reused on every draw, so onDraw allocates
 * nothing.
 */
package com.daltatix.yhyyb.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundedRectLayout extends FrameLayout {

    private final Paint paint = new Paint();
    private final RectF bounds = new RectF();

    public RoundedRectLayout(Context context) {
        super(context);
    }

    public RoundedRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedRectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 设置画笔
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        // 绘制圆角矩形
        bounds.set(50, 50, getWidth() - 50, getHeight() - 50);
        // Corner radius is 20 px on both axes.
        canvas.drawRoundRect(bounds, 20, 20, paint);
    }

}
