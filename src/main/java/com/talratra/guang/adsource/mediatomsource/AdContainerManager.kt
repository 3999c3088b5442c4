package com.talratra.guang.adsource.mediatomsource

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import java.util.Locale

/**
 * 广告容器管理器
 * 管理广告的显示
 */
class AdContainerManager(context: Context) {
    private val container = FrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        setBackgroundColor(Color.TRANSPARENT)
    }

    private val adViews = mutableMapOf<String, AdWorker>()

    /**
     * 广告结果回调
     */
    interface ResultCallback {
        fun onResult(result: String)
    }

    /**
     * 展示广告
     * @param scene 广告场位
     * @param id 广告id
     * @param resultOnError 结果回调
     */
    fun showAd(
        context: Context,
        scene: String,
        id: String,
        resultOnError: ResultCallback
    ) {
        // 尝试从 Context 中获取 Activity
        val activity = context as? Activity ?: return
        eventTrack("${StringDecoder.decode("")}$scene $id${StringDecoder.decode("")}")
        
        // 获取或创建广告容器
        var worker: AdWorker? = adViews[id]
        
        if (worker == null) {
            // 创建新的广告容器
            val adHeight = SizeUtils.dimenToPx(context, com.biz.base.R.dimen.wan_dp_221)
            val adContainer = LinearLayout(context).apply {
                setBackgroundColor(Color.WHITE)
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    adHeight
                ).apply {
                    gravity = Gravity.BOTTOM
                }
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                visibility = View.INVISIBLE
            }
            container.addView(adContainer)

            // 创建广告加载参数
            val loadOptions = AdLoadOptions().apply {
                this.adContainer = adContainer
                isCacheEnabled = true
            }

            // 创建广告请求
            val adRequest = PoolAdRequest(scene)
            worker = AdWorker(
                context,
                adRequest,
                loadOptions
            )
            adViews[id] = worker
        }

        // 设置广告监听
        worker.initAdCallback(object : AdWorkerListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                if (destroyed) return
                eventTrack("${StringDecoder.decode("")}$scene $id${StringDecoder.decode("")}")
                val innerView = adViews[id]
                if (innerView != null) {
                    resultOnError.onResult(
                        String.format(
                            Locale.getDefault(),
                            StringDecoder.decode(""),
                            1,
                            id,
                            scene,
                            ""
                        )
                    )

                    innerView.params?.adContainer?.let { view ->
                        view.visibility = View.VISIBLE
                        innerView.show(activity)// 显示广告
                    }
                }
            }

            override fun onAdShowed() {
                super.onAdShowed()
                eventTrack("${StringDecoder.decode("")}$scene $id${StringDecoder.decode("")}")
                if (adViews[id] != null) {
                    resultOnError.onResult(
                        String.format(
                            Locale.getDefault(),
                            StringDecoder.decode(""),
                            3,
                            id,
                            scene,
                            ""
                        )
                    )
                }
            }

            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                if (destroyed) return
                eventTrack("${StringDecoder.decode("")}$scene $id${StringDecoder.decode("")}${message ?: ""}")
                if (adViews[id] != null) {
                    resultOnError.onResult(
                        String.format(
                            Locale.getDefault(),
                            StringDecoder.decode(""),
                            2,
                            id,
                            scene,
                            message ?: ""
                        )
                    )
                }
                removeAd(id)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                eventTrack("${StringDecoder.decode("")}$scene $id${StringDecoder.decode("")}")
                if (adViews[id] != null) {
                    resultOnError.onResult(
                        String.format(
                            Locale.getDefault(),
                            StringDecoder.decode(""),
                            5,
                            id,
                            scene,
                            ""
                        )
                    )
                }
                removeAd(id)
            }

            override fun onAdShowFailed(errorInfo: AdError?) {
                super.onAdShowFailed(errorInfo)
                eventTrack("${StringDecoder.decode("")}$scene $id${StringDecoder.decode("")}${errorInfo?.code} ${errorInfo?.message}")
                if (adViews[id] != null) {
                    resultOnError.onResult(
                        String.format(
                            Locale.getDefault(),
                            StringDecoder.decode(""),
                            4,
                            id,
                            scene,
                            errorInfo?.message ?: ""
                        )
                    )
                }
                removeAd(id)
            }
        })

        // 加载广告
        worker.load()
    }

    /**
     * 关闭指定广告
     */
    fun closeAd(context: Context, id: String) {
        eventTrack("${StringDecoder.decode("")}$id${StringDecoder.decode("")}")
        removeAdIfActive(id)
    }

    /**
     * 关闭所有广告
     */
    fun closeAllAds(context: Context) {
        removeAllAds()
    }

    /**
     * 将容器视图添加到父容器
     */
    fun attachTo(parent: ViewGroup) {
        parent.addView(container)
    }

    /**
     * 销毁管理器
     */
    fun destroy() {
        destroyed = true
        container.removeAllViews()
        adViews.values.forEach { it.destroy() }
        adViews.clear()
    }

    /**
     * 移除指定广告
     */
    private fun removeAd(id: String) {
        val worker = adViews[id]
        worker?.let {
            val adContainer = it.params?.adContainer
            adContainer?.let { view ->
                view.removeAllViews()
                container.removeView(view)
            }
            worker.destroy()
            adViews.remove(id)
        }
    }

    /**
     * 未销毁时移除指定广告
     */
    private fun removeAdIfActive(id: String) {
        if (destroyed) return
        removeAd(id)
    }

    /**
     * 移除所有广告
     */
    private fun removeAllAds() {
        if (destroyed) return
        adViews.keys.toList().forEach { removeAdIfActive(it) }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("")
    }

    private var destroyed = false

    private fun eventTrack(msg: String) {
        AppLogger.log(TAG, msg)
    }
}
