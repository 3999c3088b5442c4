package com.daltatix.yhyyb.game.bussiness.utils.debug

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.talratra.guang.adsource.mediatomsource.AppWidgetUpdater
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameDebugFloatTest {

    @Before
    fun joinGameSdk() {
        // as MainApplication.initSdk does; the debug flag is then the one the app hands on with the user (applyUserConfig)
        AppWidgetUpdater.getInstance().initSdk(RuntimeEnvironment.getApplication())
    }

    private fun activityWithDebug(debug: Boolean): Activity {
        GameBusinessSdk.applyUserConfig("10001", debug)
        return Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** GameDebugDialog.show() first parses its mask colour, a hidden string, so the dialog is shown here as show() builds it, without the mask */
    private fun showDialog(activity: Activity): GameDebugDialog {
        val dialog = GameDebugDialog(activity, "")
        PopupFactory.PopupBuilder(activity).asCustom(dialog).show()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun withDebugOffTheFloatIsNotAttached() {
        val activity = activityWithDebug(false)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val float = GameDebugFloat(activity)

        float.attachTo(content)

        assertNull(float.parent)
        assertEquals(0, content.childCount)
    }

    @Test
    fun withDebugOnTheFloatIsAttachedAndItsDialogOpensTheCrashTestPage() {
        val activity = activityWithDebug(true)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val float = GameDebugFloat(activity)

        float.attachTo(content)
        assertSame(content, float.parent)

        val dialog = showDialog(activity)
        dialog.findViewById<android.view.View>(R.id.tvMPCrashWithNewPage)!!.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(GameCrashTestAct::class.java.name, next.component?.className)
    }

    @Test
    fun withDebugOffTheDialogsEntriesDoNothing() {
        val activity = activityWithDebug(false)

        val dialog = showDialog(activity)
        dialog.findViewById<android.view.View>(R.id.tvMPCrashWithNewPage)!!.performClick()

        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
