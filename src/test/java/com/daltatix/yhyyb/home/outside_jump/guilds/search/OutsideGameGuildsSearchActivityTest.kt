package com.daltatix.yhyyb.home.outside_jump.guilds.search

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.home.outside_jump.OutsideTestServer
import com.daltatix.yhyyb.views.StatusLayout
import com.talratra.guang.adsource.mediatomsource.GuildInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class OutsideGameGuildsSearchActivityTest {
    private val server = OutsideTestServer()
    private lateinit var controller: ActivityController<OutsideGameGuildsSearchActivity>
    private lateinit var activity: OutsideGameGuildsSearchActivity
    private lateinit var adapter: OutsideJumpGameGuildsSearchListAdapter
    private lateinit var status: StatusLayout

    @Before
    fun setUp() {
        server.start()
        controller = Robolectric.buildActivity(OutsideGameGuildsSearchActivity::class.java).setup()
        activity = controller.get()
        val result = activity.supportFragmentManager.fragments.first { it is OutsideGameGuildsSearchResultFragment }
        adapter = result.requireView().findViewById<RecyclerView>(R.id.rvGameList)!!.adapter as OutsideJumpGameGuildsSearchListAdapter
        status = result.requireView() as StatusLayout
    }

    @After
    fun tearDown() = server.stop()

    private fun search(keyword: String) {
        activity.findViewById<EditText>(R.id.etSearch)!!.setText(keyword)
        activity.findViewById<View>(R.id.tvSearch)!!.performClick()
    }

    @Test
    fun listsTheGuildsWhoseNamesMatch() {
        search("星")
        server.waitFor { adapter.data.isNotEmpty() }

        val expected = server.outside.getAsJsonArray("guilds").map { it.asJsonObject["name"].asString }.filter { it.contains("星") }
        assertEquals(expected.sorted(), adapter.data.map { (it as GuildInfo).name }.sorted())
        assertEquals(View.GONE, status.emptyView.visibility)
    }

    @Test
    fun noMatchShowsTheEmptyView() {
        search("没有这个公会")
        server.waitFor { status.emptyView.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, status.emptyView.visibility)
        assertEquals(0, adapter.data.size)
    }

    @Test
    fun aPageRecreatedAfterASearchKeepsShowingItsResults() {
        search("星")
        server.waitFor { adapter.data.isNotEmpty() }

        val result = controller.recreate().get().supportFragmentManager.fragments.first { it is OutsideGameGuildsSearchResultFragment }
        shadowOf(Looper.getMainLooper()).idle()
        val recreatedStatus = result.requireView() as StatusLayout
        assertEquals(View.GONE, recreatedStatus.loadingView.visibility)
        assertEquals(View.VISIBLE, result.requireView().findViewById<RecyclerView>(R.id.rvGameList)!!.visibility)
    }
}
