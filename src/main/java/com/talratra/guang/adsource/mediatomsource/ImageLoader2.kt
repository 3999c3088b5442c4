package com.talratra.guang.adsource.mediatomsource

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * 网络图片加载（Glide）。占位/失败图为 0 表示不设；placeholderColor 为颜色资源，用纯色占位。
 */
object ImageLoader2 {
    @JvmStatic
    @JvmOverloads
    fun load(view: ImageView, url: String?, placeholderRes: Int = 0, placeholderColor: Int = 0) {
        var request = Glide.with(view).load(url)
        if (placeholderRes != 0) {
            request = request.placeholder(placeholderRes)
        } else if (placeholderColor != 0) {
            request = request.placeholder(ContextCompat.getDrawable(view.context, placeholderColor))
        }
        request.into(view)
    }

    @JvmStatic
    @JvmOverloads
    fun loadImage(
        imageView: ImageView,
        url: String?,
        options: RequestOptions? = null,
        placeHolder: Int = 0,
        loadFailImageRes: Int = 0,
    ) {
        var request = Glide.with(imageView).load(url)
        if (options != null) request = request.apply(options)
        if (placeHolder != 0) request = request.placeholder(placeHolder)
        if (loadFailImageRes != 0) request = request.error(loadFailImageRes)
        request.into(imageView)
    }

    /** 头像：圆形裁剪 */
    @JvmStatic
    fun loadHeadImage(imageView: ImageView, url: String?, options: RequestOptions?, placeHolder: Int, loadFailImageRes: Int) {
        loadImage(imageView, url, (options ?: RequestOptions()).circleCrop(), placeHolder, loadFailImageRes)
    }
}
