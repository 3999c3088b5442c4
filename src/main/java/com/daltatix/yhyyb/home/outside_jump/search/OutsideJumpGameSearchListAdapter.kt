/*
 * Binds each GameInfo search result to its list row. It loads the icon with a placeholder, fills
 * in the name and short description, appends a looked-up suffix to the price text and passes the
 * star values to the rating bar.
 */
package com.daltatix.yhyyb.home.outside_jump.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.ItemOutsideGameSearchResultListBinding
import com.talratra.guang.adsource.mediatomsource.GameInfo
import com.talratra.guang.adsource.mediatomsource.ImageLoader
import com.talratra.guang.adsource.mediatomsource.LoadMoreAdapter
import com.talratra.guang.adsource.mediatomsource.StringHelper

/**
 *  ：搜索结果
 */
class OutsideJumpGameSearchListAdapter : BaseQuickAdapter<GameInfo, BaseViewHolder>(R.layout.item_outside_game_search_result_list), LoadMoreAdapter {

    override fun convert(holder: BaseViewHolder, gameCoinInfo: GameInfo) {
        // The existing row view is bound on each call instead of caching a binding in the holder.
        val binding = ItemOutsideGameSearchResultListBinding.bind(holder.itemView)
        ImageLoader.loadImage(binding.ivGameIcon, gameCoinInfo.iconUrl, placeHolder = R.drawable.bg_f4f4f4_c8)
        binding.tvGameName.text = gameCoinInfo.productName
        binding.tvGameSubTitle.text = gameCoinInfo.simpleDesc
        binding.tvMoney.text = gameCoinInfo.price + StringHelper.fetchValue("07K1")
        binding.gameScoreRatingBar.updateScore(gameCoinInfo.star, gameCoinInfo.starScore)
    }
}
