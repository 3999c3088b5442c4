package com.daltatix.yhyyb.game.bussiness.container

import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.daltatix.yhyyb.game.bussiness.container.event.GameEventQueue
import com.daltatix.yhyyb.game.bussiness.container.props.getPropsSceneManager
import com.talratra.guang.adsource.mediatomsource.Logger3
import com.talratra.guang.adsource.mediatomsource.ReleasableLookup
import com.talratra.guang.adsource.mediatomsource.ScopeQualifiers
import com.talratra.guang.adsource.mediatomsource.TimeStatisticianLookup
import com.talratra.guang.adsource.mediatomsource.findComponent
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

abstract class GameContainerActivity : AppCompatActivity() {

    /**
     * 运行类型
     */
    var type: String = ""

    private var koinScope: Scope? = null

    /**
     * 创建与当前页面绑定的koin作用域
     */
    private fun createKoinScope() {
        koinScope = getKoin().createScope(
            toString(),
            ScopeQualifiers.named(com.talratra.guang.adsource.mediatomsource.StringHelper.fetchValue(""))
        )
    }


    private fun destroyKoinScope() {
        koinScope?.getOrNull<GameEventQueue> { parametersOf(toString()) }?.clear()
        getPropsSceneManager(toString())?.reset()
        TimeStatisticianLookup.findStatistician(toString())?.stop()
        findComponent(toString())?.releaseSound()
        ReleasableLookup.findReleasable(toString())?.release()
        koinScope?.close()
        koinScope = null
    }

    /**
     * 获取游戏fragment
     */
    abstract fun getGameFragment(): GameContainerFragment?

    /**
     * 打开其它游戏 给子类能力 去修改游戏内容
     */
    abstract fun onOpenOtherGame(gameAppId: String, gameAppName: String)

    /**
     * 打开其他游戏
     */
    internal fun openOtherGame(event: GameContainerViewModel.OtherGameOpenEvent) {
        //当前游戏的应用id
        val fromAppId = event.currentGameRequest.sourceKey
        //当前游戏的应用名称
        val fromAppName = event.currentGameRequest.sourceType
        //目标游戏的应用id
        val targetAppId = event.target.sourceKey
        //目标游戏的应用名称
        val targetAppName = event.target.sourceType
        Logger3.log(
            com.talratra.guang.adsource.mediatomsource.StringHelper.fetchValue("") + "$fromAppId-$fromAppName" + com.talratra.guang.adsource.mediatomsource.StringHelper.fetchValue(
                ""
            ) + "$targetAppId-$targetAppName"
        )
        //重新 装载koin scope
        destroyKoinScope()
        createKoinScope()
        //移除全局用户效果参数
        removeGlobalCrowdParam()
        //允许子类放他逻辑
        onOpenOtherGame(targetAppId, targetAppName)
    }

    companion object {

        @JvmField
        val TYPE_GAME_SPLASH = com.talratra.guang.adsource.mediatomsource.StringHelper.fetchValue("")
        @JvmField
        val TYPE_GAME_NORMAL = com.talratra.guang.adsource.mediatomsource.StringHelper.fetchValue("")
        @JvmField
        val TYPE_GAME_TEST = com.talratra.guang.adsource.mediatomsource.StringHelper.fetchValue("")

        @JvmField
        val KEY_RUN_TYPE = com.talratra.guang.adsource.mediatomsource.StringHelper.fetchValue("")

        @JvmField
        val KEY_GAME_ID = com.talratra.guang.adsource.mediatomsource.StringHelper.fetchValue("")
        @JvmField
        val KEY_GAME_NAME = com.talratra.guang.adsource.mediatomsource.StringHelper.fetchValue("")
        //测试的游戏地址
        @JvmField
        val KEY_GAME_TEST_URL = com.talratra.guang.adsource.mediatomsource.StringHelper.fetchValue("")

    }

    /**
     * 移除全局用户效果参数
     */
    private fun removeGlobalCrowdParam() {
        com.talratra.guang.adsource.mediatomsource.AdWorker.clearCache(com.talratra.guang.adsource.mediatomsource.StringHelper.fetchValue(""))
    }

    /**
     * 触摸事件分发
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //标记用户活动时间
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            TimeStatisticianLookup.findStatistician(toString())?.markActiveTime()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun finish() {
        super.finish()
        removeGlobalCrowdParam()
    }

    override fun onBackPressed() {
        val handled = getGameFragment()?.onBackPressed() ?: false
        if (!handled) {
            super.onBackPressed()
            removeGlobalCrowdParam()
        }

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setNavBarVisibility(this, false)
        //监听打开其它游戏事件
        lifecycleScope.launch {
            GameContainerViewModel.getInstance(this@GameContainerActivity).openOtherGameFlow
                .collect { event ->
                    openOtherGame(event)
                }
        }
        createKoinScope()
    }


    public override fun onDestroy() {
        super.onDestroy()
        destroyKoinScope()

    }
}
