package com.talratra.guang.adsource.mediatomsource

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/**
 * 游戏业务SDK的本地设置（SharedPreferences，不依赖MMKV）
 */
object SdkPreferences {

    private const val FILE_NAME = "wan_game_business_sdk"
    private const val KEY_DISPLAY_MODE = "display_mode"
    private const val KEY_SCREEN_CHECK_COUNT = "screen_check_count"
    private const val KEY_GAME_PROCESS_PREFIX = "game_process_"
    private const val KEY_RED_PACKET_TIP_PREFIX = "red_packet_tip_"
    private const val KEY_LAST_PLAY_PREFIX = "last_play_"
    private const val KEY_SPEED_PASS_TIME_PREFIX = "speed_pass_time_"
    private const val KEY_PIGGY_BANK_PREFIX = "piggy_bank_"
    private const val KEY_FIRST_SHOW_PREFIX = "outside_first_show_"
    private const val KEY_DAILY_CASH_TIPS = "sidebar_daily_cash_tips"
    private const val KEY_EXIT_RECOMMEND_ONLY = "exit_recommend_only"
    private const val KEY_SIGN_IN_TIPS = "sidebar_sign_in_tips"
    private const val KEY_EVENT_TIPS = "sidebar_event_tips"
    private const val KEY_DAILY_CASH_TIPS_DATE = "sidebar_daily_cash_tips_date"
    private const val KEY_SIGN_IN_TIPS_DATE = "sidebar_sign_in_tips_date"
    private const val KEY_EVENT_TIPS_DATE = "sidebar_event_tips_date"
    private const val KEY_INTERACTION_COUNT_PREFIX = "interaction_count_"
    private const val KEY_INTERACTION_SYNCED_PREFIX = "interaction_synced_"
    private const val KEY_REWARD_COUNT_PREFIX = "reward_count_"
    private const val KEY_REWARD_SYNCED_PREFIX = "reward_synced_"
    private const val KEY_INTERACTION_PRICE_PENDING = "interaction_price_pending"
    private const val KEY_REWARD_PRICE_PENDING = "reward_price_pending"

    private fun prefs(): SharedPreferences =
        Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** 展示方式：0 按配置，2 双进程，其它为单进程 */
    @JvmStatic
    fun putDefaultInt(mode: Int) {
        prefs().edit().putInt(KEY_DISPLAY_MODE, mode).apply()
    }

    @JvmStatic
    fun getDefaultInt(): Int = prefs().getInt(KEY_DISPLAY_MODE, 0)

    /** 截屏检测上报次数 */
    @JvmStatic
    fun readDefaultInt(): Int = prefs().getInt(KEY_SCREEN_CHECK_COUNT, 0)

    @JvmStatic
    fun resetDefaultCounter() {
        prefs().edit().putInt(KEY_SCREEN_CHECK_COUNT, 0).apply()
    }

    @JvmStatic
    fun incrementDefaultCounterD() {
        val p = prefs()
        p.edit().putInt(KEY_SCREEN_CHECK_COUNT, p.getInt(KEY_SCREEN_CHECK_COUNT, 0) + 1).apply()
    }

    /** 游戏进程里的截屏检测上报次数 */
    @JvmStatic
    fun incrementGameProcessCounter() {
        incrementDefaultCounterD()
    }

    /** 游戏进程按游戏记录的整数值（如缓存时长），没有时为0 */
    @JvmStatic
    fun getGameProcessAltInt(gameKey: String): Int = prefs().getInt(KEY_GAME_PROCESS_PREFIX + gameKey, 0)

    /** 普通游戏外壳第一次展示（按游戏，默认是） */
    @JvmStatic
    fun getStoredBooleanTrue2(gameKey: String): Boolean = prefs().getBoolean(KEY_FIRST_SHOW_PREFIX + gameKey, true)

    @JvmStatic
    fun putStoredBooleanB(value: Boolean, gameKey: String) {
        prefs().edit().putBoolean(KEY_FIRST_SHOW_PREFIX + gameKey, value).apply()
    }

    /** 红包游戏进入时是否还要提示已领红包（按游戏，默认要） */
    @JvmStatic
    fun getStoredBooleanTrue3(gameKey: String): Boolean = prefs().getBoolean(KEY_RED_PACKET_TIP_PREFIX + gameKey, true)

    @JvmStatic
    fun putStoredBooleanC(value: Boolean, gameKey: String) {
        prefs().edit().putBoolean(KEY_RED_PACKET_TIP_PREFIX + gameKey, value).apply()
    }

    /** 按游戏记录上次进入/同步的时间 */
    @JvmStatic
    fun putStoredLong(value: Long, gameKey: String) {
        prefs().edit().putLong(KEY_LAST_PLAY_PREFIX + gameKey, value).apply()
    }

    /** 极速通关：按游戏和任务记录的用时（毫秒），没有时为0 */
    @JvmStatic
    fun getStoredLongByIndex(gameKey: String, taskId: Long): Long =
        prefs().getLong(KEY_SPEED_PASS_TIME_PREFIX + gameKey + "_" + taskId, 0L)

