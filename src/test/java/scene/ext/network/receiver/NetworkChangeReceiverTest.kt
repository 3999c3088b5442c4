package scene.ext.network.receiver

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.PreferenceStore
import com.talratra.guang.adsource.mediatomsource.UrlBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer

@RunWith(RobolectricTestRunner::class)
class NetworkChangeReceiverTest {
    private val server = AppServer()
    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = PreferenceStore(app, "SceneAdExt_SP")

    @Before
    fun setUp() {
        System.setProperty(UrlBuilder.PROPERTY_HOST, "http://127.0.0.1:${server.start()}/")
        AppManager.getInstance().onPrivacyAgreed()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(UrlBuilder.PROPERTY_HOST)
    }

    /** the receiver counts its 30 s from its last lookup; a test cannot wait that long, so the last lookup is moved back */
    private fun lastLookup(receiver: NetworkChangeReceiver, millisAgo: Long) {
        val field = NetworkChangeReceiver::class.java.getDeclaredField("lastCheckTime")
        field.isAccessible = true
        field.setLong(receiver, System.currentTimeMillis() - millisAgo)
    }

    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aConnectivityChangeReportsTheDeviceAndKeepsTheServersRiskConfig() {
        val receiver = NetworkChangeReceiver(app)
        lastLookup(receiver, 31_000)

        receiver.onReceive(app, Intent(ConnectivityManager.CONNECTIVITY_ACTION))

        waitFor { store.getString("ext_user_risk_info") == "normal" }
        assertEquals("normal", store.getString("ext_user_risk_info"))
        assertEquals(30, store.getInt("ext_reward_video_limit_count"))
        assertEquals(true, store.contains("ext_ip_address"))
    }

    @Test
    fun aChangeWithin30SecondsOfTheLastLookupIsIgnored() {
        val receiver = NetworkChangeReceiver(app)
        lastLookup(receiver, 5_000)

        receiver.onReceive(app, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(store.contains("ext_ip_address"))
        assertFalse(store.contains("ext_user_risk_info"))
    }
}
