package com.daltatix.yhyyb.home.outside_jump

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.daltatix.yhyyb.R
import com.talratra.guang.adsource.mediatomsource.GameItem
import com.talratra.guang.adsource.mediatomsource.OutsideJumpTitleItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OutsideJumpGameActiveNewMoreActivityTest {
    private val server = OutsideTestServer()

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun loadsLatestFirstUnderDateTitlesAndPagesOnScroll() {
        val activity = Robolectric.buildActivity(OutsideJumpGameActiveNewMoreActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvGame)!!
        val adapter = list.adapter as OutsideJumpGameListAdapter
        val topics = server.games().filter { it["beginTimeStr"].asString.isNotEmpty() }
            .sortedByDescending { it["beginTimeStr"].asString }

        server.waitFor { adapter.data.isNotEmpty() }
        assertEquals(topics.take(10).map { it["productName"].asString },
            adapter.data.filterIsInstance<GameItem>().map { it.game.productName })
        // a row's background card lies under its name and amount
        val row = list.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { it is GameItem })!!.itemView
        assertEquals(0f, row.requireViewById<View>(R.id.cdInfoBg).elevation)

        // 滚到底触发加载下一页；跨页的同一天不再重复标题
        list.scrollToPosition(adapter.itemCount - 1)
        server.waitFor { adapter.data.filterIsInstance<GameItem>().size == topics.size }
        assertEquals(topics.map { it["productName"].asString }, adapter.data.filterIsInstance<GameItem>().map { it.game.productName })
        assertEquals(topics.map { it["beginTimeStr"].asString }.distinct(),
            adapter.data.filterIsInstance<OutsideJumpTitleItem>().map { it.showTime })
    }

    @Test
    fun aNextPageThatFailsOffersARetry() {
        val activity = Robolectric.buildActivity(OutsideJumpGameActiveNewMoreActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvGame)!!
        val adapter = list.adapter as OutsideJumpGameListAdapter
        server.waitFor { adapter.data.isNotEmpty() }

        server.stop()
        list.scrollToPosition(adapter.itemCount - 1)
        server.waitFor { adapter.loadMoreModule.loadMoreStatus.let { it == LoadMoreStatus.Fail || it == LoadMoreStatus.End } }
        assertEquals(LoadMoreStatus.Fail, adapter.loadMoreModule.loadMoreStatus)
    }
}
