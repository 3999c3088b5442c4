package com.caltatia.xq.wxapi

import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    @Test
    fun anIntentNotFromWeChatFinishesTheCallbackPage() {
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java, Intent().putExtra("from", "elsewhere")).setup().get()

        assertTrue(activity.isFinishing)
    }
}
