package com.talratra.guang.adsource.mediatomsource

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.didichuxing.doraemonkit.kit.core.BaseFragment

abstract class BaseFloatingKit: AdPlugin {
    private var enabled = true
    fun getActivity(): Activity? = null
    fun startFragment(fragmentClass: Class<out BaseFragment>, context: Context?, bundle: Bundle? = null, isSystemFragment: Boolean = false) {
    }

    /**
     * 是否可见
     */
    open fun isVisible(): Boolean = false
    open fun getTitle(): String = ""

    override fun canShow(activity: Activity): Boolean = super.canShow(activity)
    override fun getPriority(): Int = 9

    @Deprecated("请使用onClickWithReturn代替")
    override fun onClick(context: Context?) = super.onClick(context)

    fun isEnabled(): Boolean = enabled

    fun setEnabled(value: Boolean) {
        enabled = value
    }
}
