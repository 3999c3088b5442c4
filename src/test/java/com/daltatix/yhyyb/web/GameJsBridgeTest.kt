package com.daltatix.yhyyb.web

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.daltatix.yhyyb.embedded_game.notification.GameForegroundService
import com.daltatix.yhyyb.home.HomeTab
import com.daltatix.yhyyb.home.HomeTabs
import com.daltatix.yhyyb.home.withdraw.RedPacketWithdrawDialogFragment
import com.daltatix.yhyyb.launch_dispatch.InnerLaunchDispatchActivity
import com.talratra.guang.adsource.mediatomsource.EventBusHelper
import com.talratra.guang.adsource.mediatomsource.GameJsBridge
import com.daltatix.yhyyb.web.business.WzWebView
import com.daltatix.yhyyb.game.bussiness.GameContainerControllerTest
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameJsBridgeTest {

    @Test
    fun aPagesGameJsBridgeCallOpensTheWithdrawDialogOverThePage() {
        val activity = Robolectric.buildActivity(WzWebViewActivity::class.java, Intent().putExtra("", "about:blank"))
            .setup().get()
        val webView = activity.findViewById<WebView>(com.daltatix.yhyyb.R.id.wzWebView)!!
        val tag = RedPacketWithdrawDialogFragment::class.java.simpleName
        assertNull(activity.supportFragmentManager.findFragmentByTag(tag))

        // what the page's `GameJsBridge.showRedPacketWithdraw('0.30', '可提现', '去提现')` reaches
        val bridge = shadowOf(webView).getJavascriptInterface(WzWebView.GAME_JS_NAME)
        assertNotNull(bridge)
        val method = bridge.javaClass.getMethod("showRedPacketWithdraw", String::class.java, String::class.java, String::class.java)
        assertTrue(method.isAnnotationPresent(JavascriptInterface::class.java))
        method.invoke(bridge, "0.30", "可提现", "去提现")
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(activity.supportFragmentManager.findFragmentByTag(tag))
    }

    @Test
    fun theWithdrawPagesAmountReachesTheGameThroughTheDialogsJsInterface() {
        val activity = Robolectric.buildActivity(WzWebViewActivity::class.java, Intent().putExtra("", "about:blank"))
            .setup().get()
        GameJsBridge().showRedPacketWithdraw("0.30", "可提现", "去提现")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager
            .findFragmentByTag(RedPacketWithdrawDialogFragment::class.java.simpleName) as RedPacketWithdrawDialogFragment
        val amounts = GameContainerControllerTest.HostEvents()
        EventBusHelper.getDefault().register(amounts)

        // what the withdraw page's `wzWebDialog.updateRedPacketAmount(12.5)` reaches
        val webView = dialog.requireView().findViewById<WebView>(com.daltatix.yhyyb.R.id.wzWebView)
        val js = shadowOf(webView).getJavascriptInterface(WzWebDialogFragment.JS_NAME)
        val method = js.javaClass.getMethod("updateRedPacketAmount", Double::class.javaPrimitiveType)
        assertTrue(method.isAnnotationPresent(JavascriptInterface::class.java))
        method.isAccessible = true
        method.invoke(js, 12.5)
        shadowOf(Looper.getMainLooper()).idle()
        EventBusHelper.getDefault().unregister(amounts)

        // AppWidgetUpdater.updateRedPacketAmount hands "amount,extInfo" to the game as its "redPacketAmount" event
        assertEquals("redPacketAmount", amounts.received.single().eventName)
        assertTrue(amounts.received.single().eventParam.startsWith("12.5,"))
    }

    @Test
    fun aPagesPinShortcutRequestPinsAShortcutThatOpensTheInnerDispatch() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val icon = File(activity.cacheDir, "icon.png")
        icon.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        GameJsBridge().addEmbedGameShortcutV2("20001", "开心消消乐园", icon.absolutePath, "game")

        val shortcuts = activity.getSystemService(ShortcutManager::class.java)!!
        val deadline = System.currentTimeMillis() + 10_000
        while (shortcuts.pinnedShortcuts.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val intent = shortcuts.pinnedShortcuts.single().intent
        assertEquals(InnerLaunchDispatchActivity::class.java.name, intent?.component?.className)
    }

    @Test
    fun turningThePagesNotificationSwitchOnStartsTheGameEntryNotification() {
        val app = RuntimeEnvironment.getApplication()
        GameJsBridge().setNotificationOn(false)
        assertNull(shadowOf(app).nextStartedService)

        GameJsBridge().setNotificationOn(true)
        assertEquals(GameForegroundService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
    }

    @Test
    fun theCplOutsideJumpEntryShowsOnlyWhenHomeHasTheOutsideJumpTab() {
        val bridge = GameJsBridge()
        val saved = HomeTabs.tabs.toList()
        try {
            HomeTabs.tabs.removeAll { it.id == HomeTabs.TAB_OUTSIDE }
            assertFalse(bridge.canShowCPLOutsideJumpEnter())

            HomeTabs.tabs += HomeTab(HomeTabs.TAB_OUTSIDE, HomeTabs.bean("外跳"), { Fragment() })
            assertTrue(bridge.canShowCPLOutsideJumpEnter())
        } finally {
            HomeTabs.tabs.clear()
            HomeTabs.tabs += saved
        }
    }

    @Test
    fun aWeChatShareGoesToWeChatWhenInstalledAndElseToTheSystemChooser() {
        val app = RuntimeEnvironment.getApplication()
        GameJsBridge().shareWx("开心消消乐园", "来一起玩", "http://127.0.0.1/s", "")
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)

        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        GameJsBridge().shareWx("开心消消乐园", "来一起玩", "http://127.0.0.1/s", "")
        val send = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("com.tencent.mm", send.`package`)
        assertEquals("开心消消乐园\n来一起玩\nhttp://127.0.0.1/s", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
