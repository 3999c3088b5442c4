package com.daltatix.yhyyb.game.bussiness.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltatix.yhyyb.game.bussiness.R
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.StringHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * VIP的弹窗广告
 */
class AdVipCover : ConstraintLayout {
    // 创建自己的协程作用域
    private val appScope = CoroutineScope(Dispatchers.Main)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        LayoutInflater.from(context)
            .inflate(R.layout.wan_game_business_layout_ad_vip_cover, this)
        visibility = View.GONE
    }

    fun hide() {
        visibility = View.GONE
        if (parent != null && parent is ViewGroup) {
            (parent as ViewGroup).removeView(this@AdVipCover)
        }
    }

    fun show(enterClickListener: OnClickListener) {
        if (visibility == View.VISIBLE) return
        appScope.launch {
            delay(1000)
            addToActivity()
            val enterView = findViewById<ImageView>(R.id.ivVipEnter)
            enterView?.let {
                //防抖点击，快速点击无效
                ClickUtils.applySingleDebouncing(it){
                    enterClickListener.onClick(it)
                    val jsonObject = JSONObject()
                    jsonObject.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                    jsonObject.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                    EventReporter.send(
                        StringHelper.fetchValue(""),
                        jsonObject
                    )
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            visibility = View.VISIBLE
            delay(8000)
            hide()
        }
    }

    private fun addToActivity() {
        val activity = ActivityUtils.getTopActivity() ?: return

        if (activity.isFinishing || activity.isDestroyed) return

        val contentView = activity.findViewById<View>(android.R.id.content)
        if (contentView !is ViewGroup) return

        contentView.post({
            if (parent is ViewGroup) {
                (parent as ViewGroup).removeView(this)
            }
            contentView.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            bringToFront()
        })
    }

}
