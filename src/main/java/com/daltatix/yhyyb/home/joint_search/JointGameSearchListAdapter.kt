package com.daltatix.yhyyb.home.joint_search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.ItemJointGameSearchResultListBinding
import com.talratra.guang.adsource.mediatomsource.ImageLoader
import com.talratra.guang.adsource.mediatomsource.LoadMoreAdapter
import com.talratra.guang.adsource.mediatomsource.SearchResultItem

/**
 * 联合搜索-搜索结果列表适配器（游戏与外跳游戏）
 */
class JointGameSearchListAdapter :
    BaseQuickAdapter<SearchResultItem, BaseViewHolder>(R.layout.item_joint_game_search_result_list), LoadMoreAdapter {

    override fun convert(holder: BaseViewHolder, item: SearchResultItem) {
        val binding = ItemJointGameSearchResultListBinding.bind(holder.itemView)
        val game = item.gameBean
        val outside = item.gameInfo
        if (item.type == 5 && game != null) {
            ImageLoader.loadImage(binding.ivGameIcon, game.displayIconUrl, placeHolder = R.drawable.bg_f4f4f4_c14)
            binding.tvGameName.text = game.productName
            binding.gameScoreRatingBar.updateScore(game.star, game.starScore)
            binding.tvGameSubTitle.text = game.simpleDesc
        } else if (item.type == 6 && outside != null) {
            ImageLoader.loadImage(binding.ivGameIcon, outside.iconUrl, placeHolder = R.drawable.bg_f4f4f4_c14)
            binding.tvGameName.text = outside.productName
            binding.gameScoreRatingBar.updateScore(outside.star, outside.starScore)
            binding.tvGameSubTitle.text = outside.simpleDesc
        }
    }
}
