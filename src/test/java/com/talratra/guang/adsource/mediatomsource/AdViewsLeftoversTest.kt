package com.talratra.guang.adsource.mediatomsource

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.kwad.sdk.api.KsAdVideoPlayConfig
import com.kwad.sdk.api.KsImage
import com.kwad.sdk.api.KsNativeAd
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.bean.GameV2Bean
import com.daltatix.yhyyb.home.game_list_v2.GameListV2Adapter
import com.talratra.guang.pack.view.AdMarqueeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** 跑马灯样式与开屏样式：快手素材绑进样式视图；首页游戏列表的“更多推荐”由瀑布流卡片绑定 */
@RunWith(RobolectricTestRunner::class)
class AdViewsLeftoversTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val listener = object : AdCallback {
        override fun onAdLoaded() {}
        override fun onAdFailed(msg: String?) {}
        override fun onAdShowed() {}
        override fun onAdShowFailed(error: AdError?) {}
        override fun onAdClicked() {}
        override fun onAdClosed() {}
    }
    private val ks = object : KsNativeAd {
        override fun getAdDescription() = "描述"
        override fun getActionDescription(): String? = null
        override fun getAppIconUrl() = ""
        override fun getAppName() = "快手应用"
        override fun getAppPackageName() = ""
        override fun getAdSource(): String? = null
        override fun getImageList() = listOf(KsImage { "http://127.0.0.1:9/a.png" })
        override fun getInteractionType() = 1
        override fun getVideoView(c: Context?, cfg: KsAdVideoPlayConfig?): View? = null
        override fun registerViewForInteraction(c: ViewGroup?, views: MutableList<View>, l: KsNativeAd.AdInteractionListener) {}
    }

    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!
    private fun text(root: View, id: Int) = root.v<TextView>(id).text.toString()

    @Test
    fun theMarqueeStyleBindsTheAdTitleAndItsBorderRunsOnlyWhileShown() {
        val style = MarqueeNativeAdView(activity, null, 3)
        activity.setContentView(style.getRootView<ViewGroup>())
        style.setNativeDate(KsNativeAdMaterial(ks, listener))

        val root = style.getRootView<ViewGroup>()
        assertEquals(listOf("快手应用", "查看详情"), listOf(R.id.tv_ad_title, R.id.tv_ad_btn).map { text(root, it) })
        val marquee = root.v<AdMarqueeView>(R.id.adMarqueeView)
        assertTrue(marquee.isRunning)

        root.visibility = View.GONE
        style.setVisible(false)
        assertFalse(marquee.isRunning)
        root.visibility = View.VISIBLE
        style.setVisible(true)
        assertTrue(marquee.isRunning)
    }

    @Test
    fun theSplashStyleCountsDownThreeSecondsThenClicksClose() {
        val style = SplashAdStyleView(activity, null)
        activity.setContentView(style.getRootView<ViewGroup>())
        style.setNativeDate(KsNativeAdMaterial(ks, listener))
        val root = style.getRootView<ViewGroup>()
        val startedAt = SystemClock.uptimeMillis()
        val closedAt = mutableListOf<Long>()
        root.v<View>(R.id.close_btn).setOnClickListener { closedAt += SystemClock.uptimeMillis() - startedAt }

        assertEquals(View.VISIBLE, root.v<View>(R.id.sceneadsdk_splash_ad_layout_other).visibility)
        assertEquals("快手应用", text(root, R.id.sceneadsdk_default_ad_title))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(1, closedAt.size)
        assertTrue(closedAt[0] in 3000..3100)
    }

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
