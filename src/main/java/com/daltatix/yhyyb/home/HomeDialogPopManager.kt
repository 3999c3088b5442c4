/*
 * Gives the home screen one place to open each of its dialogs, through a single lazily created
 * instance. Every public show method first calls preloadDialogs and then hands its arguments to
 * that dialog class's own static show entry. Callers get the shared object through instance, since
 * the constructor is private. The manager keeps no state between calls.
 */
package com.daltatix.yhyyb.home

import android.content.Context
import com.daltatix.yhyyb.bean.LastGameDetail
import com.talratra.guang.adsource.mediatomsource.GameActivityBean2
import com.talratra.guang.adsource.mediatomsource.GameEntryConfig
import com.talratra.guang.adsource.mediatomsource.GameRewardBean
import com.talratra.guang.adsource.mediatomsource.ProductListModel
import com.talratra.guang.adsource.mediatomsource.WelfareCardBean

/**
 * 首页弹窗统一管理器
 * 负责统一管理首页各弹窗的显示
 */
class HomeDialogPopManager private constructor() {
    
    companion object {
        /**
         * SYNCHRONIZED mode makes the first access from any thread create exactly one manager,
         * which every later access reuses.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HomeDialogPopManager() }
    }
    
    private fun preloadDialogs() {
        EmbedGameV2Dialog.preload()
        EmbedGameWinningIdeaDialog.preload()
        EmbedGameWinningIdeaV2Dialog.preload()
        CPLGameGuideDialog.preload()
        GameEnhancedRedPacketDailyCashDialog.preload()
        SpeedPassDialog.preload()
        SpeedPass2Dialog.preload()
        CPLFastMakeDialog.preload()
        BrandPageDialog.preload()
        WelfareCenterDialog.preload()
    }
    
    /**
     * 显示品牌页弹窗
     */
    fun showBrandPageDialog(context: Context, callback: BrandPageDialog.BrandPageCallback) {
        // preloadDialogs runs before every show call, not only the first one. So all ten preload
        // calls repeat each time any dialog is opened.
        preloadDialogs()
        BrandPageDialog.show24(context, callback)
    }
    
    /**
     * 显示CPL游戏引导弹窗
     */
    fun showCPLGameGuideDialog(context: Context, product: ProductListModel, callback: CPLGameGuideDialog.CPLGameGuideCallback) {
        preloadDialogs()
        CPLGameGuideDialog.show26(context, product, callback)
    }
    
    /**
     * 显示CPL快速制作弹窗
     */
    fun showCPLFastMakeDialog(context: Context, callback: CPLFastMakeDialog.CPLFastMakeCallback) {
        preloadDialogs()
        CPLFastMakeDialog.show25(context, callback)
    }
    
    /**
     * 显示游戏红包每日红包弹窗
     */
    fun showRedPacketDailyCashDialog(context: Context, reward: GameRewardBean, callback: GameEnhancedRedPacketDailyCashDialog.CashDialogCallback) {
        preloadDialogs()
        // The reward and callback go to the dialog unchanged, and the manager does not look at
        // them.
        GameEnhancedRedPacketDailyCashDialog.show30(context, reward, callback)
    }
    
    /**
     * 显示内嵌游戏弹窗V2
     */
    fun showEmbedGameV2Dialog(context: Context, detail: LastGameDetail, callback: EmbedGameV2Dialog.EmbedGameCallback) {
        preloadDialogs()
        // This call and the forced variant below differ only in the videoMode flag: false here and
        // true there.
        EmbedGameV2Dialog.show(context, detail, videoMode = false, callback)
    }
    
    /**
     * 显示内嵌游戏弹窗V2（强制显示）
     */
    fun showEmbedGameV2DialogForced(context: Context, detail: LastGameDetail, callback: EmbedGameV2Dialog.EmbedGameCallback) {
        preloadDialogs()
        EmbedGameV2Dialog.show(context, detail, videoMode = true, callback)
    }
    
    /**
     * 显示内嵌游戏 WinningIdea 弹窗
     */
    fun showEmbedGameWinningIdeaDialog(context: Context, title: String, ideaTitle: String) {
        preloadDialogs()
        // Both title strings go to the dialog as given, and this dialog takes no callback.
        EmbedGameWinningIdeaDialog.show28(context, title, ideaTitle)
    }
    
    /**
     * 显示内嵌游戏 WinningIdea 弹窗V2
     */
    fun showEmbedGameWinningIdeaV2Dialog(context: Context, gameConfig: GameEntryConfig, cashAmounts: IntArray, initialIndex: Int, cashIndex: Int) {
        preloadDialogs()
        // The cash amounts and both indexes are forwarded without checks, so any range rules are
        // left to the dialog.
        EmbedGameWinningIdeaV2Dialog.show29(context, gameConfig, cashAmounts, initialIndex, cashIndex)
    }
    
    /**
     * 显示 SpeedPass 弹窗2
     */
    fun showSpeedPass2Dialog(context: Context, activityBean: GameActivityBean2, callback: SpeedPass2Dialog.Callback2) {
        preloadDialogs()
        // The whole activity bean is passed here, unlike the SpeedPass variant below.
        SpeedPass2Dialog.show(context, activityBean, callback)
    }
    
    /**
     * 显示 SpeedPass 弹窗
     */
    fun showSpeedPassDialog(context: Context, activityBean: GameActivityBean2, callback: SpeedPassDialog.Callback2) {
        preloadDialogs()
        // Only picUrl is taken from the activity bean, and the rest of the bean is not passed on.
        SpeedPassDialog.show(context, activityBean.picUrl, callback)
    }
    
    /**
     * 显示福利中心弹窗
     */
    fun showWelfareCenterDialog(context: Context, welfareCard: WelfareCardBean, callback: WelfareCenterDialog.ResultCallback) {
        preloadDialogs()
        // The welfare card and callback go to the dialog as given.
        WelfareCenterDialog.show(context, welfareCard, callback)
    }
}
