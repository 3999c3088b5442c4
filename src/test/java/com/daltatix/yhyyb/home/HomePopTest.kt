package com.daltatix.yhyyb.home

import android.os.Looper
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.HomeResumeFlag
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer

@RunWith(RobolectricTestRunner::class)
class HomePopTest {
    private val server = AppServer()

    /** Tabs are left out: their colours are hidden strings (see HomeActivityTest). */
    @Before
    fun setUp() {
        HomeTabs.tabs.clear()
        System.setProperty("debug.yhyyb.host", "http://127.0.0.1:${server.start()}/")
        AppManager.getInstance().onPrivacyAgreed()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("debug.yhyyb.host")
    }

    @Test
    fun backFromAGameHomeChecksItsPopsOnceAndQueuesTheCplTabGuide() {
        HomeResumeFlag.getInstance().isPending = true
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val vm = HomeVm.get(controller.get())
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (vm.cplGameTabGuideUILive.value != null) break
            Thread.sleep(20)
        }
        // the server offers none of the resume pops, so the chain ends in the daily CPL tab guide
        assertEquals(true, vm.cplGameTabGuideUILive.value)
        assertFalse(HomeResumeFlag.getInstance().isPending)

        var delivered = 0
        vm.cplGameTabGuideUILive.observeForever { delivered++ }
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, delivered) // only the replay of the first check: a plain resume checks nothing
    }

    @Test
    fun copiedTextThatIsNoGameLinkBringsNoPop() = runBlocking {
        val helper = HomePopHelper()
        assertNull(helper.scanTiktokVideoGameInfo("a note the user copied"))
        helper.scanInviteCodeAndBind("a note the user copied")
    }
}
