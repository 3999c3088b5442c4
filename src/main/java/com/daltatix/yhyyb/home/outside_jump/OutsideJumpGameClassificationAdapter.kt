/*
 * Shows the game category list with one entry highlighted. setSelected moves the isSelected flag
 * to a new position and redraws the list. convert renders each row from that flag: a selected row
 * gets a white background and a bold title, and any other row gets a transparent background and
 * normal weight.
 */
package com.daltatix.yhyyb.home.outside_jump

import android.graphics.Color
import android.graphics.Typeface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.ItemOutsideGameClassificationBinding
import com.talratra.guang.adsource.mediatomsource.GameClassItem

class OutsideJumpGameClassificationAdapter : BaseQuickAdapter<GameClassItem, BaseViewHolder>(R.layout.item_outside_game_classification) {
    /**
     * Only the first selected item found is cleared, so single selection holds only while at most
     * one item starts selected. An out-of-range position changes nothing and returns false.
     */
    fun setSelected(position: Int): Boolean {
        if (position in data.indices) {
            data.firstOrNull { it.isSelected }?.run { isSelected = false }

            data[position].run { isSelected = true }
            // A full refresh rebinds both the previously selected row and the newly selected one.
            notifyDataSetChanged()
            return true
        } else {
            return false
        }
    }

    override fun convert(holder: BaseViewHolder, item: GameClassItem) {
        val binding = ItemOutsideGameClassificationBinding.bind(holder.itemView)
        binding.tvTitle.text = item.category.name
        if (item.isSelected) {
            binding.root.setBackgroundColor(Color.WHITE)
            binding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
            binding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }
}
