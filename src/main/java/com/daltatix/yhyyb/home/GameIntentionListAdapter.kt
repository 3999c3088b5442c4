package com.daltatix.yhyyb.home

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.ItemGameIntentionBinding
import com.talratra.guang.adsource.mediatomsource.ImageLoader2
import com.talratra.guang.adsource.mediatomsource.SelectableGame

class GameIntentionListAdapter : BaseQuickAdapter<SelectableGame, BaseViewHolder>(R.layout.item_game_intention) {

    public override fun convert(helper: BaseViewHolder, item: SelectableGame) {
        val binding = ItemGameIntentionBinding.bind(helper.itemView)
        ImageLoader2.load(binding.ivGame, item.game.icon)
        binding.tvGame.text = item.game.name
        if (item.isSelected) {
            binding.vSelected.visibility = View.VISIBLE
            binding.ivSelected.visibility = View.VISIBLE
        } else {
            binding.vSelected.visibility = View.GONE
            binding.ivSelected.visibility = View.GONE
        }
    }
}
