package com.daltatix.yhyyb.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.google.android.material.tabs.TabLayout
import com.talratra.guang.adsource.mediatomsource.StringHelper

/**
 * 覆写Material组件的TabLayout，通过反射修改其私有字段
 */
class MinAbleTabLayout : TabLayout {
    constructor(context: Context) : super(context) {
        applyTabFieldOverride()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyTabFieldOverride()
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyTabFieldOverride()
    }

    private fun applyTabFieldOverride() {
        try {
            val field = TabLayout::class.java.getDeclaredField(StringHelper.fetchValue(""))
            field.isAccessible = true
            field[this] = 10
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
