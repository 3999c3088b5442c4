package com.daltatix.yhyyb.game.bussiness.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

class MarqueeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isSelected = true
        marqueeRepeatLimit = -1
    }

    // 防止在其他 View 失去焦点时中止 marquee
    override fun isFocused(): Boolean {
        return true
    }

}
