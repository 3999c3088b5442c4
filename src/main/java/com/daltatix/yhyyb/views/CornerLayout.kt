package com.daltatix.yhyyb.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.daltatix.yhyyb.R

class CornerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : RelativeLayout(context, attrs, defStyle) {
    private val path = Path()
    private var cornerRadius: Int = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = context.resources.getDimension(R.dimen.wan_dp_4)
    }

    init {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.CornerLayout).apply {
                cornerRadius = getDimensionPixelOffset(0, 0)
                recycle()
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas?.clipPath(path)
        super.dispatchDraw(canvas)
        if (isSelected) { // 绘制光圈边框
            canvas?.drawPath(path, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        path.reset()
        val rect = RectF(0f, 0f, measuredWidth * 1.0f, measuredHeight * 1.0f)
        path.addRoundRect(
            rect, cornerRadius.toFloat(), cornerRadius.toFloat(),
            Path.Direction.CW
        )
    }

    fun setRadius(radius: Int) {
        cornerRadius = radius
        path.reset()
        val rect = RectF(0f, 0f, measuredWidth * 1.0f, measuredHeight * 1.0f)
        path.addRoundRect(
            rect, cornerRadius.toFloat(), cornerRadius.toFloat(),
            Path.Direction.CW
        )
    }
}
