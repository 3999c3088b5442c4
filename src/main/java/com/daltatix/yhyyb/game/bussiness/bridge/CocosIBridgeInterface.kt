/*
 * Declares the calls the game side can make into the host app, most of them taking their arguments
 * as a JSONObject. The calls either return a plain value or nothing. requestCalendarPermission and
 * ReqUserInfo also take a CocosCompletionHandler, so their reply can come later through it. Only
 * updateHealthValue has a default body, an empty one, so implementers need not override it.
 */
package com.daltatix.yhyyb.game.bussiness.bridge

import android.os.RemoteException
import org.json.JSONObject

interface CocosIBridgeInterface {

    // 默认空实现
    fun updateHealthValue(jsonObject: JSONObject?){}

    /*
    是否是调试环境
     */
    fun isTestServer(jsonObject: JSONObject): Boolean

    /*
    获取广告附加字符串
     */
    fun getAdheadString(): String

    //app名字
    fun getAppName(): String

    //刘海屏高度
    @Throws(RemoteException::class)
    fun getLiuHaiHeight(jsonObject: JSONObject): Int

    /**
     * The argument is nullable, so implementations must handle a null JSONObject.
     */
    fun justActivityType(jsonObject: JSONObject?): Int

    fun signRequestBody(jsonObject: JSONObject): String

    /*
    获取创建Header时需要的字符串
     */
    fun createRequestHeaderStr(): String

    /*
    更新签到状态
     */
    fun updateSignInStatus(jsonObject: JSONObject)

    /*
    通知配置
     */
    fun notifyConfig(jsonObject: JSONObject)

    /*
    隐私政策
     */
    fun showPrivacyPolicy(jsonObject: JSONObject)

    /*
        服务协议
     */
    fun showUserProtocol(jsonObject: JSONObject)

    /*
        退出
     */
    fun exitGame(jsonObject: JSONObject)
    fun exitGameForOnlineOverHour(jsonObject: JSONObject)

    /*
        提现规则
     */
    fun showWithdrawRule(jsonObject: JSONObject)

    /*
    记录日志
     */
    fun recordLog(jsonObject: JSONObject)
    /*
    客服
     */

    fun showCustomerService(jsonObject: JSONObject)
    /**
     * 分享
     */
    fun showSharePage(jsonObject: JSONObject)

    /**
     * 检查网络
     */
    fun isNetworkConnected(jsonObject: JSONObject): Boolean

    /*
    跳转到成语答题
     */
    fun toNewIdiomAnswer(jsonObject: JSONObject)

    /**
     * Returns a Boolean to the caller synchronously, so the answer must be known when the call is
     * made.
     */
    fun isStartClosed(jsonObject: JSONObject): Boolean

    /*
    注销处理
     */
    fun cancelAccount(jsonObject: JSONObject)

    //文件修改
    fun modifyDataFile(jsonObject: JSONObject)

    /*
   重试token
    */
    fun retryToken(jsonObject: JSONObject)

    /*
    启动SceneSdk页面
    */
    fun launchSceneSdkPage(jsonObject: JSONObject)

    /*
    设置能量是否已满
     */
    fun setKeyIsEnergyFull(jsonObject: JSONObject)

    /**
     * 广告和下载
     */

    fun loadBannerAd(params: JSONObject)
    fun loadBannerAdView(jsonObject: JSONObject)
    fun showBannerAdView(jsonObject: JSONObject)
    fun hideBannerAdView(jsonObject: JSONObject)
    /**
     * One of the few banner calls that returns a value; the height comes back directly as an Int.
     */
    fun getBottomBannerHeight(jsonObject: JSONObject):Int

    fun vibrate(jsonObject: JSONObject)
    fun setVibrator(jsonObject: JSONObject)

    /**
     *  安装
     */
    fun downloadNewVersionApk(jsonObject: JSONObject)
    /**
     * Both this and isAppInstall take a nullable JSONObject, so implementations must handle null.
     */
    fun isAppDownloading(jsonObject: JSONObject?):Boolean
    fun isAppInstall(jsonObject: JSONObject?): Boolean
    fun executeDownloadTask(jsonObject: JSONObject)

    /**
     * 返回与退出
     */

    @Throws(RemoteException::class)
    fun enableOnBackpressed(jsonObject: JSONObject)
    @Throws(RemoteException::class)
    fun isPrivacyAgree(jsonObject: JSONObject): Boolean

    /**
     * 提醒
     */
    fun isCalendarPermissionGranted(jsonObject: JSONObject): Boolean
    fun addCalendarRemind(jsonObject: JSONObject)
    /**
     * The result goes through the handler's complete overloads rather than a return value.
     */
    fun requestCalendarPermission(jsonObject: JSONObject, cocosCompletionHandler: CocosCompletionHandler)
    fun deleteCalendarRemind(jsonObject: JSONObject)


    fun isNotificationEnabled(jsonObject: JSONObject): Boolean

    fun startNotificationSetting(jsonObject: JSONObject)

    /**
     * The argument may be null, and the reply is delivered through the handler instead of being
     * returned.
     */
    fun ReqUserInfo(jsonObject: JSONObject?,cocosCompletionHandler: CocosCompletionHandler)
}
