package com.daltatix.yhyyb.home.outside_jump.search

import com.daltatix.yhyyb.home.outside_jump.OutsideTestServer
import com.talratra.guang.adsource.mediatomsource.LocalCacheStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The search page cannot be opened in a test: its result page parses a hidden colour
 * (Color.parseColor(StringDecoder.decode(""))) when its view is made. The test drives the view model
 * both of its pages observe.
 */
@RunWith(RobolectricTestRunner::class)
class OutsideGameSearchActivityTest {
    private val server = OutsideTestServer()

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun aKeywordListsTheMatchingGamesAndIsKeptInHistory() {
        val viewModel = OutsideGameSearchViewModel()

        viewModel.refreshSearch("农场")
        server.waitFor { viewModel.gameSearchResultLiveData.value != null }

        val expected = server.games().map { it["productName"].asString }.filter { it.contains("农场") }
        assertEquals(expected, viewModel.gameSearchResultLiveData.value!!.list.map { it.productName })
        assertEquals("农场", LocalCacheStore.getInstance().recentItems.first())
    }
}
