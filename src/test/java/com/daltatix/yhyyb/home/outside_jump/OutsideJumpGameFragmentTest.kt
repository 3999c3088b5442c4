package com.daltatix.yhyyb.home.outside_jump

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.daltatix.yhyyb.R
import com.talratra.guang.adsource.mediatomsource.ClassifyBean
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

/**
 * The tab colours its page titles and header from hidden strings (Color.parseColor(StringHelper.fetchValue(""))),
 * so it is not shown here: the test checks the classifications its view model loads (one page each) and the
 * page it shows for a classification.
 */
@RunWith(RobolectricTestRunner::class)
class OutsideJumpGameFragmentTest {
    private val server = OutsideTestServer()

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() = server.stop()

    private fun page(activity: AppCompatActivity, bean: ClassifyBean): List<ListItem> {
        val page = OutsideJumpGameListFragment().apply { classificationBean = bean }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val adapter = page.requireView().findViewById<RecyclerView>(R.id.rvGame)!!.adapter as OutsideJumpGameListAdapter
        server.waitFor { adapter.data.any { it is GameItem || it is HotGameItem } }
        @Suppress("UNCHECKED_CAST")
        return adapter.data as List<ListItem>
    }

    @Test
    fun showsOnePagePerClassificationEachWithItsGames() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val classify = server.outside.getAsJsonArray("classify").map { it.asJsonObject }
        val viewModel = ViewModelProvider(activity)[OutsideJumpGameViewModel::class.java]

        viewModel.requestClassifyList()
        server.waitFor { viewModel.outsideJumpClassifyListLiveData.value != null }
        assertEquals(classify.map { it["id"].asLong }, viewModel.outsideJumpClassifyListLiveData.value!!.classifyList.map { it.id })

        // 热门推荐（-1）：全部游戏的第一页
        val hot = page(activity, ClassifyBean(-1L, "热门")).filterIsInstance<HotGameItem>().map { it.game.productName }
        assertEquals(10, hot.size)
        assertTrue(server.games().map { it["productName"].asString }.containsAll(hot))

        // “棋牌”：只有该分类的游戏
        val chess = classify.first { it["name"].asString == "棋牌" }["id"].asLong
        val expected = server.games().filter { g -> g.getAsJsonArray("classifyList").any { it.asJsonObject["classifyId"].asLong == chess } }
            .map { it["productName"].asString }
        assertEquals(expected, page(activity, ClassifyBean(chess, "棋牌")).map { (it as GameItem).game.productName })
    }
}
