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
            .dispatch(StringHelper.decode(""), StringHelper.decode(""))
            .dispatch(StringHelper.decode(""), StringHelper.decode(""))
            .track(StringHelper.decode(""), item.guildInfo.id)
            .dispatch(StringHelper.decode(""), item.guildInfo.name)
            .report()
    }
}
