package com.daltatix.yhyyb.home.game_list_v2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

/**
 * 首页搜索框的圆角白底（点击进入搜索页时作为共享元素）
 */
class SearchBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {
    init {
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = resources.displayMetrics.density * 18
        }
    }

    /** 底色（随标题栏滑动变化） */
    fun setColor(color: Int) {
        (background as? GradientDrawable)?.setColor(color)
    }
}
