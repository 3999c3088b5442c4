package com.daltatix.yhyyb.home.tiktok

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.daltatix.yhyyb.R
import com.google.gson.JsonParser
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.EventBusHelper
import com.talratra.guang.adsource.mediatomsource.MessageEvent
import com.talratra.guang.adsource.mediatomsource.VideoPlayerManager
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer

@RunWith(RobolectricTestRunner::class)
class TiktokFragmentTest {
    private lateinit var server: AppServer

    @Before
    fun setUp() {
        server = AppServer()
        System.setProperty("debug.yhyyb.host", "http://127.0.0.1:${server.start()}/")
        AppManager.getInstance().onPrivacyAgreed()
    }

    @After
    fun tearDown() {
        VideoPlayerManager.release()
        server.stop()
        System.clearProperty("debug.yhyyb.host")
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theFeedListsTheServersVideosPlaysTheFirstAndTheStopEventEndsPlayback() {
        val videos = JsonParser.parseString(File(AppServer.DATA_FILE).readText()).asJsonObject.getAsJsonArray("videos")
            .map { it.asJsonObject["itemId"].asString }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TiktokFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val pager = fragment.requireView().findViewById<ViewPager2>(R.id.vpTiktok)!!
        val adapter = pager.adapter as TiktokListAdapter

        waitFor { adapter.data.isNotEmpty() && VideoPlayerManager.instance().currentIndex() == 0 }
        assertEquals(videos, adapter.data.map { it.itemId })
        val holder = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!
        val player = holder.itemView.findViewById<TiktokCoverVideoPlayer>(R.id.videoPlayer)!!
        assertTrue(player.isPlaying)

        EventBusHelper.getDefault().post(MessageEvent())
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(player.isPlaying)
        assertEquals(-1, VideoPlayerManager.instance().currentIndex())
    }

    @Test
    fun theNextBatchGoesOnRoundTheCatalogue() {
        val count = JsonParser.parseString(File(AppServer.DATA_FILE).readText()).asJsonObject.getAsJsonArray("videos").size()
        val viewModel = TiktokViewModel()
        val batches = mutableListOf<List<Int>>()
        viewModel.tiktokListLiveData.observeForever { list -> batches.add(list.map { it.position }) }

        viewModel.fetchTiktokList()
        waitFor { batches.size == 1 }
        viewModel.fetchTiktokList()
        waitFor { batches.size == 2 }

        assertEquals(listOf((0 until count).toList(), (count until 2 * count).toList()), batches)
    }
}
