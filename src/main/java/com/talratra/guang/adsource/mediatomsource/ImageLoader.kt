package com.talratra.guang.adsource.mediatomsource

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * 网络图片加载（Glide）：placeHolder 为加载中的占位图，loadFailImageRes 为失败时的图，0 表示不设
 */
object ImageLoader {
    @JvmStatic
    @JvmOverloads
    fun loadImage(view: ImageView, url: String?, placeHolder: Int = 0, loadFailImageRes: Int = 0) {
        var request = Glide.with(view).load(url)
        if (placeHolder != 0) request = request.placeholder(placeHolder)
        if (loadFailImageRes != 0) request = request.error(loadFailImageRes)
        request.into(view)
    }
}
