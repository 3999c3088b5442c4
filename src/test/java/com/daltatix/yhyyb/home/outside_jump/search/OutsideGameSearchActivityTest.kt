package com.daltatix.yhyyb.home.outside_jump.search

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.home.outside_jump.OutsideTestServer
import com.talratra.guang.adsource.mediatomsource.GameInfo
import com.talratra.guang.adsource.mediatomsource.LocalCacheStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OutsideGameSearchActivityTest {
    private val server = OutsideTestServer()

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun aKeywordListsTheMatchingGamesAndIsKeptInHistory() {
        val activity = Robolectric.buildActivity(OutsideGameSearchActivity::class.java).setup().get()
        val result = activity.supportFragmentManager.fragments.first { it is OutsideGameSearchResultFragment }
        val adapter = result.requireView().findViewById<RecyclerView>(R.id.rvGameList)!!.adapter as OutsideJumpGameSearchListAdapter

        activity.findViewById<EditText>(R.id.etSearch)!!.setText("农场")
        activity.findViewById<View>(R.id.tvSearch)!!.performClick()
        server.waitFor { adapter.data.isNotEmpty() }

        val expected = server.games().map { it["productName"].asString }.filter { it.contains("农场") }
        assertEquals(expected, adapter.data.map { (it as GameInfo).productName })
        assertEquals("农场", LocalCacheStore.getInstance().recentItems.first())
    }
}
