package com.daltatix.yhyyb.game.bussiness.widget

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.startup.InitializationProvider
import com.daltatix.yhyyb.MainApplication
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameBusinessSplashAdLoadingViewTest {

    // 游戏加载页的开屏广告位：广告没有加载成功时关闭开屏（动画回到 start），加载页照常绘制
    @Test
    fun theLoadingViewClosesItsSplashWhenNoAdLoadsAndDraws() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppManager.getInstance().onPrivacyAgreed()
        MainApplication.initSdk(RuntimeEnvironment.getApplication(), activity)
        val view = GameBusinessSplashAdLoadingView(activity)
        activity.setContentView(view)
        var closed = false
        view.callback = object : GameBusinessSplashAdLoadingView.SplashCloseCallback {
            override fun onClosed() { closed = true }
        }

        view.onRunningGame(MediaAdSource("20003", "", MediaAdSource.SourceConfig(ratio = 0.5)), true)
        val deadline = System.currentTimeMillis() + 10_000
        while (!closed && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(closed)

        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 720, view.measuredHeight)
        view.draw(Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)))
        view.dispose()
    }
}
