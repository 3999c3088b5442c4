package com.daltatix.yhyyb.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.LayoutHomeBottomTabBinding
import com.talratra.guang.adsource.mediatomsource.SizeUtils
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.TabItem

class HomeBottomTab(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int
) : RelativeLayout(context, attributeSet, defStyleAttr) {

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
    ) : this(context, attributeSet, -1)

    constructor(context: Context) : this(context, null)

    private val binding: LayoutHomeBottomTabBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_home_bottom_tab, this, true)
        binding = LayoutHomeBottomTabBinding.bind(this)
        setBackgroundColor(Color.TRANSPARENT)
        setWillNotDraw(false)
    }

    var position: Int = -1
    var style: Int = 1
        set(value) {
            val originalLp = binding.tabImg.layoutParams
            if (originalLp is MarginLayoutParams) {
                val toPx = SizeUtils.dimenToPx(context, if (value == 2) R.dimen.wan_dp_36 else R.dimen.wan_dp_28)
                originalLp.height = toPx
                originalLp.width = toPx
                originalLp.bottomMargin = SizeUtils.dimenToPx(
                    context,
                    if (value == 2) R.dimen.wan_dp_4 else R.dimen.wan_dp_2
                )
                binding.tabImg.layoutParams = originalLp
            }
            field = value
        }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val innerRect = RectF()
    private val outerRect = RectF()

    private fun bindSelectedTab(tab: TabItem) {
        binding.tabImg.setImageResource(tab.selectedIcon)
        binding.tabText.text = tab.title ?: ""
        binding.tabText.setTextColor(tab.selectedColor)
    }

    private fun bindHighlightedTab(tab: TabItem) {
        binding.tabImg.setImageResource(tab.highlightedIcon)
        binding.tabText.text = tab.title ?: ""
        binding.tabText.setTextColor(tab.highlightedColor)
    }

    private fun bindNormalTab(tab: TabItem) {
        binding.tabImg.setImageResource(tab.normalIcon)
        binding.tabText.text = tab.title ?: ""
        binding.tabText.setTextColor(tab.normalColor)
    }

    fun setTabState(tab: TabItem, highlight: Boolean, selected: Boolean) {
        if (selected) {
            bindSelectedTab(tab)
            borderPaint.color = Color.parseColor(StringHelper.decode(""))
            fillPaint.color = Color.parseColor(StringHelper.decode(""))
        } else {
            if (highlight) {
                bindHighlightedTab(tab)
            } else {
                bindNormalTab(tab)
            }
            borderPaint.color = Color.parseColor(StringHelper.decode(""))
            fillPaint.color = Color.WHITE
        }
        invalidate()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val borderWidth = SizeUtils.dimenToPx(context, R.dimen.wan_dp_1)
        val circleR = SizeUtils.dimenToPx(context, R.dimen.wan_dp_12) * 2f
        val cx = width / 2f
        if (style == 2) {
            canvas.drawCircle(cx, circleR, circleR, borderPaint)
        }
        canvas.drawRect(outerRect, borderPaint)
        if (style == 2) {
            canvas.drawCircle(cx, circleR, circleR - borderWidth, fillPaint)
        }
        canvas.drawRect(innerRect, fillPaint)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val borderWidth = SizeUtils.dimenToPx(context, R.dimen.wan_dp_1)
        val innerTop = height - height * 0.875f
        val outTop = height - (height * 0.875f + borderWidth)
        outerRect.set(0f, outTop, width.toFloat(), height.toFloat())
        innerRect.set(0f, innerTop, width.toFloat(), height.toFloat())
    }
}
