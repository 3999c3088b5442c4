package com.daltatix.yhyyb.utils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.airbnb.lottie.LottieCompositionFactory
import com.talratra.guang.adsource.mediatomsource.AppLogger
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.AdSdk
import com.talratra.guang.adsource.mediatomsource.StringHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ResourcePreloadManager {
    @JvmField
    val sharedStringOne = StringHelper.fetchValue("")

    @JvmField
    val sharedStringTwo = StringHelper.fetchValue("")

    @JvmField
    val sharedStringThree = StringHelper.fetchValue("")

    fun preloadPoster4RecommendGame() {
        val config = AppManager.getInstance().getGameEntryConfig()
        val urls = config?.gameList ?: emptyList()
        urls.forEach { url ->
            Glide.with(AdSdk.getApplication()).load(url.pictureUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL).preload()
        }
        GlobalScope.launch {
            var mApplication = AdSdk.getApplication()
            val result1 = LottieCompositionFactory.fromUrlSync(mApplication, StringHelper.fetchValue(""))
            if (result1.value != null) {
                AppLogger.record(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
            } else if (result1.exception != null) {
                EventReporter.track(StringHelper.fetchValue("") + result1.exception?.message)
            }

            val result2 = LottieCompositionFactory.fromUrlSync(mApplication, StringHelper.fetchValue(""))
            if (result2.value != null) {
                AppLogger.record(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
            } else if (result2.exception != null) {
                EventReporter.track(StringHelper.fetchValue("") + result2.exception?.message)
            }

            val result3 = LottieCompositionFactory.fromUrlSync(mApplication, StringHelper.fetchValue(""))
            if (result3.value != null) {
                AppLogger.record(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
            } else if (result3.exception != null) {
                EventReporter.track(StringHelper.fetchValue("") + result3.exception?.message)
            }
        }
    }
}
