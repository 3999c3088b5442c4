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
}
