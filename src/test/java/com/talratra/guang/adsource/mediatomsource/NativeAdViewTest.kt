package com.talratra.guang.adsource.mediatomsource

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.elravo.api.NativeAdView
import com.kwad.sdk.api.KsAdVideoPlayConfig
import com.kwad.sdk.api.KsImage
import com.kwad.sdk.api.KsNativeAd
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.talratra.guang.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** 原生广告：广告 SDK 的素材经各 *NativeAd 包装后绑进样式视图，点击/曝光经 SDK 回到广告回调 */
@RunWith(RobolectricTestRunner::class)
class NativeAdViewTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<String>()
    private val listener = object : AdCallback {
        override fun onAdLoaded() {}
        override fun onAdFailed(msg: String?) {}
        override fun onAdShowed() { events += "showed" }
        override fun onAdShowFailed(error: AdError?) {}
        override fun onAdClicked() { events += "clicked" }
        override fun onAdClosed() {}
    }
    private val img = "http://127.0.0.1:9/a.png"

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!
    private fun text(v: View, id: Int) = v.v<TextView>(id).text.toString()

    /** SDK 注册：点击视图上的点击报给 SDK 的回调 */
    private fun onClicks(views: List<View>, click: () -> Unit) = views.forEach { it.setOnClickListener { click() } }

    private val ks = object : KsNativeAd {
        override fun getAdDescription() = "描述"
        override fun getActionDescription(): String? = null
        override fun getAppIconUrl() = ""
        override fun getAppName() = "快手应用"
        override fun getAppPackageName() = ""
        override fun getAdSource(): String? = null
        override fun getImageList() = listOf(KsImage { img })
        override fun getInteractionType() = 1
        override fun getVideoView(c: Context?, cfg: KsAdVideoPlayConfig?): View? = null
        override fun registerViewForInteraction(c: ViewGroup?, views: MutableList<View>, l: KsNativeAd.AdInteractionListener) {
            l.onAdShow(this)
            onClicks(views) { l.onAdClicked(null, this) }
        }
    }

    @Test
    fun aKuaishouMaterialBindsIntoTheLockerStyleAndOnlyItsMaterialTakesClicks() {
        val style = WrappedNativeAd(LockerNativeAdView(activity, null))
        activity.setContentView(style.getRootView<NativeAdView>())
        style.setNativeDate(KsNativeAdMaterial(ks, listener))
        idle()

        val root = style.getRootView<ViewGroup>()
        assertEquals(listOf("快手应用", "描述", "查看详情"), listOf(R.id.title, R.id.des, R.id.btn).map { text(root, it) })
        assertTrue(root.v<ViewGroup>(R.id.banner_container).getChildAt(0) is ImageView)
        assertEquals(View.VISIBLE, root.v<View>(R.id.ad_tag).visibility)

        root.v<View>(R.id.btn).performClick()
        // 样式根布局的空白处不是素材，不算广告点击
        (root.getChildAt(0) as ViewGroup).performClick()
        idle()
        assertEquals(listOf("showed", "clicked"), events)
    }

    @Test
    fun aGdtMaterialTakesTheButtonsClickThroughItsOwnAdContainer() {
        var events2: NativeADEventListener? = null
        val gdt = object : NativeUnifiedADData {
            override fun getTitle() = "标题"
            override fun getDesc() = "广点通描述"
            override fun getIconUrl(): String? = null
            override fun getImgUrl() = img
            override fun getImgList(): List<String>? = null
            override fun getAdPatternType() = 1
            override fun isAppAd() = false
            override fun getAppMiitInfo() = NativeUnifiedADAppMiitInfo("备案应用名")
            override fun bindAdToView(c: Context?, container: NativeAdContainer, p: FrameLayout.LayoutParams?, views: MutableList<View>) =
                onClicks(views) { events2!!.onADClicked() }
            override fun bindMediaView(m: MediaView?, o: VideoOption?, l: NativeADMediaListener?) {}
            override fun setNativeAdEventListener(l: NativeADEventListener) { events2 = l }
            override fun destroy() {}
        }
        val style = NewsSingleImageNativeView(activity, null)
        activity.setContentView(style.getRootView<ViewGroup>())
        style.setNativeDate(GdtNativeAd(gdt, "s", "c", "sc", listener))

        val root = style.getRootView<ViewGroup>()
        assertEquals("备案应用名", text(root, R.id.news_info))
        val banner = root.v<ViewGroup>(R.id.news_single_img)
        assertEquals(listOf(ImageView::class.java, NativeAdContainer::class.java), (0 until banner.childCount).map { banner.getChildAt(it).javaClass })

        root.v<View>(R.id.tv_btn).performClick()
        idle()
        assertEquals(listOf("clicked"), events)
    }

    @Test
    fun anInteractionStyleCountsDownOnceBound() {
        val style = InteractionAdView(activity, null)
        activity.setContentView(style.getRootView<ViewGroup>())
        style.setNativeDate(KsNativeAdMaterial(ks, listener))

        val root = style.getRootView<ViewGroup>()
        assertEquals("限时5秒领取", text(root, R.id.countdown_tv))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("限时3秒领取", text(root, R.id.countdown_tv))
    }
}
