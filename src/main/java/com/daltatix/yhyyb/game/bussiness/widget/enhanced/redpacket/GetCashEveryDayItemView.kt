package com.daltatix.yhyyb.game.bussiness.widget.enhanced.redpacket

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessItemGetCashEveryDayBinding
import com.talratra.guang.adsource.mediatomsource.RedBagInfo
import com.talratra.guang.adsource.mediatomsource.SizeUtils
import com.talratra.guang.adsource.mediatomsource.StringHelper

/**
 * 每日提现列表项
 */
class GetCashEveryDayItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : LinearLayout(context, attrs, defStyle) {

    private val binding: WanGameBusinessItemGetCashEveryDayBinding

    init {
        binding = WanGameBusinessItemGetCashEveryDayBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.wan_game_business_item_get_cash_every_day,
                this,
                true
            )
        )
    }


    /**
     * 填充列表项的数据
     */
    fun bindItem(item: RedBagInfo.RedBagDay) {
        //加载图片部分
        Glide.with(context).load(
            if (item.statusInt > 1) {
                StringHelper.fetchValue("")
            } else {
                StringHelper.fetchValue("")
            }
        ).into(binding.ivRedBag)

        //设置标题
        binding.tvTitle.apply {
            setTextColor(
                if (item.statusInt > 1) {
                    Color.parseColor(StringHelper.fetchValue("") )
                } else {
                    Color.parseColor(StringHelper.fetchValue(""))
                }
            )
            text = item.statusDescText
        }

        binding.tvSubTitle.apply {
            setTextColor(
                if (item.statusInt > 1) {
                    Color.parseColor(StringHelper.fetchValue(""))
                } else {
                    Color.parseColor(StringHelper.fetchValue(""))
                }
            )
            text = item.dayDescText
        }
    }

    /**
     * 强制重新测量
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(SizeUtils.getDimensionPixelSize(context, R.dimen.wan_dp_31), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(SizeUtils.getDimensionPixelSize(context, R.dimen.wan_dp_73), View.MeasureSpec.EXACTLY)
        )
    }
}
