package com.daltatix.yhyyb.home.game_list_v2.more

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.ItemGameListV2MoreBinding
import com.talratra.guang.adsource.mediatomsource.GameListProduct
import com.talratra.guang.adsource.mediatomsource.GameListItem
import com.talratra.guang.adsource.mediatomsource.ImageLoader
import com.talratra.guang.adsource.mediatomsource.LoadMoreAdapter
import com.talratra.guang.adsource.mediatomsource.StringHelper

class GameListMoreListAdapter : BaseMultiItemQuickAdapter<GameListItem, BaseViewHolder>(null),
    LoadMoreAdapter {

    init {
        addItemType(0, R.layout.item_game_list_v2_more)
        addItemType(1, R.layout.item_game_classification_list_more)
    }

    override fun convert(holder: BaseViewHolder, item: GameListItem) {
        when (holder.itemViewType) {
            1 -> {
                // do nothing
            }

            else -> {
                if (item is GameListProduct) {
                    val binding = ItemGameListV2MoreBinding.bind(holder.itemView)
                    ImageLoader.loadImage(
                        view = binding.ivGameIcon,
                        url = item.getGameBean().displayIconUrl,
                        placeHolder = R.drawable.bg_f4f4f4_c14,
                    )
                    binding.tvGameName.text = item.getGameBean().productName
                    binding.gameScoreRatingBar.updateScore(item.getGameBean().star, item.getGameBean().starScore)
                    binding.tvGameSubTitle.text = item.getGameBean().simpleDesc
                    binding.tvGamePlayNum.text = item.getGameBean().formatInPlayNumber() + StringHelper.fetchValue("")
                    binding.tvGameRedPacket.text = item.getGameBean().displayIncome + StringHelper.fetchValue("")
                }
            }
        }
    }
}
