package com.daltatix.yhyyb.home.search

import android.graphics.Color
import android.graphics.Typeface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.bean.GameV2Bean
import com.daltatix.yhyyb.databinding.ItemGameSearchRecommendBinding
import com.talratra.guang.adsource.mediatomsource.ImageLoader
import com.talratra.guang.adsource.mediatomsource.StringHelper

/**
 * 游戏搜索列表-推荐游戏列表适配器
 */
class GameSearchRecommendAdapter : BaseQuickAdapter<GameV2Bean, BaseViewHolder>(R.layout.item_game_search_recommend) {

    override fun convert(holder: BaseViewHolder, item: GameV2Bean) {
        val binding = ItemGameSearchRecommendBinding.bind(holder.itemView)
        // 显示游戏图标
        ImageLoader.loadImage(binding.ivGameIcon, item.displayIconUrl, placeHolder = R.drawable.bg_f4f4f4_c8)
        // 显示游戏名
        binding.tvGameName.text = item.productName
        // 显示游戏序号
        val num = holder.layoutPosition + 1
        binding.tvNum.text = num.toString()
        if (num in 1..3) {
            binding.tvNum.setTextColor(Color.parseColor(StringHelper.fetchValue("")))
            binding.tvNum.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            binding.tvNum.setTextColor(Color.parseColor(StringHelper.fetchValue("")))
            binding.tvNum.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }
}
