package com.daltatix.yhyyb.game.bussiness.container

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.widget.FrameLayout
import com.daltatix.yhyyb.game.bussiness.GameContainerController
import com.daltatix.yhyyb.game.bussiness.activity.GameBusinessActivity
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.db.GameBusinessDatabase
import com.sun.net.httpserver.HttpServer
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.UrlBuilder
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer
import wendu.dsbridgex5.DWebView
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap

@RunWith(RobolectricTestRunner::class)
class GameProxyControllerTest {

    private val server = AppServer()
    private val app get() = RuntimeEnvironment.getApplication()

    /** the game's own files on loopback; each answer names how often its path was asked for */
    private val gameServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val hits = ConcurrentHashMap<String, Int>()

    @Before
    fun setUp() {
        System.setProperty(UrlBuilder.PROPERTY_HOST, "http://127.0.0.1:${server.start()}/")
        AppManager.getInstance().onPrivacyAgreed()
        if (GlobalContext.getOrNull() == null) startKoin { androidContext(app) }
        GameBusinessSdk.preInit(app)
        gameServer.createContext("/") { exchange ->
            val count = hits.merge(exchange.requestURI.path, 1, Int::plus)!!
            val body = "${exchange.requestURI.path} $count".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        gameServer.start()
        // The database's table statements are hidden (execSQL("")), so Room cannot create it: the test leaves it
        // as an installed app would find it, with the table the DAO's queries name and Room's (hidden, empty) identity.
        val file = app.getDatabasePath("QVZYTVBMU1tTXGhRVlVcbVdNRV5YUktKbVFa").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE GameOfflinePackagePo (gameAppId TEXT NOT NULL PRIMARY KEY, gameAppName TEXT NOT NULL, indexUrl TEXT NOT NULL, thisVersionFolderName TEXT NOT NULL)")
            it.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT)")
            it.execSQL("INSERT INTO room_master_table VALUES (42, '')")
            it.version = 1
        }
    }

    @After
    fun tearDown() {
        gameServer.stop(0)
        stopKoin()
        server.stop()
        System.clearProperty(UrlBuilder.PROPERTY_HOST)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(0))

    private fun request(url: String) = Proxy.newProxyInstance(
        WebResourceRequest::class.java.classLoader, arrayOf(WebResourceRequest::class.java)
    ) { _, method, _ -> if (method.name == "getUrl") Uri.parse(url) else null } as WebResourceRequest

    private fun WebResourceResponse.text() = data.use { it.readBytes().decodeToString() }

    @Test
    fun cachedGameRequestIsAnsweredFromTheLocalFileAndANameNotAllowedGoesToTheNetwork() {
        val index = "http://127.0.0.1:${gameServer.address.port}/game/index.html"
        val game = MediaAdSource("20003", "欢乐斗地主")
        Robolectric.buildActivity(Activity::class.java).setup()
        GameContainerController.getInstance().openNormalGame(game.sourceKey, "")
        val activity = Robolectric.buildActivity(
            GameBusinessActivity::class.java, shadowOf(app).nextStartedActivity
        ).setup().get()
        val fragment = activity.getGameFragment()!!
        val config = MediaAdSource.SourceConfig(ratio = 0.5, url = index, dataSource = index, isCacheEnabled = true)
        GameContainerBridgeInterfaceProxy.loadGameOf(fragment.getBridgeInterfaceProxy(), game, config)
        val web = (fragment.getRootView() as FrameLayout).getChildAt(0) as DWebView
        val client = web.webViewClient

        // The allowed names are hidden (all ""), so a name without an extension is cached: the first request
        // fetches it, the next is answered from the local file although the server would answer anew.
        val level = "http://127.0.0.1:${gameServer.address.port}/game/level"
        var first: WebResourceResponse? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (first == null && System.currentTimeMillis() < deadline) {
            idle()
            first = client.shouldInterceptRequest(web, request(level))
            Thread.sleep(20)
        }
        assertEquals("/game/level 1", first!!.text())
        assertEquals("/game/level 1", client.shouldInterceptRequest(web, request(level))!!.text())
        assertEquals(1, hits["/game/level"])

        // a name not allowed is left to the WebView (the network); the cache does not fetch it
        assertNull(client.shouldInterceptRequest(web, request(index.replace("index.html", "main.js"))))
        assertNull(hits["/game/main.js"])
        assertEquals(index, GameBusinessDatabase.INSTANCE.getGameOfflinePackageDao().getByGameAppId(game.sourceKey)!!.indexUrl)
    }
}
