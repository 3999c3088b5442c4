/*
 * Holds per-container props state: the current props scene level, the stage in progress, and props
 * granted locally but not yet synced to the server. getPropsSceneManager fetches the instance from
 * the Koin scope named by the container tag and returns null, after logging an error, when that
 * scope is missing. The on* callbacks update level and stage. reset clears the level and local
 * props when the game changes. claimProps consumes one usable local prop, reports its use, and
 * tells the listener whether one was found.
 */
package com.daltatix.yhyyb.game.bussiness.container.props

import com.talratra.guang.adsource.mediatomsource.AppLogger
import com.talratra.guang.adsource.mediatomsource.EventListener
import com.talratra.guang.adsource.mediatomsource.GameApiClient
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.PropsItem
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import org.koin.core.parameter.parametersOf
import com.talratra.guang.adsource.mediatomsource.StringHelper
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

/**
 * 获取场景管理器
 */
fun getPropsSceneManager(gameContainerTag: String): PropsSceneManager? {
    // getScopeOrNull yields null when no scope exists for this tag, so the chain returns null
    // instead of throwing; the tag is also passed as the constructor parameter.
    val propsSceneManager =
        KoinJavaComponent.getKoin().getScopeOrNull(gameContainerTag)
            ?.get<PropsSceneManager>(PropsSceneManager::class, null) { parametersOf(gameContainerTag) }
    if (propsSceneManager == null) {
        AppLogger.e(StringHelper.fetchValue("3rmB0rev1o2107+GZ0pWQkZrVVJYUnVYXFRfU0XTmabdjL4="))
    }
    return propsSceneManager
}

/**
 * 道具场景管理器，每个游戏容器（Koin作用域）一个
 */
class PropsSceneManager(private val gameContainerTag: String) {

    /**
     * 切换游戏或容器销毁时重置
     */
    fun reset() {
        AppLogger.log("PropsSceneManager", "reset: $gameContainerTag")
        // stage is left untouched, so a stage in progress survives a reset.
        level = 0
        localProps.clear()
    }

    /** 切换到新的游戏 */
    fun setGameAssetInfo(gameAssetInfo: MediaAdSource) = reset()

    /** 本容器内道具场景发放、还未同步到服务端的道具 */
    private val localProps = ArrayList<PropsItem>()

    /** 本容器内的道具（侧边栏展示在服务端道具之后） */
    fun loadProps(): List<PropsItem> = localProps.toList()

    /**
     * 上报使用了道具 [propsId]
     */
    fun reportPropsUsed(propsId: Long) {
        // The result is only logged; the prop was already removed locally and is not restored if
        // this call fails.
        GameApiClient.useProps(propsId, ResultCallback { ok, _, code, msg ->
            AppLogger.log("PropsSceneManager", "props used: $propsId $ok $code $msg")
        })
    }

    /** 当前所处的道具场景 */
    var level: Int = 0
        /**
         * Written only by onLevelChanged, which finishDetect also uses, and by reset.
         */
        private set

    /**
     * 道具场景切换到 [level]
     */
    fun onLevelChanged(level: Int) {
        AppLogger.log("PropsSceneManager", "level: $gameContainerTag ${this.level} -> $level")
        this.level = level
    }

    /** 游戏中正在进行的关卡，不在关卡中时为-1 */
    var stage: Int = -1
        private set

    /** 进入关卡 [stageLevel] */
    fun onStageTick(stageLevel: Int) {
        stage = stageLevel
    }

    /** 关卡 [stageLevel] 进行中的结果 */
    fun onStageResult(stageLevel: Int, result: Boolean) {
        // Only logs; stage keeps the value set by onStageTick.
        AppLogger.log("PropsSceneManager", "stage result: $stageLevel $result")
    }

    /** 中途退出关卡 [stageLevel] */
    fun onAbort(stageLevel: Int) {
        // stageLevel is not compared with the current stage; any abort clears it.
        stage = -1
    }

    /** 关卡 [stageLevel] 结束 */
    fun onStageFinished(stageLevel: Int, result: Boolean) {
        AppLogger.log("PropsSceneManager", "stage finished: $stageLevel $result")
        stage = -1
    }

    /** 看完激励视频，本次道具场景结束 */
    fun finishDetect() {
        onLevelChanged(0)
    }

    /**
     * 用一个本容器内可用的道具免看本次视频：有则用掉并上报，回调是否免看（同 canFreeVideoAd 的应答）
     */
    fun claimProps(eventListener: EventListener) {
        // Takes the first usable prop in list order; unusable ones stay in the list.
        val props = localProps.firstOrNull { it.isUsable }
        if (props != null) {
            // Removed before the server report, so the same prop cannot be claimed twice even if
            // the report fails.
            localProps.remove(props)
            reportPropsUsed(props.propsId)
        }
        // The listener is answered every time, with true only when a prop was consumed.
        eventListener.callback(JSONObject().put(StringHelper.fetchValue(""), props != null))
    }
}
