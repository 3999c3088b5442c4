package com.daltatix.yhyyb.game.bussiness.bridge

import android.os.RemoteException
import com.talratra.guang.adsource.mediatomsource.EventListener
import org.json.JSONException
import org.json.JSONObject

/**
 * bridge接口
 */
interface IBridgeInterface {

    /**
     * 处理事件
     */
    fun handleEvent(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 判断是否为测试环境
     */
    @Throws(RemoteException::class)
    fun isTest(jsonObject: JSONObject): Boolean

    /**
     * 获取phead字符串
     */
    @Throws(RemoteException::class, JSONException::class)
    fun getPheadString(jsonObject: JSONObject): String

    /**
     * 获取广告是否屏蔽
     */
    fun isAdShield(jsonObject: JSONObject): Boolean

    /**
     * 是否开启debug模式
     */
    @Throws(RemoteException::class)
    fun isDebug(jsonObject: JSONObject): Boolean

    /**
     * 是否已隐私授权
     */
    @Throws(RemoteException::class)
    fun isPrivacyAgree(jsonObject: JSONObject): Boolean

    /**
     * 配置推送
     */
    @Throws(RemoteException::class)
    fun configPush(jsonObject: JSONObject)

    /**
     * 打印日志
     */
    fun logcat(jsonObject: JSONObject)

    /**
     * 打点
     */
    @Throws(RemoteException::class)
    fun track(jsonObject: JSONObject)

    /**
     * 触发行为
     */
    @Throws(RemoteException::class)
    fun triggerBehavior(jsonObject: JSONObject)

    /**
     * 吐出Toast
     */
    fun toast(jsonObject: JSONObject)

    /**
     * 退出栈顶页面
     */
    @Throws(RemoteException::class)
    fun exitPage(jsonObject: JSONObject)

    /**
     * 运行H5到栈顶
     */
    @Throws(RemoteException::class)
    fun launchH5Page(jsonObject: JSONObject)

    /**
     * 屏蔽返回按键
     */
    @Throws(RemoteException::class)
    fun takeOverBackpressed(jsonObject: JSONObject)

    /**
     * 获取屏幕的宽高
     */
    @Throws(RemoteException::class)
    fun getScreenResolution(jsonObject: JSONObject): String

    /**
     * 获取网络状态
     */
    @Throws(RemoteException::class, JSONException::class)
    fun getNetworkState(jsonObject: JSONObject): String

    /**
     * 获取host
     */
    @Throws(RemoteException::class)
    fun getHost(jsonObject: JSONObject): String

    /**
     * 获取设备ID
     */
    @Throws(RemoteException::class)
    fun getDeviceId(jsonObject: JSONObject): String

    /**
     * 存储临时变量到本地:SP
     */
    fun saveSpData(jsonObject: JSONObject)

    /**
     * 读取SP本地临时变量
     */
    fun getSpData(jsonObject: JSONObject): String

    /**
     * 移除SP本地临时变量
     */
    fun removeSpData(jsonObject: JSONObject)

    /**
     * 清除SP数据
     */
    fun clearSpData(jsonObject: JSONObject)

    /**
     * 加载视频广告
     */
    @Throws(JSONException::class)
    fun loadAd(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 预加载视频广告
     */
    @Throws(RemoteException::class)
    fun preloadAd(jsonObject: JSONObject)

    /**
     * 预加载视频广告
     */
    fun preloadAd(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 展示视频广告
     */
    @Throws(RemoteException::class, JSONException::class)
    fun showAd(jsonObject: JSONObject)


    /**
     * 加载广告
     */
    @Throws(JSONException::class)
    fun loadAdView(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 展示广告
     */
    @Throws(RemoteException::class, JSONException::class)
    fun showAdView(jsonObject: JSONObject)

    /**
     * 隐藏广告
     */
    @Throws(RemoteException::class, JSONException::class)
    fun hideAdView(jsonObject: JSONObject)

    /**
     * 获取奖励
     */
    fun getReward(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 是否可免Banner广告
     */
    fun canFreeBannerAd(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 是否可免插屏广告
     */
    fun canFreeInsertAd(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 是否可免视频广告
     */
    fun canFreeVideoAd(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 展示视频广告
     */
    fun displayVideoAd(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 加载竞价广告
     */
    fun loadBidAd(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 预加载竞价广告
     */
    fun preloadBidAd(jsonObject: JSONObject)


    /**
     * dp转px
     */
    fun dpToPx(jsonObject: JSONObject): Int

    /**
     * sp转px
     */
    fun spToPx(jsonObject: JSONObject): Int


    /**
     * 下载APK
     */
    fun downloadApp(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 下载文件
     */
    fun downloadFile(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 获取用户信息
     */
    fun getUserInfo(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 获取用户币值
     */
    fun getUserCoin(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 修改用户币值
     */
    fun modifyUserCoin(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 获取提现首页配置
     */
    fun getWithdrawHomeInfo(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 状态栏的高度
     */
    @Throws(RemoteException::class)
    fun getStatusBarHeight(jsonObject: JSONObject): Int

    /**
     * 刘海屏的高度
     */
    @Throws(RemoteException::class)
    fun getNotchHeight(jsonObject: JSONObject): Int

    /**
     * 获取系统配置
     */
    fun getSystemConfig(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 用户退出登录
     */
    @Throws(RemoteException::class)
    fun logout(jsonObject: JSONObject)

    /**
     * 获取提现记录
     */
    fun getWithdrawRecord(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 发起提现
     */
    fun withdraw(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 提现全部
     */
    fun withdrawAll(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 打开提现页面
     */
    @Throws(RemoteException::class)
    fun openWanzhuanWithdraw(jsonObject: JSONObject)

    /**
     * 绑定支付宝
     */
    @Throws(JSONException::class)
    fun bindAliPay(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 绑定微信账号
     */
    @Throws(JSONException::class)
    fun bindWechat(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * webview数据校验上报
     */
    fun webScreenCheckUpload(jsonObject: JSONObject)

    /**
     * 跳转服务协议H5页
     */
    @Throws(RemoteException::class)
    fun launchUserProtocol(jsonObject: JSONObject)

    /**
     * 跳转隐私政策H5页
     */
    @Throws(RemoteException::class)
    fun launchPrivacyPolicy(jsonObject: JSONObject)

    /**
     * 跳转Sdk权限设置页
     */
    @Throws(RemoteException::class)
    fun launchSdkSettingPage(jsonObject: JSONObject)

    /**
     * 跳转意见反馈界面
     */
    @Throws(RemoteException::class)
    fun launchFeedbackPage(jsonObject: JSONObject)

    /**
     * 振动
     */
    fun vibrator(jsonObject: JSONObject)

    /**
     * 保存h5版本
     */
    @Throws(RemoteException::class)
    fun setH5Version(jsonObject: JSONObject)

    /**
     * 获取微信是否已安装
     */
    @Throws(RemoteException::class)
    fun isWechatInstall(jsonObject: JSONObject): Boolean

    /**
     * 获取支付宝是否已安装
     */
    @Throws(RemoteException::class)
    fun isAliPayInstall(jsonObject: JSONObject): Boolean

    /**
     * 备份用户数据
     */
    @Throws(RemoteException::class)
    fun backupUserData(jsonObject: JSONObject)

    /**
     * 查询备份数据
     */
    fun queryBackupData(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 获取产品配置
     */
    fun getProductConfig(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 获取元宝提现首页信息
     */
    fun getIngotWithdrawHomeInfo(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 元宝提现
     */
    fun ingotWithdraw(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 获取CP球点击信息
     */
    fun getCpBallIndex(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 获取CP球点击动作
     */
    fun getCpBallAction(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 拷贝Message到剪切板
     */
    fun copyToClipboard(jsonObject: JSONObject)

    /**
     * 获取剪切板内容
     */
    fun getClipboardText(jsonObject: JSONObject): String

    /**
     * 游戏开始
     */
    @Throws(RemoteException::class)
    fun onGameBegin(jsonObject: JSONObject)

    /**
     * 展示导量页面
     */
    @Throws(RemoteException::class)
    fun showDaoliangPage(jsonObject: JSONObject)

    /**
     * 获取公共筛选规则
     */
    fun getCommonFilter(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 获取成就任务
     */
    fun getAchievementTask(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 上报游戏动作
     */
    @Throws(RemoteException::class)
    fun uploadGameAction(jsonObject: JSONObject)

    /**
     * 获取游戏详情信息
     */
    @Throws(RemoteException::class, JSONException::class)
    fun gameDetailInfo(jsonObject: JSONObject): String

    /**
     * 结束游戏加载状态
     */
    @Throws(RemoteException::class, JSONException::class)
    fun finishGameLaunch(jsonObject: JSONObject)

    /**
     * 展示视频页面
     */
    @Throws(RemoteException::class)
    fun showVideoView(jsonObject: JSONObject)

    /**
     * 隐藏视频页面
     */
    @Throws(RemoteException::class)
    fun hideVideoView(jsonObject: JSONObject)

    /**
     * 暂停视频
     */
    @Throws(RemoteException::class)
    fun pauseVideo(jsonObject: JSONObject)

    /**
     * 恢复视频
     */
    @Throws(RemoteException::class)
    fun resumeVideo(jsonObject: JSONObject)

    /**
     * 下一个视频
     */
    @Throws(RemoteException::class)
    fun playNextVideo(jsonObject: JSONObject)

    /**
     * 上一个视频
     */
    @Throws(RemoteException::class)
    fun playLastVideo(jsonObject: JSONObject)

    /**
     * 刷新页面
     */
    @Throws(RemoteException::class)
    fun reload(jsonObject: JSONObject)

    /**
     * 同步任务
     */
    @Throws(JSONException::class)
    fun syncTask(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 同步任务开始
     */
    fun syncTaskBegin(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 设置视频问题回调
     */
    fun setVideoQuestionListener(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 上报答案
     */
    @Throws(RemoteException::class)
    fun reportAnswer(jsonObject: JSONObject)

    /**
     * 获取每日任务
     */
    fun getDailyTask(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 注册公共属性
     */
    @Throws(RemoteException::class)
    fun registerPublicProperties(jsonObject: JSONObject)

    /**
     * 设置用户性别信息
     */
    @Throws(RemoteException::class)
    fun setUserGenderVideoType(jsonObject: JSONObject)

    /**
     * 设置用户年龄信息
     */
    @Throws(RemoteException::class)
    fun setUserAgeVideoType(jsonObject: JSONObject)

    /**
     * 发起GET请求
     */
    fun getHttp(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 发起POST请求
     */
    fun postHttp(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 获取庭院建造信息
     */
    fun getCourtyardBuildInfo(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 获取游戏首页信息
     */
    fun getGameHomeInfo(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 检查防沉迷页面
     */
    @Throws(JSONException::class)
    fun checkAntiAddictionPage(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 微信是否已绑定
     */
    fun isWechatBind(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 支付宝是否已绑定
     */
    @Throws(JSONException::class)
    fun isAliPayBind(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 获取抽奖提现信息
     */
    fun getLotteryWithdrawInfo(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 极速闯关游戏结束记录
     */
    @Throws(RemoteException::class)
    fun speedPassRecordFinish(jsonObject: JSONObject)

    /**
     * 同步进入关卡
     */
    fun syncStageEnter(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 同步离开关卡
     */
    fun syncStageLeave(jsonObject: JSONObject, eventListener: EventListener)

    /**
     * 展示无网络弹窗
     */
    fun showNoNetworkDialog(jsonObject: JSONObject) {}
}
