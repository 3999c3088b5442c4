package com.talratra.guang.adsource.mediatomsource;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import pl.droidsonroids.gif.transforms.Transform;

public class RoundedBitmapDrawer implements Transform {
    private final RectF drawRect = new RectF();

    private float cornerRadius;
    private Shader shader;

    public RoundedBitmapDrawer(@FloatRange(from = 0.0D) float radius) {
        applyRadius(radius);
    }

    private void applyRadius(@FloatRange(from = 0.0D) float radius) {
        radius = Math.max(0.0F, radius);
        if (radius != cornerRadius) {
            cornerRadius = radius;
            shader = null;

        }
    }

    @Override
    public void onDraw(Canvas canvas, Paint paint, Bitmap bitmap) {
        // If no radius, draw regular rectangle
        if (cornerRadius == 0.0f) {
            canvas.drawBitmap(bitmap, null, drawRect, paint);
            return;
        }

        // 1. Create a shader for the bitmap
        if (shader == null) {
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

            // 2. Transform our shader in order to properly position the bitmap within our canvas
            //    Fit the dimensions of the rect
            Matrix matrix = new Matrix();
            matrix.setTranslate(drawRect.left, drawRect.top);
            matrix.preScale(drawRect.width() / bitmap.getWidth(), drawRect.height() / bitmap.getHeight());
            shader.setLocalMatrix(matrix);
        }

        // 3. Set paint to use this shader
        paint.setShader(shader);

        // 4. Draw rounded rect with shader
        canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void onBoundsChange(Rect rect) {
        this.drawRect.set(rect);
        shader = null;
    }

    @NonNull
    public RectF getDrawRect() {
        return drawRect;
    }

    @FloatRange(
            from = 0.0D
    )
    public float getRadius() {
        return cornerRadius;
    }

    public void setRadius(@FloatRange(from = 0.0D) float radius) {
        applyRadius(radius);
    }
}
