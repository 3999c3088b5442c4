package com.daltatix.yhyyb.home.outside_jump

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.daltatix.yhyyb.R
import com.talratra.guang.adsource.mediatomsource.GameItem
import com.talratra.guang.adsource.mediatomsource.HotGameItem
import com.talratra.guang.adsource.mediatomsource.ListItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OutsideJumpGameFragmentTest {
    private val server = OutsideTestServer()

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() = server.stop()

    private fun listOf(tab: OutsideJumpGameFragment, classifyId: Long): List<ListItem>? {
        val page = tab.childFragmentManager.fragments
            .filterIsInstance<OutsideJumpGameListFragment>()
            .firstOrNull { it.classificationBean?.id == classifyId && it.view != null } ?: return null
        @Suppress("UNCHECKED_CAST")
        return (page.requireView().findViewById<RecyclerView>(R.id.rvGame)!!.adapter as OutsideJumpGameListAdapter).data
    }

    @Test
    fun showsOnePagePerClassificationEachWithItsGames() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = OutsideJumpGameFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val classify = server.outside.getAsJsonArray("classify").map { it.asJsonObject }
        val pager = tab.requireView().findViewById<ViewPager2>(R.id.vp2Classification)!!

        server.waitFor { (pager.adapter?.itemCount ?: 0) == classify.size }
        assertEquals(classify.size, pager.adapter?.itemCount)

        // 第一页是热门推荐（-1）：全部游戏的第一页
        server.waitFor { listOf(tab, -1L)?.any { it is HotGameItem } == true }
        val hot = listOf(tab, -1L)!!.filterIsInstance<HotGameItem>().map { it.game.productName }
        assertEquals(10, hot.size)
        assertTrue(server.games().map { it["productName"].asString }.containsAll(hot))

        // 切到“棋牌”：只有该分类的游戏
        val chess = classify.first { it["name"].asString == "棋牌" }["id"].asLong
        pager.setCurrentItem(classify.indexOfFirst { it["id"].asLong == chess }, false)
        server.waitFor { listOf(tab, chess)?.isNotEmpty() == true }
        val expected = server.games().filter { g -> g.getAsJsonArray("classifyList").any { it.asJsonObject["classifyId"].asLong == chess } }
            .map { it["productName"].asString }
        assertEquals(expected, listOf(tab, chess)!!.map { (it as GameItem).game.productName })
    }
}
