/*
 * Abstract ConstraintLayout base that fixes the three calls a game loading view answers: start the
 * label, start progress for a MediaAdSource, and hide.
 */
package com.daltatix.yhyyb.game.bussiness.widget.loading

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.talratra.guang.adsource.mediatomsource.MediaAdSource

abstract class GameContainerLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {

    /**
     * 隐藏加载视图
     */
    abstract fun hide()

    /**
     * 运行游戏
     */
    abstract fun onRunningGame(adSource: MediaAdSource)

    /**
     * 显示并开始加载
     */
    abstract fun showAndLoading()
}
