/*
 * A translucent, full-width tip banner that attaches itself to the top activity's content view.
 * showTips waits one second on the main thread, sets the text, schedules attachment and makes the
 * view visible. dismiss hides it and detaches it. The text goes into tv_content of an inflated
 * layout, and the view stays GONE until shown.
 */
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
import com.talratra.guang.adcore.global.AdSourceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EcpmTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Main dispatcher, so the delayed text and visibility changes run on the UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private var contentView: TextView? = null

    init {
        inflateContent()
    }

    private fun attachToActivity(type: AdSourceType?) {
        val topActivity = ActivityUtils.getTopActivity()

        topActivity?.let { activity ->
            if (activity.isFinishing || activity.isDestroyed) {
                // Returns without attaching when the top activity is finishing or destroyed; with
                // no top activity nothing happens either.
                return
            }
            val content = activity.findViewById<View>(android.R.id.content)
            if (content is ViewGroup) {
                // Posted, so the view is added after showTips has already set it visible.
                content.post {
                    attachToContent(this, content)
                }

            }

        }

    }

    private fun inflateContent() {
        // Inflated with a null root, so the layout's root attributes are dropped and addView
        // supplies default params.
        val view = LayoutInflater.from(context).inflate(R.layout.wan_game_business_layout_ecpm_tips, null)
        contentView = view?.findViewById(R.id.tv_content)
        addView(view)
        visibility = GONE
    }

    fun dismiss() {
        visibility = GONE
        val parent = parent
        if (parent is ViewGroup) {
            // Detaching lets the next showTips add the view again from scratch.
            parent.removeView(this)
        }
    }

    fun showTips(content: String, type: AdSourceType? = null) {
        // The check runs before the one-second delay.
        if (visibility == VISIBLE) return
        scope.launch {
            delay(1000L)
            contentView?.text = content
            attachToActivity(type)
            visibility = VISIBLE
        }
    }

    private fun attachToContent(view: View, content: View) {
        (view.parent as? ViewGroup)?.removeView(view)
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.alpha = 0.6f
        (content as ViewGroup).addView(view, params)
        // Raises the banner above the content view's other children.
        view.bringToFront()
    }
}
