package com.talratra.guang.adsource.mediatomsource

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.didichuxing.doraemonkit.kit.core.AbsDokitView
import com.didichuxing.doraemonkit.kit.core.DoKitViewLaunchMode
import com.didichuxing.doraemonkit.kit.core.DokitFrameLayout
import com.didichuxing.doraemonkit.kit.core.DokitViewManager
import kotlin.jvm.JvmField

abstract class ViewBase : FloatingViewContract, ViewTouchProxy.OnTouchListener, DokitViewManager.DokitViewAttachedListener {

    /**
     * 已经attach
     */
    var isAttached: Boolean = false
        private set

    @JvmField
    var placeholder: Void? = null

    var frameLayoutParams: FrameLayout.LayoutParams? = null

    var windowLayoutParams: WindowManager.LayoutParams? = null

    var savedState: Bundle? = null

    val viewTag: String = ""

    var launchMode: DoKitViewLaunchMode = DoKitViewLaunchMode.SINGLE_INSTANCE

    var title: String = ""

    open fun onCreate() {
    }

    fun isInvalid(): Boolean {
        return false
    }

    open fun onStart() {
    }

    open fun onStop() {
    }

    fun post(run: Runnable) {
    }

    fun postDelayed(run: Runnable, delayMillis: Long) {
    }

    open fun isBackEnabled(): Boolean {
        return true
    }

    fun attachActivity(activity: Activity) {}

    open fun onBackResume(tag: String, isActivityBackResume: Boolean) {}

    override fun isDraggable(): Boolean {
        return false
    }

    override fun isTouchable(): Boolean {
        return true
    }

    override fun onRefresh() {
    }

    override fun onDokitViewAdd(dokitView: AbsDokitView?) {}

    override fun onMove(x: Int, y: Int, dx: Int, dy: Int) {
    }

    override fun onClick() {
    }

    fun attachDecorRoot(decorRootView: FrameLayout?) {}

    fun release() {}

    fun <T : View> findViewById(@IdRes id: Int): T? {
        return null
    }

    fun getActivity(): Activity? {
        return null
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDestroy() {
    }

    override fun onDown(x: Int, y: Int) {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onUp(x: Int, y: Int) {
    }

    val context: Context?
        get() = null

    fun getRootView(): View? {
        return null
    }

    val dokitFrameLayout: DokitFrameLayout?
        get() = null

    val resources: Resources?
        get() = null

    val width: Int
        get() = -1

    val height: Int
        get() = -1

    fun getString(@StringRes resId: Int): String? {
        return null
    }
}
