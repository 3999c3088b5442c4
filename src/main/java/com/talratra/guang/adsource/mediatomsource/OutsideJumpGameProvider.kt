package com.talratra.guang.adsource.mediatomsource

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.ItemOutsideJumpGameList2Binding

/**
 * 活动/新游列表：游戏卡片
 */
class OutsideJumpGameProvider : BaseItemProvider<ListItem>() {
    override val itemViewType: Int = ListItem.TYPE_GAME
    override val layoutId: Int = R.layout.item_outside_jump_game_list_2

    override fun convert(helper: BaseViewHolder, item: ListItem) {
        val game = (item as? GameItem)?.game ?: return
        val binding = ItemOutsideJumpGameList2Binding.bind(helper.itemView)
        ImageLoader.loadImage(binding.ivGameIcon, game.iconUrl, placeHolder = R.drawable.bg_f4f4f4_c8)
        binding.tvGameName.text = game.productName
        binding.tvGameSubTitle.text = game.simpleDesc
        binding.tvMoney.text = game.incomeStr
        binding.gameScoreRatingBar.updateScore(game.star, game.starScore)
    }
}
