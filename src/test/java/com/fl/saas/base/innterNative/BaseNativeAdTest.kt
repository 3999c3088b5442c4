package com.fl.saas.base.innterNative

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.fl.saas.api.mixNative.*
import com.fl.saas.base.adapter.base.ReportEventListener
import com.fl.saas.base.rec
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

class TestNative(context: Context) : BaseNativeAd<String>(context, "ad") {
    override fun init(nativeAd: String) {}
    override fun render(nativeAd: String, info: NativePrepareInfo) {}
    override fun createNativeMaterial(nativeAd: String) = NativeMaterial { TextView(context) }
    override fun isNativeExpress() = false
}

/** 信息流广告：先给容器再准备、绑定自渲染视图、首次曝光只报一次、点击按动作类型通知媒体 */
@RunWith(RobolectricTestRunner::class)
class BaseNativeAdTest {
    private val ev = mutableListOf<Any>()

    @Test
    fun aNativeAdBindsIntoItsContainerAndReportsItsFirstImpressionOnce() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ad = TestNative(act)
        ad.setNativeEventListener(rec(ev))
        ad.setReportEventListener(rec<ReportEventListener>(ev))
        val withAct = NativePrepareInfo().apply { activity = act }
        ad.prepare(withAct)
        val container = NativeAdView(act)
        val self = TextView(act).apply { layoutParams = ViewGroup.LayoutParams(100, 50) }
        ad.renderAdContainer(container, self)
        ad.prepare(NativePrepareInfo())
        ad.prepare(withAct)
        val canvas = FrameLayout(act)
        ad.bindContainer(canvas)
        assertSame(self, (container.getChildAt(0) as ViewGroup).getChildAt(0))
        assertEquals(100, canvas.layoutParams.width)
        ad.onAdImpressedEvent(); ad.onAdImpressedEvent()
        ad.onAdClickedEvent(0); ad.onAdClickedEvent(1)
        assertEquals(listOf("onAdFailed", 20405, "onAdFailed", 20404, "reportRequestShow", "onShowEvent", "onAdImpressed",
            "onClickedEvent", "onClickedEvent", "onAdClicked"), ev)
    }
}
