package com.daltatix.yhyyb.web

import android.content.Intent
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.sun.net.httpserver.HttpServer
import com.talratra.guang.adsource.mediatomsource.WebJsBridge
import java.net.InetSocketAddress
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WzWebViewActivityTest {

    private lateinit var server: HttpServer
    private lateinit var base: String

    @Before
    fun serve() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // the page asks the app (JS bridge WebJsBridge) to open another page in the app
        server.createContext("/page") { ex ->
            val body = "<html><script>bridge.launchUrl('${base}next', true, '', false, false, 0)</script></html>"
                .toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}/"
    }

    @After
    fun stop() = server.stop(0)

    /** Runs `bridge.method('a', true, 0...)` calls found in the page on the object the web view exposes to JS. */
    private fun runPageScript(webView: WebView, page: String) {
        val bridge = shadowOf(webView).getJavascriptInterface(WebJsBridge.NAME)
        assertNotNull(bridge)
        Regex("""bridge\.(\w+)\(([^)]*)\)""").findAll(page).forEach { call ->
            val args = call.groupValues[2].split(",").map { it.trim() }
            val method = bridge.javaClass.methods.single {
                it.name == call.groupValues[1] && it.parameterCount == args.size
            }
            assertTrue(method.isAnnotationPresent(JavascriptInterface::class.java))
            val values = method.parameterTypes.zip(args).map<Pair<Class<*>, String>, Any> { (type, a) ->
                when (type) {
                    Boolean::class.javaPrimitiveType -> a.toBoolean()
                    Int::class.javaPrimitiveType -> a.toInt()
                    else -> a.trim('\'')
                }
            }
            method.invoke(bridge, *values.toTypedArray())
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(url: String) =
        Robolectric.buildActivity(WzWebViewActivity::class.java, Intent().putExtra("", url)).setup().get()

    @Test
    fun loadsTheLocalPageAndItsJsCallOpensTheNextPage() {
        val activity = open("${base}page")
        val webView = activity.findViewById<WebView>(com.daltatix.yhyyb.R.id.wzWebView)!!
        val loaded = shadowOf(webView).lastLoadedUrl
        assertEquals("${base}page", loaded)

        runPageScript(webView, URL(loaded).readText())

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WzWebViewActivity::class.java.name, next.component?.className)
        assertEquals("${base}next", next.getStringExtra(""))
    }

    @Test
    fun pageGoBackFinishesThePage() {
        val activity = open("${base}page")
        val webView = activity.findViewById<WebView>(com.daltatix.yhyyb.R.id.wzWebView)!!

        runPageScript(webView, "bridge.goBack(true)")

        assertTrue(activity.isFinishing)
    }

    @Test
    fun webDialogOpensOverTheActivityAndClosesOnGoBack() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        CommonWebDialogFragment.show("${base}page", true)
        shadowOf(Looper.getMainLooper()).idle()
        val tag = CommonWebDialogFragment::class.java.simpleName
        val dialog = host.supportFragmentManager.findFragmentByTag(tag) as CommonWebDialogFragment
        assertTrue(dialog.dialog!!.isShowing)
        val webView = dialog.requireView().findViewById<WebView>(com.daltatix.yhyyb.R.id.wzWebView)!!
        assertEquals("${base}page", shadowOf(webView).lastLoadedUrl)

        runPageScript(webView, "bridge.goBack(false)")

        assertNull(host.supportFragmentManager.findFragmentByTag(tag))
        assertFalse(host.isFinishing)
    }
}
