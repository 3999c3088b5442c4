package com.talratra.guang.adsource.mediatomsource

import android.content.Context
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** 公会列表条目（BRVAH 多类型条目，itemType 决定布局） */
interface GuildItemBase : MultiItemEntry

/** 公会列表的赛事 banner：轮播 bannerGroup 里的游戏 */
class GuildBannerItem(val bannerGroup: BannerGroup) : GuildItemBase {
    override val itemType: Int get() = TYPE_BANNER

    /** 一组轮播的游戏 */
    class BannerGroup(val items: List<GameItem>)

    companion object {
        /** 同 GuildTournamentBannerDelegate.getItemViewType() */
        const val TYPE_BANNER = 3
    }
}

/**
 * 公会列表某一类 banner 条目的绑定：viewType、布局与数据绑定；由列表的 provider 转给它，
 * 并先设好 context（同 BRVAH BaseItemProvider.context，即列表所在页面）
 */
abstract class BaseBannerDelegate {
    lateinit var context: Context

    abstract fun getItemViewType(): Int

    abstract fun getLayoutId(): Int

    abstract fun convert(holder: BaseViewHolder, item: GuildItemBase)
}
