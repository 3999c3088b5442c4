/*
 * Fills each search-result row from a GuildInfo. The avatar loads with a placeholder drawable. The
 * leader name and guild ID each appear after a prefix text taken from StringHelper.
 */
package com.daltatix.yhyyb.home.outside_jump.guilds.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.ItemOutsideGameGuildsSearchResultListBinding
import com.talratra.guang.adsource.mediatomsource.GuildInfo
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.loadImage

class OutsideJumpGameGuildsSearchListAdapter  : BaseQuickAdapter<GuildInfo, BaseViewHolder>(R.layout.item_outside_game_guilds_search_result_list) {
    override fun convert(holder: BaseViewHolder, item: GuildInfo) {
        // bind only looks up views in the recycled item view, so it runs on every convert call
        // without inflating a new layout.
        val itemBinding = ItemOutsideGameGuildsSearchResultListBinding.bind(holder.itemView)

        itemBinding.ivGuildsIcon.loadImage(item.headPortrait, placeholder = R.drawable.bg_f4f4f4_c8)
        itemBinding.tvGuildsName.text = item.name
        itemBinding.tvGameSubTitle.text = item.introduction
        itemBinding.tvGuildsLeader.text = StringHelper.fetchValue("0ous3q2G3Ymi") + item.presidentName
        itemBinding.tvGuildsId.text = StringHelper.fetchValue("07Ka04SjW1HXiq0=") +item.guildId
    }

}
