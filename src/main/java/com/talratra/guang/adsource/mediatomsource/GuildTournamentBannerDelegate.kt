package com.talratra.guang.adsource.mediatomsource

import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.databinding.ItemOutsideJumpGameListGuildTournamentBinding
import com.daltatix.yhyyb.home.outside_jump.OutsideGameShowActivityAdapter
import com.daltatix.yhyyb.utils.WanUtil
import com.caltatia.xq.R
import com.youth.banner.listener.OnBannerListener

class GuildTournamentBannerDelegate : BaseBannerDelegate() {
    override fun getItemViewType(): Int = 3

    override fun getLayoutId(): Int = R.layout.dm

    override fun convert(holder: BaseViewHolder, item: GuildItemBase) {
        val p = (if (item.itemType == getItemViewType() && item is GuildBannerItem) item else null) ?: return
        ItemOutsideJumpGameListGuildTournamentBinding.bind(holder.itemView).apply {
            val adapter = OutsideGameShowActivityAdapter(p.bannerGroup.items)
            banner.addBannerLifecycleObserver(context as FragmentActivity)
                .setAdapter(adapter)
                .setOrientation(0)
                .setLoopTime(3000)
                .setIndicator(indicator, false)
                .setIndicatorGravity(1)
                .setIndicatorNormalColor(Color.parseColor(jg2.a("")))
                .setIndicatorSelectedColor(Color.WHITE)
                .setOnBannerListener(object : OnBannerListener<GameItem> {
                    override fun OnBannerClick(data: GameItem?, position: Int) {
                        if (data == null) return
                        WanUtil.openPageWithParams(context, data.jumpUrl, jg2.a(""))
                        val moduleName = when {
                            data.isSpecial() -> jg2.a("")
                            !data.isLocked() && data.isOpen() -> jg2.a("")
                            else -> ""
                        }
                        EventReporter.EventBuilder(jg2.a(""))
                            .putString(jg2.a(""), jg2.a(""))
                            .putString(jg2.a(""), moduleName)
                            .send()
                    }

                })
        }
    }
}
