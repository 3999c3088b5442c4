package com.daltatix.yhyyb.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.ItemListEmbedGameWinningIdeaBinding
import com.talratra.guang.adsource.mediatomsource.ImageLoader2
import com.talratra.guang.adsource.mediatomsource.ProductItem

/**
 * 描述：游戏适配器
 */

class EmbedGameWinningIdeaV2GameAdapter :
    BaseQuickAdapter<ProductItem, BaseViewHolder>(R.layout.item_list_embed_game_winning_idea) {

    override fun convert(holder: BaseViewHolder, item: ProductItem) {
        val bind = ItemListEmbedGameWinningIdeaBinding.bind(holder.itemView)
        val ivGame = bind.ivGame
        ImageLoader2.loadImage(ivGame, item.pictureUrl)
    }

}
