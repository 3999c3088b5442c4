/*
 * Draws a screen-sized overlay with rounded holes and puts one GamePropsHighlightTipsItem over
 * each hole. Each hole is a rectangle of screen fractions in tipsRateArray. Setting the array
 * rebuilds the children and invalidates the view. onDraw then clears the same rectangles, and
 * onMeasure sizes the view to the screen so fractions map to view pixels.
 */
package com.daltatix.yhyyb.game.bussiness.widget.props

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.daltatix.yhyyb.game.bussiness.R

class GamePropsHighlightTips @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * CLEAR makes the drawn shape erase pixels instead of painting them.
     */
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    init {
        // FrameLayout skips onDraw by default; enabling it lets the holes be drawn.
        setWillNotDraw(false)
    }

    /**
     * Each entry is [left, top, right, bottom] as screen fractions and needs at least four values.
     * For example, [0.1, 0.2, 0.5, 0.4] on a 1080x1920 screen gives margins of 108 and 384 and a
     * size of 432x384.
     */
    var tipsRateArray = arrayOf<Array<Double>>()
        set(value) {
            field = value
            // 移除掉其全部的子View
            removeAllViews()
            val screenWidth = ScreenUtils.getScreenWidth()
            val screenHeight = ScreenUtils.getScreenHeight()
            tipsRateArray.forEach {
                val left = (it[0] * screenWidth).toDouble()
                val top = (it[1] * screenHeight).toDouble()
                val right = (it[2] * screenWidth).toDouble()
                val bottom = (it[3] * screenHeight).toDouble()
                val gamePropsHighlightTipsItem = GamePropsHighlightTipsItem(context)
                val layoutParams = LayoutParams((right - left).toInt(), (bottom - top).toInt())
                layoutParams.leftMargin = left.toInt()
                layoutParams.topMargin = top.toInt()
                gamePropsHighlightTipsItem.layoutParams = layoutParams
                addView(gamePropsHighlightTipsItem)
            }
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()
        tipsRateArray.forEach {
            val left = (it[0] * screenWidth).toDouble()
            val top = (it[1] * screenHeight).toDouble()
            val right = (it[2] * screenWidth).toDouble()
            val bottom = (it[3] * screenHeight).toDouble()
            // Every hole uses the same corner radius, read from resources.
            val radius = context.resources.getDimension(R.dimen.wan_dp_7)
            canvas?.drawRoundRect(
                left.toFloat(),
                top.toFloat(),
                right.toFloat(),
                bottom.toFloat(),
                radius,
                radius,
                clearPaint
            )
        }
    }

    /**
     * Ignores the parent's specs and always measures exactly the screen size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(), MeasureSpec.EXACTLY)
        )
    }
}
