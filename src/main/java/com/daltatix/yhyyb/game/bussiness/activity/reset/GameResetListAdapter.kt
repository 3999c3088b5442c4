/*
 * Binds each reset-list entry to a row: the game icon is loaded from its URL, the product name is
 * shown, and the selection image follows the item's mutable selected flag, so code that toggles
 * selected must notify the adapter before the row redraws.
 */
package com.daltatix.yhyyb.game.bussiness.activity.reset

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.activity.reset.GameResetViewModel.ResetItem
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessItemGameResetBinding
import com.talratra.guang.adsource.mediatomsource.ImageLoader
import com.talratra.guang.adsource.mediatomsource.LoadMoreAdapter

class GameResetListAdapter :
    BaseQuickAdapter<ResetItem, BaseViewHolder>(R.layout.wan_game_business_item_game_reset), LoadMoreAdapter {

    override fun convert(holder: BaseViewHolder, item: ResetItem) {
        // The binding is rebuilt from the recycled item view on every convert call instead of
        // being kept in the holder.
        val binding = WanGameBusinessItemGameResetBinding.bind(holder.itemView)
        ImageLoader.loadImage(binding.ivGameIcon, item.game.iconUrl)
        binding.tvGameName.text = item.game.productName
        // Both branches set an image, so a recycled row never keeps the mark from its previous
        // item.
        if (item.selected) {
            binding.ivSelected.setImageResource(R.mipmap.wan_game_business_img_reset_2)
        } else {
            binding.ivSelected.setImageResource(R.mipmap.wan_game_business_img_reset_1)
        }
    }
}
