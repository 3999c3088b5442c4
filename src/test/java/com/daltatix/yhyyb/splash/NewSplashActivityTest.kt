package com.daltatix.yhyyb.splash

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.app.AlertDialog
import com.daltatix.yhyyb.home.HomeActivity
import com.daltatix.yhyyb.oasas.OasasHomeActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.AppServer

@RunWith(RobolectricTestRunner::class)
class NewSplashActivityTest {
    private var server: AppServer? = null

    @After
    fun tearDown() {
        server?.stop()
        System.clearProperty("debug.yhyyb.host")
    }

    private fun pointAt(port: Int) = System.setProperty("debug.yhyyb.host", "http://127.0.0.1:$port/")

    /** Answers the consent page, then runs the main looper (network answers arrive from other threads). */
    private fun consentAndWait(button: Int): Intent? {
        val splash = Robolectric.buildActivity(NewSplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            (app.nextStartedActivity ?: shadowOf(splash).nextStartedActivity)?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun agreeingRunsTheStartAndReachesHome() {
        server = AppServer().also { pointAt(it.start()) }
        val next = consentAndWait(DialogInterface.BUTTON_POSITIVE)
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun disagreeingStartsNothing() {
        server = AppServer().also { pointAt(it.start()) }
        assertNull(consentAndWait(DialogInterface.BUTTON_NEGATIVE))
    }

    @Test
    fun withTheServerDownTheFailedUserCallLeadsToTheSimplifiedHome() {
        val down = AppServer()
        pointAt(down.start())
        down.stop()
        val next = consentAndWait(DialogInterface.BUTTON_POSITIVE)
        assertEquals(OasasHomeActivity::class.java.name, next?.component?.className)
    }
}
