package com.daltatix.yhyyb.oasas

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.game.bussiness.activity.GameBusinessActivity
import com.talratra.guang.adsource.mediatomsource.AppManager
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer

@RunWith(RobolectricTestRunner::class)
class OasasHomeActivityTest {
    private val server = AppServer()

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("debug.yhyyb.host")
    }

    /** the screen after consent, once the served games are listed */
    private fun openWithGames(): Pair<OasasHomeActivity, RecyclerView> {
        System.setProperty("debug.yhyyb.host", "http://127.0.0.1:${server.start()}/")
        AppManager.getInstance().onPrivacyAgreed()
        val activity = Robolectric.buildActivity(OasasHomeActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvGameList)!!
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if ((list.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(20)
        }
        return activity to list
    }

    @Test
    fun listsTheServedGamesAndOpensSettings() {
        val (activity, list) = openWithGames()
        assertEquals(8, list.adapter?.itemCount)

        val decor = activity.window.decorView as ViewGroup
        val before = decor.childCount
        activity.findViewById<android.view.View>(R.id.ivSetting)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(decor.childCount > before)
    }

    @Test
    fun tappingAServedGameStartsThatGame() {
        val (activity, list) = openWithGames()
        val game = (list.adapter as OasasHomeListAdapter).data[1]

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GameBusinessActivity::class.java.name, started?.component?.className)
        // the launch extras' keys are hidden (all ""), so the game is read from what the tap recorded
        val recorded = activity.getSharedPreferences("app_widget_game", Context.MODE_PRIVATE)
        assertEquals(game.prdId, recorded.getString("last_game_id", null))
    }
}
