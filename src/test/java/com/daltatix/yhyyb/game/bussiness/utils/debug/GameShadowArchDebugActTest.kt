package com.daltatix.yhyyb.game.bussiness.utils.debug

import android.widget.RadioButton
import com.daltatix.yhyyb.game.bussiness.GameContainerController
import com.daltatix.yhyyb.game.bussiness.R
import com.talratra.guang.adsource.mediatomsource.AppWidgetUpdater
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GameShadowArchDebugActTest {

    @Test
    fun choosingAProcessModeDecidesWhetherGamesRunInTheirOwnProcess() {
        AppWidgetUpdater.getInstance().initSdk(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(GameShadowArchDebugAct::class.java).setup().get()
        val dual = activity.findViewById<RadioButton>(R.id.test_mutil_process)!!
        val single = activity.findViewById<RadioButton>(R.id.test_single_process)!!

        dual.performClick()
        assertTrue(GameContainerController.getInstance().isDualProcessEnabled())
        assertFalse(single.isChecked)

        single.performClick()
        assertFalse(GameContainerController.getInstance().isDualProcessEnabled())
        assertFalse(dual.isChecked)
    }
}
