/*
 * Clips the image to a rounded rectangle. The radius is read once from XML attributes. The path is
 * rebuilt whenever the size changes. Each draw clips the canvas to that path before the image is
 * drawn.
 */
package com.biz.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.biz.base.R

/**
 * An [AppCompatImageView] whose content is clipped to a rounded rectangle of the configured radius.
 */
class CornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : AppCompatImageView(context, attrs, defStyle) {

    private val roundPath = Path()
    private var radius = 0

    init{
        attrs?.also {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.CornerImageView)
            // The radius stays 0 when the attribute or the whole attribute set is missing, so
            // corners stay square.
            radius = typedArray.getDimensionPixelOffset(R.styleable.CornerImageView_radius, 0)
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas?.clipPath(roundPath)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Resetting first stops rectangles from earlier sizes piling up in the same path.
        roundPath.reset()
        roundPath.addRoundRect(
            RectF(0f, 0f, measuredWidth * 1f, measuredHeight * 1f),
            radius.toFloat(),
            radius.toFloat(),
            Path.Direction.CW
        )
    }

}
