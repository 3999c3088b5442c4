package com.daltatix.yhyyb.game.bussiness.utils.debug

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.activity.GameWebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wendu.dsbridgex5.DWebView

@RunWith(RobolectricTestRunner::class)
class GameWebActivityTest {

    @Test
    fun theDebugWebPageLoadsTheAddressItIsOpenedWith() {
        // the extra's name is a hidden string ("")
        val intent = Intent().putExtra("", "http://127.0.0.1:9/debug")
        val activity = Robolectric.buildActivity(GameWebActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val container = activity.findViewById<ViewGroup>(R.id.fragment_container)!!
        val web = (container.getChildAt(0) as ViewGroup).getChildAt(0) as DWebView
        assertEquals("http://127.0.0.1:9/debug", web.url)
    }
}
