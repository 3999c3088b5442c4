package com.daltatix.yhyyb.launch_dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.daltatix.yhyyb.game.bussiness.GameContainerController
import com.daltatix.yhyyb.home.HomeActivity
import com.daltatix.yhyyb.splash.NewSplashActivity
import com.daltatix.yhyyb.utils.KotlinxSerializationUtils
import com.talratra.guang.adsource.mediatomsource.AppWidgetUpdater
import com.talratra.guang.adsource.mediatomsource.LaunchExtra
import com.talratra.guang.adsource.mediatomsource.LaunchParams
import com.talratra.guang.adsource.mediatomsource.StringHelper

/**
 * 桌面挂件、快捷方式、通知栏点击的统一入口：交给 InnerLaunchDispatcher 判断去向后立即结束自己
 */
class InnerLaunchDispatchActivity : Activity() {

    companion object {
        /** 与 InnerLaunchDispatcher 读取的键一致 */
        @JvmField
        val EXTRA_TAG = StringHelper.fetchValue("")
        @JvmField
        val EXTRA_STATUS = StringHelper.fetchValue("")
        @JvmField
        val EXTRA_DATA = StringHelper.fetchValue("")
        /** 挂件点击带上的标记：进入时交给 AppWidgetUpdater.setFromGameWidget */
        const val EXTRA_FROM_WIDGET = "from_game_widget"

        @JvmStatic
        fun createIntent(context: Context, tag: String, status: String, params: LaunchParams): Intent {
            val data = KotlinxSerializationUtils.json.encodeToString(LaunchExtra.serializer(), params.toLaunchExtra(tag))
            // 桌面快捷方式的 intent 必须带 action
            return Intent(context, InnerLaunchDispatchActivity::class.java)
                .setAction(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_TAG, tag)
                .putExtra(EXTRA_STATUS, status)
                .putExtra(EXTRA_DATA, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppWidgetUpdater.getInstance().setFromGameWidget(intent.getBooleanExtra(EXTRA_FROM_WIDGET, false))
        val dispatcher = InnerLaunchDispatcher.instance
        dispatcher.reportEvent(intent)
        handle(dispatcher.dispatch(intent))
        finish()
    }

    fun handle(result: InnerLaunchDispatcher.DispatchResult) {
        when (result) {
            is InnerLaunchDispatcher.DispatchResult.GameLaunch ->
                GameContainerController.getInstance().openNormalGame(result.gameAppId, result.gameName)
            is InnerLaunchDispatcher.DispatchResult.GameEntry ->
                GameContainerController.getInstance().openNormalGame(result.gameAppId, result.gameName)
            is InnerLaunchDispatcher.DispatchResult.Navigate -> openHome()
            is InnerLaunchDispatcher.DispatchResult.Forward -> openHome()
            // 应用未在运行：走启动页
            InnerLaunchDispatcher.DispatchResult.Idle -> NewSplashActivity.launch(this, Intent(intent))
            // 兜底：按正常冷启动处理
            InnerLaunchDispatcher.DispatchResult.Fallback ->
                startActivity(Intent(this, LaunchDispatchActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            InnerLaunchDispatcher.DispatchResult.Skip -> {}
        }
    }

    private fun openHome() {
        startActivity(
            Intent(this, HomeActivity::class.java)
                .putExtras(intent)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        )
    }
}