    /** 增强红包存钱罐里按游戏记录的金额（元），没有时为0 */
    @JvmStatic
    fun getStoredFloat(gameKey: String): Float = prefs().getFloat(KEY_PIGGY_BANK_PREFIX + gameKey, 0f)

    @JvmStatic
    fun putStoredFloat(value: Float, gameKey: String) {
        prefs().edit().putFloat(KEY_PIGGY_BANK_PREFIX + gameKey, value).apply()
    }

    /** 侧边栏“每日提现”可领时是否提示（默认提示） */
    @JvmStatic
    fun isDefaultFlagC(): Boolean = prefs().getBoolean(KEY_DAILY_CASH_TIPS, true)

    /** 侧边栏“天天领现金”可领时是否提示（默认提示） */
    @JvmStatic
    fun isDefaultFlagD(): Boolean = prefs().getBoolean(KEY_EVENT_TIPS, true)

    /** 侧边栏“签到领奖”可领时是否提示（默认提示） */
    @JvmStatic
    fun isDefaultFlagF(): Boolean = prefs().getBoolean(KEY_SIGN_IN_TIPS, true)

    /** 今天还没提示过“每日提现” */
    @JvmStatic
    fun isDateStaleA(): Boolean = prefs().getString(KEY_DAILY_CASH_TIPS_DATE, "") != today()

    /** 今天还没提示过“天天领现金” */
    @JvmStatic
    fun isDateStaleB(): Boolean = prefs().getString(KEY_EVENT_TIPS_DATE, "") != today()

    /** 今天还没提示过“签到领奖” */
    @JvmStatic
    fun isDateStaleC(): Boolean = prefs().getString(KEY_SIGN_IN_TIPS_DATE, "") != today()

    @JvmStatic
    fun storeDefaultDate() {
        prefs().edit().putString(KEY_DAILY_CASH_TIPS_DATE, today()).apply()
    }

    @JvmStatic
    fun storeDateB() {
        prefs().edit().putString(KEY_EVENT_TIPS_DATE, today()).apply()
    }

    @JvmStatic
    fun storeDateC() {
        prefs().edit().putString(KEY_SIGN_IN_TIPS_DATE, today()).apply()
    }

    private fun today(): String =
        java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date())

    /** 退出弹窗只展示游戏推荐（服务端给过推荐样式后记下） */
    @JvmStatic
    fun isRecommendOnly(): Boolean = prefs().getBoolean(KEY_EXIT_RECOMMEND_ONLY, false)

    @JvmStatic
    fun markRecommendOnly() {
        prefs().edit().putBoolean(KEY_EXIT_RECOMMEND_ONLY, true).apply()
    }

    /** 按游戏累计的插屏广告展示次数 */
    @JvmStatic
    fun incrementStoredCounterA(gameKey: String) {
        prefs().edit().putInt(KEY_INTERACTION_COUNT_PREFIX + gameKey, getPrimaryCount(gameKey) + 1).apply()
    }

    /** 按游戏累计的激励视频展示次数 */
    @JvmStatic
    fun incrementStoredCounterB(gameKey: String) {
        prefs().edit().putInt(KEY_REWARD_COUNT_PREFIX + gameKey, getSecondaryCount(gameKey) + 1).apply()
    }

    @JvmStatic
    fun getPrimaryCount(gameKey: String): Int = prefs().getInt(KEY_INTERACTION_COUNT_PREFIX + gameKey, 0)

    /** 上次同步任务时的插屏展示次数 */
    @JvmStatic
    fun getReportedPrimaryCount(gameKey: String): Int = prefs().getInt(KEY_INTERACTION_SYNCED_PREFIX + gameKey, 0)

    @JvmStatic
    fun saveReportedPrimaryCount(value: Int, gameKey: String) {
        prefs().edit().putInt(KEY_INTERACTION_SYNCED_PREFIX + gameKey, value).apply()
    }

    @JvmStatic
    fun getSecondaryCount(gameKey: String): Int = prefs().getInt(KEY_REWARD_COUNT_PREFIX + gameKey, 0)

    /** 上次同步任务时的激励视频展示次数 */
    @JvmStatic
    fun getReportedSecondaryCount(gameKey: String): Int = prefs().getInt(KEY_REWARD_SYNCED_PREFIX + gameKey, 0)

    @JvmStatic
    fun saveReportedSecondaryCount(value: Int, gameKey: String) {
        prefs().edit().putInt(KEY_REWARD_SYNCED_PREFIX + gameKey, value).apply()
    }

    /** 插屏广告价格还未上报（上报成功后置为false） */
    val defaultBooleanTrue2: Boolean
        get() = prefs().getBoolean(KEY_INTERACTION_PRICE_PENDING, true)

    @JvmStatic
    fun putDefaultBooleanAlt(value: Boolean) {
        prefs().edit().putBoolean(KEY_INTERACTION_PRICE_PENDING, value).apply()
    }

    /** 激励视频价格还未上报（上报成功后置为false） */
    val defaultBooleanTrue3: Boolean
        get() = prefs().getBoolean(KEY_REWARD_PRICE_PENDING, true)

    @JvmStatic
    fun putDefaultBooleanThird(value: Boolean) {
        prefs().edit().putBoolean(KEY_REWARD_PRICE_PENDING, value).apply()
    }
}
