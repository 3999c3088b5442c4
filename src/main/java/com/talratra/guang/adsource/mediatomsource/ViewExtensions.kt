package com.talratra.guang.adsource.mediatomsource

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DimenRes

/** 加载网络图片，见 ImageLoader */
fun ImageView.loadImage(url: String?, placeholder: Int = 0, errorHolderRes: Int = 0) =
    ImageLoader.loadImage(this, url, placeholder, errorHolderRes)

/** 加载网络图片，[placeholderResId] 为占位图 */
fun ImageView.load(url: String?, placeholderResId: Int = 0) = loadImage(url, placeholderResId)

/** 广告加载失败等的提示 */
fun Context.dispatchLoadTips(tips: String) = SizeUtils.showToast(this, tips)

/** 短提示 */
fun Context.showToast(msg: String) = SizeUtils.showToast(this, msg)

/** 尺寸资源转像素 */
fun Context.dimenToPx(@DimenRes dimenRes: Int): Float = SizeUtils.getDimension(this, dimenRes)
