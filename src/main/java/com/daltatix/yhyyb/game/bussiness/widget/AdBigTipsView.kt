package com.daltatix.yhyyb.game.bussiness.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.daltatix.yhyyb.game.bussiness.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 广告版提示
 */
class AdBigTipsView : FrameLayout {
    
    // 创建自己的协程作用域
    private val appScope = CoroutineScope(Dispatchers.Main)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.wan_game_business_layout_ad_bigtips, null)
        addView(view)
        visibility = View.GONE
    }

    fun hide() {
        visibility = View.GONE
        if (parent != null && parent is ViewGroup) {
            (parent as ViewGroup).removeView(this@AdBigTipsView)
        }
    }

    fun show(tips: String = "") {
        if (visibility == View.VISIBLE) return
        if (tips.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_content)?.text = tips
        }
        appScope.launch {
            delay(1000)
            addToActivity()
            visibility = View.VISIBLE

            delay(1500)
            hide()
        }
    }

    private fun addToActivity() {
        val activity = ActivityUtils.getTopActivity() ?: return

        if (activity.isFinishing || activity.isDestroyed) return

        val contentView = activity.findViewById<View>(android.R.id.content)
        if (contentView !is ViewGroup) return

        contentView.post({ attachToContent(contentView) })
    }

    private fun attachToContent(contentView: ViewGroup) {
        if (parent is ViewGroup) {
            (parent as ViewGroup).removeView(this)
        }
        contentView.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        bringToFront()
    }

}
