package com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessDialogItemGameIntentionBinding
import com.talratra.guang.adsource.mediatomsource.GameIntentionItem
import com.talratra.guang.adsource.mediatomsource.loadImage

class GameIntentionListAdapter :
    BaseQuickAdapter<GameIntentionItem, BaseViewHolder>(
        R.layout.wan_game_business_dialog_item_game_intention
    ) {


    override fun convert(holder: BaseViewHolder, item: GameIntentionItem) {
        val binding = WanGameBusinessDialogItemGameIntentionBinding.bind(holder.itemView)
        binding.ivGame.loadImage(item.gameInfo.iconUrl)
        binding.tvGame.text = item.gameInfo.gameName
        //处理选中样式
        if (item.isSelected) {
            binding.vSelected.visibility = View.VISIBLE
            binding.ivSelected.visibility = View.VISIBLE
        } else {
            binding.vSelected.visibility = View.GONE
            binding.ivSelected.visibility = View.GONE
        }
    }
}
