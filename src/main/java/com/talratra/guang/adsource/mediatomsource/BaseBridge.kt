package com.talratra.guang.adsource.mediatomsource

import android.app.Activity
import android.view.ViewGroup
import com.daltatix.yhyyb.game.bussiness.container.event.GameEventQueue
import com.daltatix.yhyyb.game.bussiness.container.event.getGameEventQueue
import org.json.JSONObject

/**
 * 游戏页消息的处理基类：[handleMessage] 按页面调用的 bridge 方法名分给各处理方法，
 * 每个游戏容器（[containerTag]，容器Activity的toString）一个，处理 [source] 这个游戏的消息
 */
abstract class BaseBridge(val source: MediaAdSource, val containerTag: String) {

    /** 宿主：提供页面所在的Activity与广告容器 */
    interface Listener {
        fun getActivityInstance(): Activity?

        fun getFeedAdContainer(): ViewGroup?
    }

    abstract fun getListenerOverride(): Listener

    /** 本容器的游戏事件队列 */
    val gameEventQueue: GameEventQueue?
        get() = getGameEventQueue(containerTag)

    /** 游戏的广告位换成应用的广告位，没有配置时为空 */
    fun resolveAdId(originId: String): String =
        source.config?.adList?.firstOrNull { it.cpPosition == originId }?.wzPosition ?: ""

    /** 页面消息转成广告参数：广告位换成应用的广告位 */
    fun buildParams(obj: JSONObject): JSONObject {
        val params = JSONObject(obj.toString())
        params.put(KEY_AD_ID, resolveAdId(obj.optString(KEY_AD_ID, "")))
        return params
    }

    /** 游戏配置开启了任务 */
    fun isTaskEnabled(): Boolean = source.config?.playerConfig?.isEnabled() == true

    /**
     * 页面的 bridge 调用（方法名同 IBridgeInterface）交给对应的处理方法；
     * 需要页面的调用在没有页面时不处理。返回是否处理了
     */
    fun handleMessage(method: String, obj: JSONObject, eventListener: EventListener): Boolean {
        val listener = getListenerOverride()
        val activity = listener.getActivityInstance()
        when (method) {
            "canFreeBannerAd" -> canFreeBannerAd(obj, eventListener)
            "canFreeInsertAd" -> canFreeInsertAd(obj, eventListener)
            "canFreeVideoAd" -> canFreeVideoAd(obj, eventListener)
            "syncTask" -> onSyncTask(obj, eventListener)
            "syncTaskBegin" -> startSyncTask(obj, eventListener)
            "syncStageEnter" -> onStageEnter(obj, eventListener)
            "syncStageLeave" -> onStageLeave(obj, eventListener)
            "handleEvent" -> onEventIgnored(obj, eventListener)
            "showAd" -> onVideoAdMessage(obj)
            "showAdView" -> onBannerAdMessage(obj)
            "hideAdView" -> updateBannerAd(obj)
            "loadAd" -> loadVideoAd(activity ?: return false, obj, eventListener)
            "displayVideoAd" -> displayVideoAd(activity ?: return false, obj, eventListener)
            "loadBidAd" -> loadAd(activity ?: return false, obj, eventListener)
            "preloadBidAd" -> preloadAd(activity ?: return false, obj)
            "loadAdView" -> displayBannerAd(
                activity ?: return false, listener.getFeedAdContainer() ?: return false, obj, eventListener
            )
            else -> return false
        }
        return true
    }

    open fun canFreeBannerAd(obj: JSONObject, eventListener: EventListener) {}

    open fun canFreeInsertAd(obj: JSONObject, eventListener: EventListener) {}

    open fun canFreeVideoAd(obj: JSONObject, eventListener: EventListener) {}

    open fun displayVideoAd(activity: Activity, obj: JSONObject, eventListener: EventListener) {}

    abstract fun onVideoAdMessage(obj: JSONObject)
    abstract fun onBannerAdMessage(obj: JSONObject)
    abstract fun updateBannerAd(obj: JSONObject)
    abstract fun handleAdAction(obj: JSONObject)
    abstract fun buildSignedParams(key: String, obj: JSONObject): String
    abstract fun buildEmptyResponse(obj: JSONObject): String
    abstract fun handleBackground()
    abstract fun handleForeground()
    abstract fun onResumed()
    abstract fun onDestroy()
    abstract fun startSyncTask(obj: JSONObject, eventListener: EventListener)
    abstract fun onSyncTask(obj: JSONObject, eventListener: EventListener)
    abstract fun onStageEnter(obj: JSONObject, eventListener: EventListener)
    abstract fun onStageLeave(obj: JSONObject, eventListener: EventListener)
    abstract fun onEventIgnored(obj: JSONObject, eventListener: EventListener)
    abstract fun loadVideoAd(activity: Activity, obj: JSONObject, eventListener: EventListener)
    abstract fun displayBannerAd(activity: Activity, viewGroup: ViewGroup, obj: JSONObject, eventListener: EventListener)
    abstract fun preloadAd(activity: Activity, obj: JSONObject)
    abstract fun loadAd(activity: Activity, obj: JSONObject, eventListener: EventListener)
    abstract fun onPropsMessage(obj: JSONObject)
    abstract fun onNotifyMessage(obj: JSONObject)
    abstract fun onLevelMessage(obj: JSONObject)
    abstract fun onEventMessage(obj: JSONObject)
    abstract fun onRewardMessage(obj: JSONObject, eventListener: EventListener)
    abstract fun onTaskQuery(obj: JSONObject, eventListener: EventListener)
    abstract fun onVideoQuery(obj: JSONObject, eventListener: EventListener)
    abstract fun onPreloadQuery(obj: JSONObject, eventListener: EventListener)
    abstract fun onDownloadQuery(obj: JSONObject, eventListener: EventListener)
    abstract fun onCollectQuery(obj: JSONObject, eventListener: EventListener)
    abstract fun onRecordQuery(obj: JSONObject, eventListener: EventListener)
    abstract fun onShareQuery(obj: JSONObject, eventListener: EventListener)
    abstract fun onBannerQuery(obj: JSONObject, eventListener: EventListener)
    abstract fun onInsertQuery(obj: JSONObject, eventListener: EventListener)
    abstract fun onProgressQuery(obj: JSONObject, eventListener: EventListener)
    abstract fun onCloseQuery(obj: JSONObject, eventListener: EventListener)
    abstract fun onStatusQuery(obj: JSONObject, eventListener: EventListener)
    abstract fun onAdStateQuery(obj: JSONObject, eventListener: EventListener)
    abstract fun onOpenQuery(obj: JSONObject, eventListener: EventListener)
    abstract fun onPropsQuery(obj: JSONObject, eventListener: EventListener)
    abstract fun onInitQuery(obj: JSONObject, eventListener: EventListener)
    abstract fun onSettingsQuery(obj: JSONObject, eventListener: EventListener)
    abstract fun onRewardQuery(obj: JSONObject, eventListener: EventListener)
    abstract fun onSceneQuery(obj: JSONObject, eventListener: EventListener)
    abstract fun onSceneQueryB(obj: JSONObject, eventListener: EventListener)
    abstract fun onAdStatusQuery(obj: JSONObject, eventListener: EventListener)
    abstract fun onLoginQuery(obj: JSONObject, eventListener: EventListener)
    abstract fun onSyncTaskQuery(obj: JSONObject, eventListener: EventListener)

    companion object {
        private val KEY_AD_ID = StringDecoder.fetchValue("")
    }
}
