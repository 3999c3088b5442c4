package com.daltatix.yhyyb.home.game_list_v2

import android.content.Context
import android.util.AttributeSet
import com.youth.banner.indicator.RectangleIndicator

/**
 * 首页轮播 banner 下方的指示器：一排圆角小条，当前页的更宽（宽高颜色由 Banner.setIndicator* 设置）
 */
class GameBannerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RectangleIndicator(context, attrs)
