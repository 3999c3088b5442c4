/*
 * Binds each selectable guild to a recommendation row showing its icon, name, member count as
 * current/max, president and introduction. The item's selected flag sets how the introduction is
 * shown: in full with the arrow turned 180 degrees, or cut to one line. Tapping the introduction
 * flips that flag and redraws the row, so the expanded state lives in the data list, not in the
 * view. Tapping elsewhere on the row opens a page for the guild's id.
 */
package com.daltatix.yhyyb.home.outside_jump.guilds.search

import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.ItemListRecommendGuildBinding
import com.daltatix.yhyyb.utils.WanUtil
import com.talratra.guang.adsource.mediatomsource.LoadMoreAdapter
import com.talratra.guang.adsource.mediatomsource.SizeUtils
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.loadImage

class OutsideGameGuildsRecommendAdapter : BaseQuickAdapter<OutsideGameGuildsSearchViewModel.SelectableGuild, BaseViewHolder>(
    R.layout.item_list_recommend_guild
), LoadMoreAdapter {

    override fun convert(helper: BaseViewHolder, item: OutsideGameGuildsSearchViewModel.SelectableGuild) {
        val binding = ItemListRecommendGuildBinding.bind(helper.itemView)
        val imageView = binding.ivGuildIcon
        imageView.loadImage(item.guild.headPortrait)
        binding.tvGuildsName.text = item.guild.name
        binding.tvGuildsNum.text = StringHelper.fetchValue("0L+m0qmh3Ymi") +
                item.guild.userCount + "/" + item.guild.maxUserCount
        binding.tvGuildsPresident.text =
            StringHelper.fetchValue("0ous3q2G3Ymi") + item.guild.presidentName
        binding.tvGuildsIntroduction.text = item.guild.introduction
        if (item.selected) {
            binding.tvGuildsIntroduction.maxLines = Int.MAX_VALUE
            binding.ivArrow.rotation = 180f
        } else {
            binding.tvGuildsIntroduction.maxLines = 1
            binding.ivArrow.rotation = 0f
        }
        // The arrow and the toggle appear only when the introduction, measured on one line,
        // reaches this width; shorter text already fits on one line.
        val desMaxWidth = SizeUtils.getDimension(context, R.dimen.wan_dp_289)
        var width = 0f
        try {
            // If measuring throws, width stays 0 and the row is treated as not expandable.
            width = binding.tvGuildsIntroduction.paint.measureText(item.guild.introduction)
        } catch (e: Exception) {
        }
        if (width >= desMaxWidth) {
            binding.ivArrow.visibility = View.VISIBLE
            binding.clGuildsIntroduction.setOnClickListener {
                // layoutPosition is read at click time, so the toggle targets the row's current
                // position even after items move.
                if (item.selected) closeDescription(helper.layoutPosition) else expandDescription(
                    helper.layoutPosition
                )
            }
        } else {
            binding.ivArrow.visibility = View.GONE
            // This empty listener replaces any toggle listener left on a recycled view by an
            // earlier, longer introduction.
            binding.clGuildsIntroduction.setOnClickListener {

            }
        }
        ClickUtils.applySingleDebouncing(binding.root) {
            WanUtil.openPageWithTime(
                helper.itemView.context, StringHelper.fetchValue("QF5TQGdeXVtfXkJfaEtcU0dbXmhGVl9c"),
                item.guild.guildId
            )
        }

    }

    private fun expandDescription(position: Int) {
        // getOrNull skips positions outside the list, such as -1 for a row no longer laid out, and
        // notifyItemChanged reruns convert to apply the new maxLines and arrow.
        data.getOrNull(position)?.let {
            it.selected = true
            notifyItemChanged(position)
        }
    }

    private fun closeDescription(position: Int) {
        data.getOrNull(position)?.let {
            it.selected = false
            notifyItemChanged(position)
        }
    }

}
