package com.talratra.guang.adsource.mediatomsource

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.bean.GameV2Bean
import com.daltatix.yhyyb.home.game_list_v2.GameListV2Adapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** 首页游戏列表的“更多推荐”由瀑布流卡片绑定 */
@RunWith(RobolectricTestRunner::class)
class GameStaggeredItemDelegateTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun theGameListShowsAMoreRecommendGameAsAStaggeredCardAndReportsItsClick() {
        val clicks = mutableListOf<Pair<Int, String>>()
        val adapter = GameListV2Adapter(object : GameListV2Adapter.GameListCallback {
            override fun onItemClick(position: Int) {}
            override fun onBannerClick() {}
        })
        adapter.addItemProvider(GameListV2GridProvider(object : StyleCallback {
            override fun onMoreClick(position: Int) {}
            override fun onItemClick(position: Int, bean: GameV2Bean) { clicks += position to bean.productName }
            override fun onItemExposure(position: Int, bean: GameV2Bean) {}
        }))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        adapter.setList(listOf(MoreRecommendItem(GameV2Bean(productName = "消消乐", starScore = "9.1"))))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val card = list.getChildAt(0)
        assertEquals(listOf("消消乐", "9.1"), listOf(R.id.tvGameTitle, R.id.tvScore).map { text(card, it) })
        card.performClick()
        assertEquals(listOf(0 to "消消乐"), clicks)
    }
}
