package com.daltatix.yhyyb.game.bussiness.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.daltatix.yhyyb.game.bussiness.R

/**
 * 页面通用顶部标题栏
 */
class CommonActionBar : FrameLayout {

    private var backButton: ImageView? = null

    private var titleText:TextView? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        initView();
    }

    private fun initView() {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.wan_game_business_layout_common_actionbar, null)
        addView(view)
        backButton = view.findViewById<ImageView>(R.id.btn_back)
        titleText = view.findViewById(R.id.tv_title)
    }

    fun setBackClickListener(listener: View.OnClickListener) {
        backButton?.setOnClickListener(listener)
    }

    fun setTitle(title:CharSequence) {
        titleText?.text = title
    }

}
