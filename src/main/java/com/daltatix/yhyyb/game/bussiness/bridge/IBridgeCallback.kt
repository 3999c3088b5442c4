/*
 * Defines the callbacks a host screen supplies to a game bridge: game start and loading, back-key
 * handling, video playback control, permissions, dialogs, reloads and answer reporting, plus
 * access to the Activity, Context, root view and feed ad container. It extends
 * OutsideGameBridge.BridgeListener and redeclares some of that listener's members, giving the
 * sync-task and reward callbacks empty default bodies. An implementer may skip members that have
 * default bodies, such as the loading and offline-download progress hooks, but must write every
 * abstract one. Of the two finishGameLaunch overloads, only the one taking a GameLaunchResult has
 * a default, so the no-argument one must still be implemented.
 */
package com.daltatix.yhyyb.game.bussiness.bridge

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.daltatix.yhyyb.game.bussiness.container.bridge.OutsideGameBridge
import com.talratra.guang.adsource.mediatomsource.AdTaskConfig
import com.talratra.guang.adsource.mediatomsource.EventListener
import com.talratra.guang.adsource.mediatomsource.GameLaunchResult
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.ResultCallback2
import com.talratra.guang.adsource.mediatomsource.SyncTaskStart
import com.talratra.guang.adsource.mediatomsource.TaskValue
import com.talratra.guang.adsource.mediatomsource.VideoAdReward
import com.talratra.guang.adsource.mediatomsource.WebRequest
import org.json.JSONObject

/**
 * bridge回调
 */
interface IBridgeCallback : OutsideGameBridge.BridgeListener {

    /**
     * 处理事件
     */
    fun handleEvent(jsonObject: JSONObject, eventListener: EventListener) {
        // The default does no processing and hands the same JSONObject it received straight to the
        // listener, so a caller passing {"a":1} gets {"a":1} back in its callback. An implementer
        // that must act on an event or build a different reply has to override this method.
        eventListener.callback(jsonObject)
    }

    /**
     * 游戏开始
     */
    fun gameBegin()

    /**
     * 返回栈顶页面
     */
    fun exitPage()

    /**
     * 全局屏蔽返回键
     */
    fun takeOverBackPressed(enable: Boolean)

    /**
     * 接管返回事件
     */
    fun handleBackPressed()

    /**
     * 加载游戏
     */
    fun startLoadGame() {}

    /**
     * 加载游戏
     */
    fun onLoadGame(mediaAdSource: MediaAdSource) {}

    /**
     * 开始加载游戏
     */
    fun onLoadingBegin(mediaAdSource: MediaAdSource, isOffline: Boolean) {}

    /**
     * 下载离线包进度
     */
    fun onDownloadOfflinePackageProgress(progress: Float) {}

    /**
     * 请求游戏成功
     */
    fun onRequestGameSuccess(mediaAdSource: MediaAdSource) {}

    /**
     * 请求游戏失败
     */
    fun onRequestGameFailed(code: String, message: String) {}

    /**
     * 创建WebRequest对象
     */
    fun onCreateWebRequestCall(webRequest: WebRequest?) {}

    /**
     * 同步任务开始
     */
    override fun onSyncTaskBegin(syncTaskStart: SyncTaskStart) {}

    /**
     * 同步任务成功
     */
    override fun onSyncTaskSuccess(adTaskConfig: AdTaskConfig) {}

    /**
     * 同步任务结束
     */
    override fun onSyncTaskEnd(taskValue: TaskValue) {}

    /**
     * 极速闯关游戏记录结束
     */
    fun onSpeedPassRecordFinish() {}

    /**
     * arpu阈值达到通知
     */
    fun onArpuThresholdReached(isReached: Boolean) {}

    /**
     * 展示视频
     */
    fun showVideoView()

    /**
     * 隐藏视频
     */
    fun hideVideoView()

    /**
     * 暂停视频
     */
    fun pauseVideo()

    /**
     * 恢复视频
     */
    fun resumeVideo()

    /**
     * 跳转下一个视频
     */
    fun playNextVideo()

    /**
     * 跳转上一个视频
     */
    fun playLastVideo()

    /**
     * 获取Activity
     */
    override fun getActivityInstance(): Activity?

    /**
     * 获取Context
     */
    fun getContextInstance(): Context?

    /**
     * 视频激励事件回调
     */
    override fun onVideoAdGetReward(videoAdReward: VideoAdReward) {}

    /**
     * 判断当前activity是否正在运行
     */
    fun isActivityRunning(): Boolean

    /**
     * 视频问题回调
     */
    fun setVideoQuestionListener(eventListener: EventListener)

    /**
     * 游戏页面请求权限
     */
    fun requestPermission(
        permissions: Array<out String>,
        resultCallback: ResultCallback2?
    )

    /**
     * 设置用户性别
     */
    fun setUserGenderVideoType(userGender: String)

    /**
     * 设置用户年龄
     */
    fun setUserAgeVideoType(userAge: String)

    /**
     * 展示无网络弹窗
     */
    fun showNoNetworkDialog()

    /**
     * 获取信息流容器
     */
    override fun getFeedAdContainer(): ViewGroup?

    /**
     * 刷新页面
     */
    fun reload()

    /**
     * 上报答案
     */
    fun reportAnswer(index: Int)

    /**
     * 获取RootView
     */
    fun getRootView(): View?

    /**
     * 启动H5页面
     */
    fun launchH5Page(jsonObject: JSONObject): Boolean {
        // Without an override, every call returns false and the JSON is ignored, so no page is
        // opened through this interface. An implementer that launches pages must override it and
        // decide what its Boolean return signals.
        return false
    }

    /**
     * 完成游戏加载
     */
    fun finishGameLaunch()

    /**
     * 完成游戏加载
     */
    fun finishGameLaunch(gameLaunchResult: GameLaunchResult) {}

    /**
     * 直接执行js
     */
    fun evaluateJavascript(evaluateValue: String)

    /**
     * 显示gp错误信息
     */
    fun showErrorViewFromGP() {}

    /**
     * 隐藏gp错误信息
     */
    fun hideErrorViewFromGP() {}

}
