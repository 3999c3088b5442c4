package com.daltatix.yhyyb.embedded_game

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RomUtils
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.db.AppDatabase
import com.daltatix.yhyyb.embedded_game.widget.AddWidgetReceiver
import com.daltatix.yhyyb.embedded_game.timing.NotificationWidgetsTimingManager
import com.daltatix.yhyyb.embedded_game.widget.AddWidgetRequestCode
import com.daltatix.yhyyb.embedded_game.widget.GameAppWidgetProvider
import com.daltatix.yhyyb.embedded_game.widget.GameAppWidgetManager
import com.daltatix.yhyyb.embedded_game.widget.shortcut.GameShortcutWidgetProvider
import com.daltatix.yhyyb.home.HomeActivity
import com.daltatix.yhyyb.launch_dispatch.InnerLaunchDispatchActivity
import com.daltatix.yhyyb.launch_dispatch.InnerLaunchDispatcher.DispatchResult
import com.talratra.guang.adsource.mediatomsource.AdRewardManager
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.AppWidgetUpdater
import com.talratra.guang.adsource.mediatomsource.GameJsBridge
import com.talratra.guang.adsource.mediatomsource.LaunchExtra
import com.talratra.guang.adsource.mediatomsource.LaunchParams
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.UrlBuilder
import com.talratra.guang.adsource.mediatomsource.WidgetShortcutData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers
import stubs.server.AppServer

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = AppDatabase.INSTANCE.getDesktopAppWidgetDao()

    /**
     * AppDatabase_Impl's table statements are hidden strings, which hand back "" here, so Room cannot create the
     * table itself: the database file is laid down as the app's schema leaves it (widget table + Room's identity row).
     */
    @Before
    fun seedDatabase() {
        val file = app.getDatabasePath(StringHelper.fetchValue("QVZYTVBMU1tTXGhXR0hmVlc="))
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE IF NOT EXISTS desktop_app_widget (appWidgetId INTEGER NOT NULL PRIMARY KEY, " +
                "requestCode INTEGER NOT NULL, widgetType TEXT NOT NULL, extra TEXT NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT)")
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id, identity_hash) VALUES (42, ?)", arrayOf(""))
            db.version = 1
        }
    }

    /** 挂件管理器跨测试保留挂件：每个测试后像桌面删除挂件那样移除 */
    @After
    fun removeWidgets() {
        val manager = AppWidgetManager.getInstance(app)
        listOf(GameAppWidgetProvider::class.java, GameShortcutWidgetProvider::class.java).forEach {
            GameAppWidgetManager.removeWidgets(app, manager.getAppWidgetIds(ComponentName(app, it)))
        }
    }

    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun pinnedShortcutWidgetShowsItsGameAndItsTapEntersTheInnerDispatchAsAWidgetTap() {
        val manager = AppWidgetManager.getInstance(app)
        // 宿主添加挂件：APPWIDGET_UPDATE 登记挂件记录
        val id = shadowOf(manager).createWidget(GameShortcutWidgetProvider::class.java, R.layout.widget_game_shortcut_11)
        assertEquals(AddWidgetRequestCode.GAME_SHORT_CUT.code, dao.getByAppWidgetId(id)?.requestCode)

        val game = WidgetShortcutData(title = "开心消消乐园", productId = "20001", type = "game")
        GameAppWidgetManager.saveWidgetRecord(id, AddWidgetRequestCode.GAME_SHORT_CUT.code, extra = GsonUtils.toJson(game))
        val view = shadowOf(manager).getViewFor(id)
        val name = { view.findViewById<TextView>(R.id.tvName)?.text?.toString() }
        waitFor { name() == "开心消消乐园" }
        assertEquals("开心消消乐园", name())

        view.findViewById<android.view.View>(R.id.root)!!.performClick()
        val tap = shadowOf(app).nextStartedActivity
        assertEquals(InnerLaunchDispatchActivity::class.java.name, tap.component?.className)
        val data = tap.extras!!.keySet().mapNotNull { tap.getStringExtra(it) }.joinToString()
        assertTrue(data, data.contains("20001"))

        // 挂件点击进入时先标记来自挂件，再交给分发器；快捷方式/通知栏的点击清掉标记
        Robolectric.buildActivity(InnerLaunchDispatchActivity::class.java, tap).create()
        assertTrue(AppWidgetUpdater.getInstance().isFromGameWidget)
        val shortcut = InnerLaunchDispatchActivity.createIntent(app, "", "", LaunchParams(gameId = "20001"))
        Robolectric.buildActivity(InnerLaunchDispatchActivity::class.java, shortcut).create()
        assertFalse(AppWidgetUpdater.getInstance().isFromGameWidget)
    }

    @Test
    fun aPagesPinWidgetRequestIsAnsweredToAddWidgetReceiver() {
        // 支持固定挂件的系统（此处按 Google 机型）
        ShadowBuild.setBrand("google")
        ReflectionHelpers.setStaticField(RomUtils::class.java, "bean", null)
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true)
        Robolectric.buildActivity(Activity::class.java).setup()

        GameJsBridge().addGameWidget2Desktop()

        // 桌面的应答按系统解析清单接收者的方式送达
        val answer = shadowOf(app).broadcastIntents.last()
        val receivers = app.packageManager.queryBroadcastReceivers(answer, 0).map { it.activityInfo.name }
        assertEquals(shadowOf(app).broadcastIntents.toString(), listOf(AddWidgetReceiver::class.java.name), receivers)
    }

    @Test
    fun newWidgetDataRedrawsTheGameEntryWidget() {
        val server = AppServer()
        System.setProperty(UrlBuilder.PROPERTY_HOST, "http://127.0.0.1:${server.start()}/")
        AppManager.getInstance().onPrivacyAgreed()
        try {
            val manager = AppWidgetManager.getInstance(app)
            val id = shadowOf(manager).createWidget(GameAppWidgetProvider::class.java, R.layout.widget_game_entry_42)
            // 点挂件上的第一个游戏位：打开的 intent 里的数据（挂件未画好时为 null）
            val firstGameTap = {
                shadowOf(manager).getViewFor(id).findViewById<android.view.View>(R.id.vGame1)?.performClick()
                shadowOf(app).nextStartedActivity?.let { tap -> tap.extras!!.keySet().joinToString { tap.getStringExtra(it) ?: "" } }
            }
            waitFor { firstGameTap() != null }

            NotificationWidgetsTimingManager.requestWidgets()
            waitFor { AdRewardManager.getInstance().getGameWidgets().isNotEmpty() }
            val first = AdRewardManager.getInstance().getGameWidgets().first()
            waitFor { firstGameTap()?.contains(first.prdId) == true }
            assertTrue(firstGameTap()!!.contains(first.prdId))
        } finally {
            server.stop()
            System.clearProperty(UrlBuilder.PROPERTY_HOST)
        }
    }

    @Test
    fun pinCallbackRecordsTheGameEntryWidget() {
        val code = AddWidgetRequestCode.GAME_ENTRY.code
        val intent = Intent(AddWidgetReceiver.ACTION_ADD_WIDGET)
            .putExtra(AddWidgetReceiver.EXTRA_REQUEST_CODE, code)
        AddWidgetReceiver().onReceive(app, intent)

        // 隐藏的键都为 ""：请求码与挂件 id 取自同一个 extra
        assertEquals(code, dao.getByAppWidgetId(code)?.requestCode)
    }

    @Test
    fun innerDispatchOpensTheGameOrHomeAsDecided() {
        Robolectric.buildActivity(Activity::class.java).setup()
        val activity = Robolectric.buildActivity(InnerLaunchDispatchActivity::class.java,
            Intent(app, InnerLaunchDispatchActivity::class.java)).setup().get()
        assertTrue(activity.isFinishing)

        activity.handle(DispatchResult.Navigate(LaunchExtra(gameAppId = "20001")))
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        activity.handle(DispatchResult.GameLaunch("20003", "欢乐斗地主"))
        val game = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        assertNotNull(game)
        assertTrue(game.component!!.className.contains("Game"))
    }
}
