package com.daltatix.yhyyb.launch_dispatch

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.daltatix.yhyyb.splash.NewSplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LaunchDispatchActivityTest {

    @Test
    fun aloneInTaskHandsItsIntentToTheSplashAndFinishes() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtra("from", "launcher")
        val activity = Robolectric.buildActivity(LaunchDispatchActivity::class.java, launch).setup().get()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(NewSplashActivity::class.java.name, next.component?.className)
        assertEquals("launcher", next.getStringExtra("from"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun onTopOfARunningTaskOnlyFinishes() {
        Robolectric.buildActivity(Activity::class.java).setup()
        val activity = Robolectric.buildActivity(LaunchDispatchActivity::class.java).setup().get()

        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun splashShowsTheConsentPage() {
        Robolectric.buildActivity(NewSplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
