package com.daltatix.yhyyb.home.outside_jump.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.ItemOutsideGameHotSearchBinding
import com.talratra.guang.adsource.mediatomsource.GameInfo
import com.talratra.guang.adsource.mediatomsource.ImageLoader

class OutsideGameHotSearchAdapter :
    BaseQuickAdapter<GameInfo, BaseViewHolder>(R.layout.item_outside_game_hot_search) {

    override fun convert(holder: BaseViewHolder, gi: GameInfo) {
        val binding = ItemOutsideGameHotSearchBinding.bind(holder.itemView)

        // 加载游戏图标
        ImageLoader.loadImage(
            binding.ivGameIcon,
            gi.iconUrl,
            loadFailImageRes = R.drawable.bg_f4f4f4_c8,
        )
        // 加载游戏标题
        binding.tvGameName.text = gi.productName
        // 游戏金额
        binding.tvGameMoney.text = "+" + gi.getRewardAmount() + "元"
    }
}
