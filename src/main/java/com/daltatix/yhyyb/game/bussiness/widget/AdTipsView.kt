package com.daltatix.yhyyb.game.bussiness.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.daltatix.yhyyb.game.bussiness.R
import com.talratra.guang.adsource.mediatomsource.StringHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdTipsView : FrameLayout {

    private var contentText:TextView? = null
    private var redPackageIcon:ImageView? = null
    // 创建自己的协程作用域
    private val appScope = CoroutineScope(Dispatchers.Main)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.wan_game_business_layout_ad_tips, null)
        contentText = view.findViewById(R.id.tv_content)
        redPackageIcon = view.findViewById(R.id.iv_redpackage)
        addView(view)
        visibility = View.GONE
    }

    fun hide() {
        visibility = View.GONE
        if (parent != null && parent is ViewGroup) {
            (parent as ViewGroup).removeView(this@AdTipsView)
        }
    }

    fun showDefault() {
        show(StringHelper.fetchValue(""))
    }

    fun show(text:String) {
        if (visibility == View.VISIBLE) return
        appScope.launch {
            delay(1000)
            contentText?.text = text
            addToActivity()
            visibility = View.VISIBLE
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
        contentView.addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        bringToFront()
    }

}
