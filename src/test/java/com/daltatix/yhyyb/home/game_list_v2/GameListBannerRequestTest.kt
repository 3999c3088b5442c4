package com.daltatix.yhyyb.home.game_list_v2

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.daltatix.yhyyb.bean.GameV2Bean
import com.daltatix.yhyyb.bean.GameV2BannerBean
import com.daltatix.yhyyb.home.game_list_v2.list237.GameList237V2BannerProvider
import com.google.gson.JsonParser
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.BannerData
import com.talratra.guang.adsource.mediatomsource.GameInfo
import com.talratra.guang.adsource.mediatomsource.GameListActivityInfoBean
import java.io.File
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer

@RunWith(RobolectricTestRunner::class)
class GameListBannerRequestTest {
    private val server = AppServer()
    private lateinit var activity: FragmentActivity
    private lateinit var vm: GameListV2ViewModel

    @Before
    fun setUp() {
        System.setProperty("debug.yhyyb.host", "http://127.0.0.1:${server.start()}/")
        AppManager.getInstance().onPrivacyAgreed()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        vm = ViewModelProvider(activity)[GameListV2ViewModel::class.java]
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("debug.yhyyb.host")
    }

    private fun <T : Any> request(block: suspend GameListV2ViewModel.() -> T): T {
        var out: T? = null
        vm.viewModelScope.launch { out = vm.block() }
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            out?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }

    /** the rotating banner (both requests) holds the catalogue's rotating games, the activity banner its activity */
    @Test
    fun bannerRequestsReturnTheCatalogue() {
        val catalogue = JsonParser.parseString(File(AppServer.DATA_FILE).readText()).asJsonObject
        val rotating = catalogue.getAsJsonArray("games").map { it.asJsonObject }
            .filter { it.has("rotatingColor") && it["rotatingColor"].asString.isNotEmpty() }
            .take(5).map { it["productName"].asString }
        assertEquals(rotating, request { requestBanner() }.rotatingAreaList.map { it.productName })
        assertEquals(rotating, request { requestSegmentBanner() }.rotatingAreaList.map { it.productName })

        val expected = catalogue.getAsJsonObject("config").getAsJsonObject("activityBanner")
        val info = request { requestActivityBanner() }
        assertEquals(expected["activityId"].asInt, info.activityId)
        assertEquals(expected["title"].asString, info.title)
    }

    /** a failed request gives empty data: no banner games, no activity */
    @Test
    fun withoutTheServerTheBannersAreEmpty() {
        server.stop()
        assertEquals(GameV2BannerBean(), request { requestBanner() })
        assertEquals(GameListActivityInfoBean(), request { requestActivityBanner() })
    }

    /**
     * a 237 banner page shows a game (type 5) or an outside game (type 6); a holder recycled for type 6 drops the
     * game title, and a click reports the page. (The provider's convert itself stops on a hidden indicator colour.)
     */
    @Test
    fun the237BannerPageBindsBothKinds() {
        val clicks = mutableListOf<Pair<Int, BannerData>>()
        val callback = object : GameList237V2BannerProvider.BannerCallback {
            override fun onBannerClick(position: Int, data: BannerData) { clicks += position to data }
            override fun onBannerSelected(position: Int, data: BannerData) {}
            override fun onBannerExposed(position: Int, data: BannerData) {}
        }
        val game = BannerData(5, bean = GameV2Bean(productName = "A", inPlayNumber = 15000))
        val outside = BannerData(6, info = GameInfo(productName = "B"))
        val adapter = GameList237V2BannerProvider.SplashBanner(listOf(game, outside), callback)
        val holder = adapter.onCreateHolder(FrameLayout(activity), 0)

        adapter.onBindView(holder, game, 0, 2)
        assertEquals("A", holder.binding.tvGameName.text.toString())
        assertTrue(holder.binding.tvGameTitle.text.startsWith("1.5万"))

        adapter.onBindView(holder, outside, 1, 2)
        assertEquals("B", holder.binding.tvGameName.text.toString())
        assertEquals("", holder.binding.tvGameTitle.text.toString())
        holder.itemView.performClick()
        assertEquals(listOf(1 to outside), clicks)
    }
}
