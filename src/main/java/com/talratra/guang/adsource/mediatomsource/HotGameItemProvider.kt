package com.talratra.guang.adsource.mediatomsource

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.ItemOutsideJumpGameList2Binding

/**
 * 外跳游戏列表：热门推荐游戏卡片
 */
class HotGameItemProvider : BaseItemProvider<ListItem>() {
    override val itemViewType: Int = ListItem.TYPE_HOT_GAME
    override val layoutId: Int = R.layout.item_outside_jump_game_list_2

    override fun convert(helper: BaseViewHolder, item: ListItem) {
        val game = (item as? HotGameItem)?.game ?: return
        val binding = ItemOutsideJumpGameList2Binding.bind(helper.itemView)
        ImageLoader.loadImage(binding.ivGameIcon, game.iconUrl, placeHolder = R.drawable.bg_f4f4f4_c8)
        binding.tvGameName.text = game.productName
        binding.tvGameSubTitle.text = game.simpleDesc
        binding.tvMoney.text = game.incomeStr
        binding.gameScoreRatingBar.updateScore(game.star, game.starScore)
    }
}
