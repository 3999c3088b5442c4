/*
 * Binds recently played games to a list. Each row shows only the game's icon in its iv1 image, and
 * the bg_f4f4f4_c6 drawable if loading fails.
 */
package com.daltatix.yhyyb.home.outside_jump

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.talratra.guang.adsource.mediatomsource.GameInfo
import com.talratra.guang.adsource.mediatomsource.loadImage

class OutsideJumpGameRecentlyPlayAdapter :
    BaseQuickAdapter<GameInfo, BaseViewHolder>(R.layout.item_outside_jump_recently_play) {
    override fun convert(holder: BaseViewHolder, item: GameInfo) {
        // getViewOrNull lets a layout without iv1 simply skip binding instead of throwing.
        holder.getViewOrNull<ImageView>(R.id.iv1)?.let {
            it.loadImage(
                item.iconUrl,
                errorHolderRes = R.drawable.bg_f4f4f4_c6,
            )
        }
    }
}
