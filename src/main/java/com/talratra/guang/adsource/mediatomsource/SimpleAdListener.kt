package com.talratra.guang.adsource.mediatomsource

/**
 * ExtAdListener 的适配：无参的展示/关闭/激励回调补上控制器当前的广告信息，其余按需覆盖。
 */
abstract class SimpleAdListener(private val controller: ExtAdController) : ExtAdListener {
    private var rewarded = false

    override fun onAdLoaded() {}

    override fun onAdFailed(msg: String?) {}

    override fun onAdShowed() {
        rewarded = false
        onAdShowed(controller.currentAd)
        onVideoStarted()
    }

    override fun onAdShowFailed(error: AdError?) {}

    override fun onAdClicked() {}

    override fun onAdClosed() {
        onAdClosed(controller.currentAd?.also { it.isRewardVerified = rewarded })
    }

    override fun onRewardFinish() {
        rewarded = true
        onRewardFinish(null)
    }

    override fun onAdExtraReward(rewardInfo: ExtraRewardInfo?) {
        onExtraRewardReceived(rewardInfo)
    }

    override fun onStimulateFail(error: AdError?) {
        onVideoError(error)
    }

    open fun onAdShowed(adInfo: AdInfo2?) {}

    open fun onAdClosed(adInfo: AdInfo2?) {}

    open fun onRewardFinish(rewardInfo: ExtraRewardInfo?) {}

    open fun onExtraRewardReceived(rewardInfo: ExtraRewardInfo?) {}

    open fun onVideoStarted() {}

    open fun onVideoError(error: AdError?) {}
}
