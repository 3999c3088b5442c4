package com.talratra.guang.adsource.mediatomsource

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * 游戏业务SDK预初始化：注册工具库的Application
 */
object AppInitializer {

    @JvmStatic
    fun init(application: Application) {
        Utils.init(application)
    }
}
