package com.daltatix.yhyyb.game.bussiness.container

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.game.bussiness.R
import com.talratra.guang.adsource.mediatomsource.GameItem
import com.talratra.guang.adsource.mediatomsource.ImageLoader2

class GameExitMoreGameAdapter(layoutId: Int) : BaseQuickAdapter<GameItem, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: GameItem) {
        holder.getViewOrNull<ImageView>(R.id.item_game_img)?.let { icon ->
            ImageLoader2.load(icon, item.game.posterUrl, placeholderRes = R.color.action_bar_title_color)
        }
        holder.getViewOrNull<ImageView>(R.id.ivGameIcon)?.let { icon ->
            ImageLoader2.load(icon, item.game.iconUrl)
        }
        holder.getViewOrNull<TextView>(R.id.tvGameName)?.let { name ->
            name.text = item.game.productName
        }
        holder.getViewOrNull<TextView>(R.id.tvGameDesc)?.let { desc ->
            desc.text = item.game.simpleDesc
        }
    }
}
