package com.daltatix.yhyyb.home.outside_jump.guilds

import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GuildRecommendItem
import com.talratra.guang.adsource.mediatomsource.StringHelper

class AdapterCallbackForwarder(val view: GuildsRecommendView) :
    GuildsRecommendView.GuildsRecommendListAdapter.ItemActionListener {
    override fun onItemClick(item: GuildRecommendItem) {
        view.callback?.onItemClick(item)
    }
    override fun onJoinClick(item: GuildRecommendItem) {
        view.callback?.onJoinClick(item)
        EventReporter.event(StringHelper.decode(""))
            .putString(StringHelper.decode(""), StringHelper.decode(""))
            .putString(StringHelper.decode(""), StringHelper.decode(""))
            .putLong(StringHelper.decode(""), item.guildInfo.guildId)
            .putString(StringHelper.decode(""), item.guildInfo.name)
            .send()
    }
}
