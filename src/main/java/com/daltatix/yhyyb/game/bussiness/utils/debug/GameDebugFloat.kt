/*
 * Wraps a draggable GameDebugView in a full-size overlay. Once attached in debug mode, a tap on
 * the icon opens GameDebugDialog with the tag given to attachTo. The icon is sized from a 44dp
 * dimension resource.
 */
package com.daltatix.yhyyb.game.bussiness.utils.debug

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.talratra.guang.adsource.mediatomsource.dimenToPx
import kotlin.jvm.JvmOverloads

class GameDebugFloat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val debugView: GameDebugView

    /**
     * The click listener reads this field only when tapped, so it sees the tag set in attachTo
     * even though the listener was created earlier.
     */
    private var tag = ""

    init {
        debugView = GameDebugView(context)
        debugView.onClick = View.OnClickListener {
            GameDebugDialog.show(context, tag)
        }
        val size = context.dimenToPx(R.dimen.wan_dp_44).toInt()
        addView(debugView, ViewGroup.LayoutParams(size, size))
    }

    fun attachTo(content: ViewGroup, tag: String = "") {
        if (!GameBusinessSdk.isDebugMode()) return
        this.tag = tag
        content.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        debugView.locate()
    }
}
