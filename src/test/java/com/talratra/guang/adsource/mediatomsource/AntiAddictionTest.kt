package com.talratra.guang.adsource.mediatomsource

import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import com.talratra.guang.pack.AntiHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AntiAddictionTest {
    private val manager = AntiAddictionManager2.getInstance()
    private var exits = 0

    @Before
    fun setUp() {
        TouristRecord.getInstance().clearLoginData()
        TouristRecord.getInstance().clearTouristData()
        manager.setExitPending(false)
        manager.setExitCallback { exits++ }
        manager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        AntiHelper.getInstance().onStop(ProcessLifecycleOwner.get())
    }

    // 进程回到前台时 ProcessLifecycleOwner 通知 AntiHelper（init 时注册）
    private fun comeToForeground() = AntiHelper.getInstance().onStart(ProcessLifecycleOwner.get())

    private fun playSeconds(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun touristPastTheHourIsStoppedAndTheTimerEnds() {
        val record = TouristRecord.getInstance()
        record.startTouristSession()
        record.addTouristGameTime(60 * 60 * 1000 - 20_000)
        assertEquals(1, manager.userStatus)

        comeToForeground()
        playSeconds(10)
        assertEquals(0, exits)
        playSeconds(10)
        assertEquals(1, exits)
        assertTrue((manager as AntiAddictionManager2).isExitPending)
        playSeconds(60)
        assertEquals("the timer stops after the timeout", 1, exits)
    }

    @Test
    fun fifteenthTouristStartIsStoppedAtTheFirstTick() {
        val record = TouristRecord.getInstance()
        repeat(15) { record.startTouristSession() }

        comeToForeground()
        playSeconds(10)
        assertEquals(1, exits)
    }

    @Test
    fun minorTimeIsCountedAndCappedAtTheLoginLimit() {
        val record = TouristRecord.getInstance()
        record.saveLoginUser("minor", "token", "device", 30_000, false)
        assertTrue(record.isMinor)
        val before = record.addMinorGameTime(0)

        comeToForeground()
        playSeconds(20)
        assertEquals(0, exits)
        assertEquals(before + 20_000, record.addMinorGameTime(0))
        playSeconds(10 + 60)
        assertEquals(1, exits)
    }

    @Test
    fun clearingTheLoginForgetsTheUser() {
        val record = TouristRecord.getInstance()
        record.saveLoginUser("adult", "token", "device", 0, true)
        assertEquals(2, manager.userStatus)
        assertEquals("adult", manager.userAccount)

        record.clearLoginData()

        assertEquals(0, manager.userStatus)
        assertNull(manager.userAccount)
        assertNull(manager.sessionId)
        assertFalse(record.isAdultVerified)
        assertFalse(record.isMinor)
    }
}
