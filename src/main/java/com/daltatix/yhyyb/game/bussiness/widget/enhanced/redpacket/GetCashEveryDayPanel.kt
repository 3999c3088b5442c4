package com.daltatix.yhyyb.game.bussiness.widget.enhanced.redpacket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessLayoutGetCashEveryDayPanelBinding
import com.talratra.guang.adsource.mediatomsource.RedBagInfo
import com.talratra.guang.adsource.mediatomsource.SizeUtils

/**
 * 每日提现面板界面
 */
class GetCashEveryDayPanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = -1
) : FrameLayout(context, attrs, defStyle) {

    private val binding: WanGameBusinessLayoutGetCashEveryDayPanelBinding
    private val exactlyWidth by lazy {
        SizeUtils.getDimensionPixelSize(context, R.dimen.wan_dp_230)
    }
    private val exactlyHeight by lazy {
        SizeUtils.getDimensionPixelSize(context, R.dimen.wan_dp_72)
    }

    init {
        binding = WanGameBusinessLayoutGetCashEveryDayPanelBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.wan_game_business_layout_get_cash_every_day_panel, this, true)
        )
    }

    /**
     * 填充数据
     */
    fun bindData(redBagInfo: RedBagInfo) {
        val list = redBagInfo.getRedBagListValue()
        binding.llChangeContainer.removeAllViews()
        if (list.isEmpty()) {
            return
        }
        val itemWidth = SizeUtils.getDimensionPixelSize(context, R.dimen.wan_dp_31)
        val itemMargin = if (list.size == 1) {
            0
        } else {
            (exactlyWidth - itemWidth * list.size) / (list.size - 1)
        }
        list.forEachIndexed { index, item ->
            val itemView = GetCashEveryDayItemView(context)
            if (index > 0) {
                itemView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    marginStart = itemMargin
                }
            }
            itemView.bindItem(item)
            binding.llChangeContainer.addView(itemView)
        }

        var statusCount = 0
        list.forEach { item ->
            if (item.statusInt > 1) {
                statusCount++
            }
        }

        //设置进度条的数据
        //开始的间距为半个item的宽度
        //结束的间距 根据右边有多少个灰色卡片要计算出来
        //左右同时叠加 one.width / 2
        binding.vProgressBg.apply {
            (layoutParams as? LayoutParams)?.apply {
                marginStart = itemWidth / 2
                marginEnd = itemWidth / 2
                layoutParams = this
            }
        }
        binding.vProgress.apply {
            (layoutParams as? LayoutParams)?.apply {
                //开始的间距为半个item的宽度
                //结束的间距 根据右边有多少个灰色卡片要计算出来 左右同时叠加 one.width / 2,
                marginStart = itemWidth / 2
                marginEnd = exactlyWidth - (itemWidth * statusCount + itemMargin * (statusCount - 1)) + itemWidth / 2
                layoutParams = this
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(exactlyWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(exactlyHeight, View.MeasureSpec.EXACTLY)
        )
    }
}
