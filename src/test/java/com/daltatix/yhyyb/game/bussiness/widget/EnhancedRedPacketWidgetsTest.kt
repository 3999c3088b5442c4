package com.daltatix.yhyyb.game.bussiness.widget

import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.widget.enhanced.redpacket.EnhancedRedPacketAdFreeTimeTips
import com.daltatix.yhyyb.game.bussiness.widget.enhanced.redpacket.EnhancedRedPacketPiggyBankView
import com.talratra.guang.adsource.mediatomsource.AdShowEvent
import com.talratra.guang.adsource.mediatomsource.EventBusHelper
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.PiggyTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EnhancedRedPacketWidgetsTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun sp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, activity.resources.displayMetrics)

    @Test
    fun adFreeTipsCountDownTheRemainingTimeAndHideWhenItRunsOut() {
        val tips = EnhancedRedPacketAdFreeTimeTips(activity)
        val text = tips.requireViewById<TextView>(R.id.tvTips)
        val bar = tips.requireViewById<SimpleSectorProgressBar>(R.id.pbTimes)

        tips.show(0)
        assertEquals(View.GONE, tips.visibility)

        // over an hour: the smaller hour format
        tips.show(3_725_000)
        assertEquals(sp(10f), text.textSize, 0.01f)

        tips.show(10_000)
        assertEquals(View.VISIBLE, tips.visibility)
        assertEquals(sp(12f), text.textSize, 0.01f)
        idle(0)
        assertEquals(90f, bar.progress, 0.01f)
        idle(5_000)
        assertEquals(40f, bar.progress, 0.01f)
        idle(5_000)
        assertEquals(0f, bar.progress, 0.01f)
        assertEquals(View.GONE, tips.visibility)
    }

    @Test
    fun piggyBankTipsCountLevelsAndItsAutoAddWaitsForTheAdAndStopsAtTheCap() {
        val piggy = EnhancedRedPacketPiggyBankView(activity)
        val amount = piggy.requireViewById<TextView>(R.id.tvRedPacket)
        val tips = piggy.requireViewById<TextView>(R.id.tvBottomTips)
        // one level of 150, 3 done: the cap share is 200/150 yuan
        val task = PiggyTask(type = 1, finishedCount = 3, config = PiggyTask.Config(totalLevels = 150, description = "看视频"))
        piggy.initial(MediaAdSource("20003", "欢乐斗地主"), task)
        assertEquals("0元", amount.text.toString())
        assertTrue(tips.text.toString(), tips.text.endsWith("147关"))
        piggy.updateTaskReward(task.copy(startIndex = 2, endIndex = 4, finishedCount = 1))
        assertTrue(tips.text.toString(), tips.text.endsWith("145关"))
        piggy.updateTaskReward(task.copy(type = 2))
        assertEquals("看视频", tips.text.toString())

        piggy.updateTaskRewardOnFinishTaskNoAnim(task)
        piggy.show()
        var finished = 0
        EventBusHelper.getEventBus().post(AdShowEvent(false))
        piggy.autoAddMoney(task) { finished++ }
        idle(2_000)
        assertEquals(0, finished)
        EventBusHelper.getEventBus().post(AdShowEvent(true))
        idle(2_000)
        assertEquals(1, finished)
        assertEquals("2元", amount.text.toString())

        // 2 >= the cap: nothing more is added, and it finishes at once
        piggy.autoAddMoney(task) { finished++ }
        assertEquals(2, finished)
        piggy.hide()
        piggy.initial(MediaAdSource("20003", "欢乐斗地主"), task)
        assertEquals("2元", amount.text.toString())
    }

    @Test
    fun twoAutoAddsWaitingForTheAdBothFinishOnceItCloses() {
        val piggy = EnhancedRedPacketPiggyBankView(activity)
        // one level of 10: the cap share is 20 yuan, room for both adds
        val task = PiggyTask(type = 1, finishedCount = 3, config = PiggyTask.Config(totalLevels = 10, description = "看视频"))
        piggy.initial(MediaAdSource("20003", "欢乐斗地主"), task)
        piggy.show()
        var finished = 0
        EventBusHelper.getEventBus().post(AdShowEvent(false))
        piggy.autoAddMoney(task) { finished++ }
        piggy.autoAddMoney(task) { finished++ }
        idle(2_000)
        assertEquals(0, finished)
        EventBusHelper.getEventBus().post(AdShowEvent(true))
        idle(4_000)
        assertEquals(2, finished)
        piggy.hide()
    }
}
