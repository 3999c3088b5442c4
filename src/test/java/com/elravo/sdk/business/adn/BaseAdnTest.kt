package com.elravo.sdk.business.adn

import android.os.Looper
import com.elravo.api.AdError
import com.elravo.api.RequestInfo
import com.elravo.sdk.business.adn.adapter.AdnAdapter
import com.elravo.sdk.business.cache.AdLoadManager
import com.elravo.sdk.business.config.server.AdnConfig
import com.elravo.sdk.business.engine.*
import com.elravo.sdk.business.fetchad.*
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.*

/** Requests answer through [reply]; received ads become adapters, "dear" priced 9, others 1. */
class FakeAdn(slot: String, id: Int = 18, info: RequestInfo.() -> Unit = {}, val reply: (AdLoad.Request<String>) -> Unit = {}) :
    BaseAdn<String>(AdnConfig(slot, id, "hc", "pid"), AdRequest(slot, RequestInfo().apply(info), "s")) {
    val requests = CopyOnWriteArrayList<Int>()
    val got = mutableListOf<Any>()
    override fun requestAd(r: AdLoad.Request<String>) { requests += r.count; reply(r) }
    override fun onAdsReceived(list: List<String>) {
        got.addAll(list)
        list.forEach { adAdapterQueue.add(AdnAdapter(engine, adnConfig, buildAdProduct(it, 1), getOriginPrice(it))) }
    }
    override fun getOriginPrice(ad: Any?) = if (ad == "dear") 9.0 else 1.0
    fun load() = apply {
        loadAd(object : AdCallBack {
            override fun onLoadSuccess(r: AdRequest, a: List<AdnAdapter>) { got += a.size }
            override fun onLoadFailed(r: AdRequest, adn: BaseAdn<*>, e: AdError?) { got += "failed" }
        })
    }
}

/** adn 加载与需求位缓存（存入、挤出、被下次加载取走、过期），AdLoadManager 的两格队列 */
@RunWith(RobolectricTestRunner::class)
class BaseAdnTest {
    init { AdContext.getInstance().setAppContext(RuntimeEnvironment.getApplication()) }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun demand(slot: String, cfg: String, vararg ads: String) {
        AdContext.getInstance().config.updateSlot(slot, JSONObject(cfg))
        FakeAdn(slot) { it.listener.onAdLoaded(ads.toList()) }.loadDemandAd(DemandCallBack { _, _ -> }, null)
        idle()
    }

    @Test
    fun aLoadAnswersOnceWithItsAdaptersOrFails() {
        val ok = FakeAdn("a") { it.listener.onAdLoaded(listOf("ad")) }.load()
        idle()
        ok.notifyAdCallBack()
        assertEquals(listOf("ad", 1), ok.got)
        assertEquals(listOf("failed"), FakeAdn("a", 8) { it.listener.onLoadError(AdError(7, "x")) }.load().got)
    }

    @Test
    fun demandAdsWaitInTheCacheTheDearestKeptAndTakenWithoutARequestUntilExpired() {
        demand("b", """{"noah_cache_max_count":1}""", "cheap", "dear")
        val cached = FakeAdn("b", info = { useRerankCacheMediation = true }).load()
        idle()
        assertEquals(listOf(listOf<Int>(), listOf("dear", 1)), listOf(cached.requests, cached.got))
        assertEquals(listOf(1), FakeAdn("b", info = { useRerankCacheMediation = true }).load().requests)

        demand("c", """{"ad_valid_time":0}""", "dear")
        Thread.sleep(5)
        val onlyCache = FakeAdn("c", info = { onlyRequestCache = true }).load()
        assertEquals(listOf(listOf<Int>(), listOf("failed")), listOf(onlyCache.requests, onlyCache.got))
    }

    @Test
    fun adLoadManagerFillsQueuesRefusesExpiresAndStartsTheWaitingAdn() {
        val m = AdLoadManager()
        fun field(n: String) = AdLoadManager::class.java.getDeclaredField(n).apply { isAccessible = true }
        fun age(n: String) = field(n).setLong(m, System.currentTimeMillis() - 121_000)
        val started = CountDownLatch(1)
        val (a, c) = List(2) { FakeAdn("m") }
        val b = FakeAdn("m") { started.countDown() }
        assertEquals(listOf(1, 0, -1), listOf(m.putAdn(a), m.putAdn(b), m.putAdn(c)))
        age("currentAdnTime") // the waiting adn moves up, c is not stored
        assertEquals(1, m.putAdn(c))
        assertSame(b, field("currentAdn").get(m))
        age("currentAdnTime"); age("waitingAdnTime")
        assertEquals(listOf(1, 0), listOf(m.putAdn(a), m.putAdn(b)))
        m.onAdnCompleted(a)
        assertTrue(started.await(5, TimeUnit.SECONDS))
    }
}
