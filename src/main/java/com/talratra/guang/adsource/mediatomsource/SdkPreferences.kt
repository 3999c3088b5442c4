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
}
