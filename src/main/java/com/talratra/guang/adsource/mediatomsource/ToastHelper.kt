package com.talratra.guang.adsource.mediatomsource

import android.content.Context
import android.widget.Toast

/**
 * 短提示。
 */
object ToastHelper {
    @JvmStatic
    fun show(context: Context, text: String) {
        Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
    }

    /** 用应用的 Context 提示 */
    @JvmStatic
    fun show(text: String) {
        show(com.blankj.utilcode.util.Utils.getApp(), text)
    }
}
