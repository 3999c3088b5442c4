package com.talratra.guang.adsource.mediatomsource

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import com.daltatix.yhyyb.MainApplication
import com.daltatix.yhyyb.home.outside_jump.OutsideTestServer
import com.talratra.guang.antiaddictionsdk.R
import com.talratra.guang.pack.AntiHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AntiAddictionTest {
    private val manager = AntiAddictionManager2.getInstance()
    private var exits = 0
    private val server = OutsideTestServer()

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
        manager.setPopupListener(null)
        manager.popupManager.onPopupClosed()
        manager.setLoginPopupShown(false)
        server.stop()
    }

    // 进程回到前台时 ProcessLifecycleOwner 通知 AntiHelper（init 时注册）
    private fun comeToForeground() = AntiHelper.getInstance().onStart(ProcessLifecycleOwner.get())

    private fun playSeconds(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** the app after consent: the SDK started (MainApplication.initSdk) with an activity in the foreground */
    private fun appInTheForeground() {
        server.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MainApplication.initSdk(RuntimeEnvironment.getApplication(), activity)
        comeToForeground()
    }

    private fun loginPopup(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.btn_login) != null }

    /** the tourist session starts with the foreground; past the hour the login popup stops the tourist, closing it exits */
    @Test
    fun aTouristInTheForegroundPastTheHourIsStoppedByTheLoginPopup() {
        appInTheForeground()
        assertEquals(1, manager.userStatus)
        playSeconds(60 * 60 - 10)
        assertNull(loginPopup())

        playSeconds(10)
        val popup = loginPopup()!!
        assertEquals(0, exits)
        popup.findViewById<View>(R.id.iv_close)!!.performClick()
        assertEquals(1, exits)
    }

    /** logging in from the popup needs the privacy box ticked, then saves the user and lifts the stop */
    @Test
    fun loggingInFromThePopupSavesTheUserAndLiftsTheStop() {
        appInTheForeground()
        TouristRecord.getInstance().addTouristGameTime(60 * 60 * 1000)
        playSeconds(10)
        val popup = loginPopup()!!
        popup.findViewById<EditText>(R.id.edt_account)!!.setText("player1")
        popup.findViewById<EditText>(R.id.edt_password)!!.setText("pw1")
        popup.findViewById<View>(R.id.btn_login)!!.performClick()
        assertEquals(1, manager.userStatus)

        (popup.findViewById<ViewGroup>(R.id.checkbox)!!.getChildAt(0) as CheckBox).isChecked = true
        popup.findViewById<View>(R.id.btn_login)!!.performClick()
        server.waitFor { manager.userStatus == 2 }

        assertEquals("player1", manager.userAccount)
        assertFalse(popup.isShowing)
        assertFalse((manager as AntiAddictionManager2).isExitPending)
        assertEquals(0, exits)
    }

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
