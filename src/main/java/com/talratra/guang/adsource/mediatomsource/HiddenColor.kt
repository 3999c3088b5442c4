package com.talratra.guang.adsource.mediatomsource

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * 颜色取自隐藏字符串（StringHelper.fetchValue 等）时用：值为空或不是颜色时用 fallback，不抛异常
 */
object HiddenColor {
    @JvmStatic
    @ColorInt
    fun parse(value: String?, @ColorInt fallback: Int): Int {
        if (value.isNullOrEmpty()) return fallback
        return try {
            Color.parseColor(value)
        } catch (e: IllegalArgumentException) {
            fallback
        }
    }
}
