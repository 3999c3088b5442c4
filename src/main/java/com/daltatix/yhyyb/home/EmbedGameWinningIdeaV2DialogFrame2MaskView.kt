package com.daltatix.yhyyb.home

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.daltatix.yhyyb.R
import com.talratra.guang.adsource.mediatomsource.SizeUtils
import com.talratra.guang.adsource.mediatomsource.StringHelper

/**
 * 描述:引导遮罩，挖空并高亮目标区域
 */

class EmbedGameWinningIdeaV2DialogFrame2MaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : View(context, attrs, defStyleAttr) {

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    //挖空目标区域的画笔
    private val targetPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor(StringHelper.fetchValue(""))
            xfermode = PorterDuffXfermode(PorterDuff.Mode.XOR)
        }
    }

    private val highlightBitmap by lazy {
        BitmapFactory.decodeResource(context.resources, R.mipmap.img_embed_game_winning_idea_v2_2)
    }

    val rect = RectF()


    init {
        //XOR模式使用软件绘制层
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setRect(left: Int, top: Int, width: Int, height: Int) {
        rect.set(left.toFloat(), top.toFloat(), (left + width).toFloat(), (top + height).toFloat())
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //画背景，半透明
        canvas?.drawColor(Color.parseColor(StringHelper.fetchValue("")))

        val targetSize = SizeUtils.dimenToPx(context, R.dimen.wan_dp_78)

        canvas?.drawCircle(
            rect.centerX(),
            rect.centerY(),
            targetSize / 2f,
            targetPaint
        )

        val highlightSize = SizeUtils.dimenToPx(context, R.dimen.wan_dp_116)
        canvas?.drawBitmap(
            highlightBitmap,
            rect.centerX() - highlightSize / 2f,
            rect.centerY() - highlightSize / 2f, bitmapPaint
        )
    }
}
