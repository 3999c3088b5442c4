package com.talratra.guang.adsource.mediatomsource

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.ItemOutsideJumpGameList3Binding

/**
 * 外跳游戏列表：最快上手游戏卡片（带上手分钟数）
 */
class RecommendItemProvider : BaseItemProvider<ListItem>() {
    override val itemViewType: Int = ListItem.TYPE_RECOMMEND_GAME
    override val layoutId: Int = R.layout.item_outside_jump_game_list_3

    override fun convert(helper: BaseViewHolder, item: ListItem) {
        val game = (item as? RecommendGameItem)?.game ?: return
        val binding = ItemOutsideJumpGameList3Binding.bind(helper.itemView)
        ImageLoader.loadImage(binding.ivGameIcon, game.iconUrl, placeHolder = R.drawable.bg_f4f4f4_c8)
        binding.tvGameName.text = game.productName
        binding.tvGameSubTitle.text = game.simpleDesc
        binding.tvMoney.text = game.incomeStr
        binding.gameScoreRatingBar.updateScore(game.star, game.starScore)
        binding.tvFastMinute.text = game.minute.toString()
    }
}
