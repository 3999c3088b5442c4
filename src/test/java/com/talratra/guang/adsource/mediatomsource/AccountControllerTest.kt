package com.talratra.guang.adsource.mediatomsource

import android.app.Activity
import android.os.Looper
import com.daltatix.yhyyb.MainApplication
import com.talratra.guang.pack.activity.LogoutTipActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountControllerTest {
    private val server = AppServer()
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        System.setProperty("debug.yhyyb.host", "http://127.0.0.1:${server.start()}/")
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        MainApplication.initSdk(RuntimeEnvironment.getApplication(), activity)
    }

    @After
    fun tearDown() {
        AccountController.getInstance(activity).saveLogoutState(false, false, 0)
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

    private fun checkStatus(): Boolean? {
        var isLogout: Boolean? = null
        AccountController.getInstance(activity).checkAccountStatus { isLogout = it }
        waitFor { isLogout != null }
        return isLogout
    }

    @Test
    fun appliedDeletionIsStoredAndTheLogoutTipOpens() {
        assertEquals(false, checkStatus())

        // 注销页提交注销申请
        var applied = false
        SdkHttp.post("api/account/cancel", null, { applied = true }, null)
        waitFor { applied }

        assertEquals(true, checkStatus())
        assertTrue(AccountController.getInstance(activity).isLoggedOut)
        assertTrue(AdSdk.isLogoutPending())
        AdSdk.showLogoutTip(activity)
        assertEquals(LogoutTipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
