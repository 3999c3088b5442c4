package com.daltatix.yhyyb.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.daltatix.yhyyb.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /**
     * The registered tabs can't be shown under test: selecting one runs HomeBottomTab.setTabState, whose colours are
     * hidden strings (Color.parseColor("")). These tests cover the shell without them.
     */
    @Before
    fun withoutTabs() {
        HomeTabs.tabs.clear()
    }

    /** Starts HomeActivity with the intent launchAndClearTask sends, as the splash does. */
    private fun launch(): HomeActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        HomeActivity.launchAndClearTask(from, Intent().putExtra("from", "splash"))
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            intent.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }

    private fun exitDialog(home: HomeActivity): ExitDialogFragment? {
        home.onBackPressedDispatcher.onBackPressed()
        home.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return home.supportFragmentManager.fragments.filterIsInstance<ExitDialogFragment>().firstOrNull()
    }

    @Test
    fun backShowsTheExitDialogInsteadOfLeaving() {
        val home = launch()
        assertTrue(exitDialog(home)?.dialog?.isShowing == true)
        assertFalse(home.isFinishing)
    }

    @Test
    fun confirmingTheExitDialogFinishesTheApp() {
        val home = launch()
        val dialog = exitDialog(home)!!
        dialog.requireView().findViewById<TextView>(R.id.exitConfirmText)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.isFinishing)
    }
}
