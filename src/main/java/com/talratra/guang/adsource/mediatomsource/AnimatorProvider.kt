package com.talratra.guang.adsource.mediatomsource

import android.animation.Animator
import android.view.View

/**
 * 给弹窗内容提供一组同时播放的动画
 */
interface AnimatorProvider {
    fun createAnimators(view: View): Array<Animator>
}
