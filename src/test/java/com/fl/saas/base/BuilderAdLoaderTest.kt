package com.fl.saas.base

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fl.saas.base.adapter.AdViewDrawVideoAdapter
import com.fl.saas.base.adapter.base.BaseAdAdapter
import com.fl.saas.base.base.builder.*
import com.fl.saas.base.cache.AdCacheManager.CacheType
import com.fl.saas.base.custom.spread.CustomSpreadAdapter
import com.fl.saas.base.interfaces.*
import com.fl.saas.base.manager.AdViewTemplateManager
import com.fl.saas.base.manager.loader.AdViewManager
import com.fl.saas.base.manager.loader.BuilderAdLoader
import com.fl.saas.base.manager.manager.BuilderLoadManager
import com.fl.saas.base.rest.ConfigHelper
import com.fl.saas.base.type.AdType
import com.fl.saas.common.pojo.YdNativePojo
import com.fl.saas.common.saas.bean.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

/** A custom-network splash: placeId "fail" answers a load error, "wait" never answers, others load and show a view. */
class TestSpread : CustomSpreadAdapter() {
    override fun loadCustomNetworkAd(a: Activity?, pub: MutableMap<String, Any>, loc: MutableMap<String, Any>?) {
        if (pub["placeId"] == "fail") mLoadListener.onAdLoadError("5", "x") else if (pub["placeId"] != "wait") mLoadListener.onAdDataLoaded()
    }
    override fun show(container: ViewGroup) { container.addView(View(container.context)); mImpressionListener.onSplashAdShow() }
}

class TestDraw : AdViewDrawVideoAdapter() {
    override fun handle(activity: Activity?) = onLoadedEvent(listOf(YdNativePojo().apply { title = "d" }))
}

/** fl.saas 广告位：配置 → 逐个广告源生成 adapter 加载 → 第一个成功的交给媒体；预加载进缓存 */
@RunWith(RobolectricTestRunner::class)
class BuilderAdLoaderTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<Any>()
    private val stub = "com.fl.saas.s2s.S2STemplateAdapter"
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun place(key: String, vararg sources: Pair<String, String>) = AdPlace().apply {
        place_id = key
        adSources = sources.map { (cls, tag) -> AdSource().apply { adv_id = 7; tagid = tag; customClassName = cls; price = 150 } }
        ConfigHelper.getInstance().putPlace(key, this)
    }
    private fun <B : InnerBuilder<L>, L> B.of(key: String, l: L, ctx: Context = activity) =
        apply { setContext(ctx); setKey(key); setEventListener(l) }
    class Manager<B : InnerBuilder<*>, L : AdViewListener>(t: AdType) : BuilderLoadManager<B, BaseAdAdapter, L>(t) {
        @Suppress("UNCHECKED_CAST") override fun initProxyEventListener(b: B) = b.eventListener as L
    }
    private val template = rec<AdViewTemplateListener>(events)

    @Test
    fun aTemplateAdComesFromTheStandInItsViewBindsAndOneShowIsForwarded() {
        place("tpl", stub to "t")
        AdViewTemplateManager().loadAd(InnerTemplateBuilder<Any>().of("tpl", template))
        idle()
        val view = (events[1] as List<*>).single() as View
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!
        root.addView(view); root.removeView(view); root.addView(view)
        assertEquals(listOf("onReceived", listOf(view), "onAdShow"), events)
    }

    @Test
    fun aFailingSourceFallsThroughToTheNextNoneLeftFailsOnceAndADrawVideoNeedsAnActivity() {
        val box = FrameLayout(activity)
        val spread = rec<AdViewSpreadListener>(events)
        val cls = TestSpread::class.java.name
        for ((key, tags) in listOf("sp" to listOf("fail", "ok"), "sp2" to listOf("fail"))) {
            place(key, *tags.map { cls to it }.toTypedArray())
            Manager<InnerSpreadBuilder<*>, AdViewSpreadListener>(AdType.Spread).loadAd(InnerSpreadBuilder<Any>().of(key, spread).apply { setContainer(box) })
            idle()
        }
        val draw = rec<AdViewDrawVideoListener>(events)
        place("dv", TestDraw::class.java.name to "d")
        for (ctx in listOf(RuntimeEnvironment.getApplication(), activity)) {
            Manager<InnerDrawVideoBuilder<*>, AdViewDrawVideoListener>(AdType.DrawVideo).loadAd(InnerDrawVideoBuilder<Any>().of("dv", draw, ctx))
            idle()
        }
        assertEquals(listOf("onAdDisplay", "onAdFailed", 20402, "onAdFailed", 20402, "onAdViewLoaded"), events.take(6))
        assertEquals("d", ((events[6] as List<*>).single() as YdNativePojo).title)
        assertEquals(1, box.childCount)
    }

    @Test
    fun aPreloadedAdWaitsInThePlaceCacheAndIsShownFromItOnceWithItsPriceAsFloor() {
        val manager = AdViewTemplateManager().apply { loadAd(InnerTemplateBuilder<Any>().of("none", template)) }
        val loader = BuilderAdLoader(AdType.Template, manager)
        loader.preload(place("pre", stub to "t")) { events += "preloaded $it" }
        idle()
        loader.selectBottomAd()
        assertEquals(listOf("onAdFailed", 20400, "preloaded true", "onReceived"), events.take(4))
        with(loader.validAdapterOrNull.adSource) { assertEquals(listOf(true, 150), listOf(isPopCacheAd, bidfloor)) }
        loader.pushCacheAdapter(CacheType.SHARE_CACHE, "pre", 60_000, listOf(loader.validAdapterOrNull))
        Thread.sleep(5) // older than the age asked for: dropped
        assertNull(loader.popCacheAdapter(CacheType.SHARE_CACHE, "pre", 1))
    }

    @Test
    fun aBidEndingWhileTheOnlySourceStillLoadsReportsNoFailure() {
        val slow = place("slow", TestSpread::class.java.name to "wait")
        val spread = rec<AdViewSpreadListener>(events)
        val loadManager = Manager<InnerSpreadBuilder<*>, AdViewSpreadListener>(AdType.Spread)
        loadManager.loadAd(InnerSpreadBuilder<Any>().of("slow", spread).apply { setContainer(FrameLayout(activity)) })
        val manager = AdViewManager(BuilderAdLoader(AdType.Spread, loadManager), AdType.Spread.pos)
        manager.hasSdkBid()
        manager.requestSdkAd(slow)
        idle()
        manager.onSDKBidFailed(null)
        assertEquals(emptyList<Any>(), events)
    }
}
