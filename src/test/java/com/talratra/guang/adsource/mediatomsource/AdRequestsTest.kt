package com.talratra.guang.adsource.mediatomsource

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.widget.FrameLayout
import com.google.protobuf.ByteString
import com.sun.net.httpserver.HttpServer
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean
import com.talratra.guang.base.net.proto.bean.NetProtobuf
import com.talratra.guang.statistics.cache.StatDatabase
import androidx.room.Room
import android.util.Base64
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/** 服务端竞价（protobuf）、积分查询（按天缓存）、埋点批量上报、归因与 Draw 视频样式 */
@RunWith(RobolectricTestRunner::class)
class AdRequestsTest {
    private val hits = mutableListOf<Pair<String, ByteArray>>()
    private var answer: () -> ByteArray = { ByteArray(0) }
    private val app get() = RuntimeEnvironment.getApplication()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val body = ex.requestBody.readBytes()
            synchronized(hits) { hits += ex.requestURI.path to body }
            val out = answer()
            ex.sendResponseHeaders(200, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        start()
    }

    @Before
    fun setUp() {
        System.setProperty(UrlBuilder.PROPERTY_HOST, "http://127.0.0.1:${server.address.port}/")
        AppManager.getInstance().onPrivacyAgreed()
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty(UrlBuilder.PROPERTY_HOST)
    }

    private fun waitFor(cond: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun envelope(code: Int, data: ByteString): ByteArray {
        val b = NetProtobuf.Response.newBuilder()
        val type = b.descriptorForType
        return b.setField(type.findFieldByName("code"), code).setField(type.findFieldByName("data"), data)
            .setField(type.findFieldByName("msg"), "m$code").build().toByteArray()
    }

    private fun bid(): MutableList<Any?> {
        val out = mutableListOf<Any?>()
        CsjServerBiddingSource.getInstance().requestBidding("tok", "100", "ab", "1.2.3.4", "sess", 0,
            object : ResponseCallback<CSJS2SBiddingBean.Resp> {
                override fun onSuccess(data: CSJS2SBiddingBean.Resp) { out += data }
                override fun onFail(message: String?) { out += "fail" }
            })
        waitFor { out.isNotEmpty() }
        return out
    }

    @Test
    fun csjBidIsPostedAsProtobufAndItsEnvelopedAnswerParsed() {
        answer = { envelope(0, CSJS2SBiddingBean.Resp.newBuilder().setPrice(12.5).setAdm("adm").build().toByteString()) }
        val resp = bid().single() as CSJS2SBiddingBean.Resp
        assertEquals(12.5, resp.price, 0.0)
        assertEquals("adm", resp.adm)
        val (path, body) = hits.single()
        assertEquals("/commerce_xmustang_service/api/pb/csj", path)
        val req = CSJS2SBiddingBean.Req.getDefaultInstance().parserForType.parseFrom(body).toString()
        assertTrue(req, req.contains("tok") && req.contains("sess") && req.contains("acme-${AdSdk.getPrdId()}-100-ab"))
    }

    @Test
    fun kuaishouBidCarriesThePositionAsANestedMessage() {
        answer = { envelope(0, KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId("r1").build().toByteString()) }
        val out = mutableListOf<Any?>()
        KuaiShouBiddingSource.getInstance().requestBidding("tok", "123", "adx", "sess",
            object : RequestCallback<KuaiShouS2SBiddingBean.Resp> {
                override fun onSuccess(result: KuaiShouS2SBiddingBean.Resp?) { out += result }
                override fun onFail(errorMsg: String?) { out += "fail" }
            })
        waitFor { out.isNotEmpty() }
        assertTrue(out.single().toString().contains("r1"))
        val (path, body) = hits.single()
        assertEquals("/commerce_xmustang_service/api/pb/ks", path)
        val req = KuaiShouS2SBiddingBean.Req.getDefaultInstance().parserForType.parseFrom(body).toString()
        assertTrue(req, req.contains("posId: 123") && req.contains("tok"))
    }

    @Test
    fun aNonZeroEnvelopeCodeOrABrokenBodyFailsTheBid() {
        answer = { envelope(3, ByteString.EMPTY) }
        assertEquals(listOf("fail"), bid())
        answer = { byteArrayOf(0x0a, 0x7f) }
        assertEquals(listOf("fail"), bid())
    }

    @Test
    fun thePointAnswerIsKeptForTheDayUntilReset() {
        answer = { """{"hasPoint":true}""".toByteArray() }
        val checker = DailyPointChecker()
        val got = mutableListOf<Boolean>()
        checker.queryPoint { got += it }
        waitFor { got.size == 1 }
        checker.queryPoint { got += it }
        assertEquals(listOf(true, true), got)
        assertEquals(1, hits.size)
        checker.reset(null)
        answer = { "{}".toByteArray() }
        checker.queryPoint { got += it }
        waitFor { got.size == 3 }
        assertEquals(false, got[2])
        assertEquals(2, hits.size)
    }

    @Test
    fun theVideoDrawButtonTakesTheGradientAndTextColour() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val style = VideoDrawNativeAdRender(activity, FrameLayout(activity))
        style.setGradientColors(intArrayOf(Color.RED))
        style.setTextColor(Color.BLUE)
        val button = style.actionButton
        assertArrayEquals(intArrayOf(Color.RED, Color.RED), (button.background as GradientDrawable).colors)
        assertEquals(Color.BLUE, button.currentTextColor)
    }

    @Test
    fun twentyTrackedEventsAreUploadedAndDroppedOrKeptWhenTheUploadFails() {
        val db = Room.inMemoryDatabaseBuilder(app, StatDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.statDao()
        fun rows() = db.query("SELECT count(*) FROM table_stat_event", null).use { it.moveToFirst(); it.getInt(0) }
        val reporter = StatReporter(dao)
        answer = { "{}".toByteArray() }
        repeat(19) { reporter.track("e$it", JSONObject().put("k", it)) }
        assertEquals(0, hits.size)
        reporter.track("e19", null)
        waitFor { hits.size == 20 && rows() == 0 }
        assertTrue(hits.all { it.first == "/commerce_shence_service/api/common/uploadShenceData" })
        answer = { "not json".toByteArray() }
        repeat(20) { reporter.track("f$it", null) }
        waitFor { hits.size == 40 && dao.countNotUploaded() == 20 }
        reporter.cancel()
    }

    @Test
    fun attributionWaitsForTheAttributionSdkThenPostsAppStart() {
        AdSdk.setConfig(YGSdkParams.newBuilder().build())
        answer = { """{"ok":1}""".toByteArray() }
        val got = mutableListOf<JSONObject>()
        AppAttribution(app).attribute(true, { got += it }, { throw AssertionError(it) })
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, hits.size)
        AttributionInitializer.getInstance().init(app)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        waitFor { got.isNotEmpty() }
        assertEquals(1, got.single().optInt("ok"))
        val body = hits.first { it.first == "/commerce_attribution_service/api/sdk/appStartNew" }.second
        assertTrue(String(Base64.decode(body, 0)).contains("\"oceanengineAttr\":1"))
    }
}
