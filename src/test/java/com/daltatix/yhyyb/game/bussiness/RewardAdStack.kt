package com.daltatix.yhyyb.game.bussiness

import android.app.Activity
import android.os.Looper
import androidx.startup.InitializationProvider
import com.daltatix.yhyyb.MainApplication
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import com.talratra.guang.adsource.mediatomsource.AdConfigCache
import com.talratra.guang.adsource.mediatomsource.AdSourceRegistry
import com.talratra.guang.adsource.mediatomsource.AppManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's ad stack as it starts after consent (MainApplication.initSdk), with ad position 9101 a Kuaishou reward video. */
fun startAdStackWithRewardPosition(activity: Activity) {
    Robolectric.setupContentProvider(InitializationProvider::class.java)
    AppManager.getInstance().onPrivacyAgreed()
    MainApplication.initSdk(RuntimeEnvironment.getApplication(), activity)
    AdConfigCache.cacheAppSourceConfig("""[{"platform":"KuaiShou","appId":"90010"}]""")
    AdSourceRegistry.getInstance().refresh()
    AdConfigCache.putMemoryPositionConfig("9101", PositionConfigBean().apply { adPosId = "9101"; stgId = "stg-9101"; adPositionType = 4
        adConfig = listOf(PositionConfigBean.AdConfigItem().also { it.sourceType = "KuaiShou"; it.adId = "7001"; it.priority = 1 }) })
}

/** Runs the main looper until [done] holds, for at most ten seconds (ad loads answer on other threads). */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
