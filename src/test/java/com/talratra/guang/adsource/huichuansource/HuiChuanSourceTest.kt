package com.talratra.guang.adsource.huichuansource

import android.app.Activity
import com.daltatix.yhyyb.MainApplication
import com.talratra.guang.adsource.mediatomsource.AdConfigCache
import com.talratra.guang.adsource.mediatomsource.AdSourceRegistry
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.ReflectInfo
import com.talratra.guang.adsource.mediatomsource.YGSdkParams
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** 汇川广告源：经 AdSourceRegistry 创建并初始化 Noah SDK；app id 的取法 */
@RunWith(RobolectricTestRunner::class)
class HuiChuanSourceTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppManager.getInstance().onPrivacyAgreed()
        MainApplication.initSdk(app, activity)
    }

    private fun appSources(json: String) {
        AdConfigCache.cacheAppSourceConfig(json)
        AdSourceRegistry.getInstance().refresh()
    }

    @Test
    fun theRegisteredSourceInitsTheNoahSdkWithTheConfiguredAppId() {
        appSources("""[{"platform":"HuiChuan","appId":"hc-1"}]""")
        // 同 HuiChuanSourceInitializer 的登记
        AdSourceRegistry.register(ReflectInfo().apply {
            alias = "HuiChuan"; firstClass = HuiChuanSource::class.java; secondClass = HuiChuanSource::class.java
        })
        assertTrue((AdSourceRegistry.getSource("huichuan") as HuiChuanSource).isInitialized)
    }

    @Test
    fun withoutItsOwnAppIdTheFirstAppKeyIsUsedAndWithNeitherInitFails() {
        appSources("""[{"platform":"KuaiShou","appId":"90010"}]""")
        val none = HuiChuanSource().also { it.init(app, YGSdkParams.newBuilder().build()) }
        assertTrue(none.isInitFailed)

        val keys = YGSdkParams.newBuilder().setMAppKeys(mapOf("HuiChuan" to listOf("k1", "k2"))).build()
        val byKey = HuiChuanSource().also { it.init(app, keys) }
        assertTrue(byKey.isInitialized)
    }
}
