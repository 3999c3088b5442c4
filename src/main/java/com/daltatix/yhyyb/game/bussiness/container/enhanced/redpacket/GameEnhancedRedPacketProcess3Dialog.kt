package com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket

import android.annotation.SuppressLint
import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.ad.OnceVideoAdSupport
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessDialogEnhancedRedpacketProcess3Binding
import com.talratra.guang.adsource.mediatomsource.AdError2
import com.talratra.guang.adsource.mediatomsource.AdHelper
import com.talratra.guang.adsource.mediatomsource.AdInfo2
import com.talratra.guang.adsource.mediatomsource.AdResponse
import com.talratra.guang.adsource.mediatomsource.DialogCallback
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameRedPacketController
import com.talratra.guang.adsource.mediatomsource.GameTaskReward
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.MediaSourceApi
import com.talratra.guang.adsource.mediatomsource.Popups
import com.talratra.guang.adsource.mediatomsource.RewardConfig
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.dispatchLoadTips
import com.talratra.guang.adsource.mediatomsource.getGameDialogController
import com.talratra.guang.adsource.mediatomsource.getOrCreateGameRedPacketController
import org.json.JSONObject

@SuppressLint("ViewConstructor")
class GameEnhancedRedPacketProcess3Dialog(
    context: Context,
    private val gameRequest: MediaAdSource,
    private val curGameTaskReward: GameTaskReward,
    private val callback: GameRedPacketCallback,
) : FullScreenPopupView(context) {

    private var binding: WanGameBusinessDialogEnhancedRedpacketProcess3Binding? = null

    interface GameRedPacketCallback : DialogCallback {

        fun isAllowed(): Boolean

        fun onRewardReceived(data: RewardConfig.Money?)
    }

    companion object {

        fun show(
            context: Context,
            request: MediaAdSource,
            rewardTask: GameTaskReward,
            callback: GameRedPacketCallback,
        ) {
            val dialog = GameEnhancedRedPacketProcess3Dialog(
                context = context, curGameTaskReward = rewardTask, callback = callback,
                gameRequest = request
            )
            Popups.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .shadowBgColor(Color.parseColor(StringHelper.fetchValue("")))
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(dialog)
                .show()
        }

    }

    private fun loadVideoAd4LuckyReward() {
        val activity = (context as? Activity) ?: return
        val spaceId = StringHelper.fetchValue("")

        val support = object : OnceVideoAdSupport(5000) {
            override fun onAdClosed(responseBean: AdResponse?, hasReward: Boolean) {
                if (!hasReward) {
                    context.dispatchLoadTips(
                        StringHelper.fetchValue("")
                    )
                } else {
                    dismiss()
                }
            }

            override fun onRewardGranted(response: AdResponse?, success: Boolean) {
                super.onRewardGranted(response, success)
                response?.let { adResponse ->
                    if (success) {
                        gRController?.log(
                            StringHelper.fetchValue("") +
                                    "${adResponse.requestId}"
                        )
                        MediaSourceApi.requestAdReward(
                            sourceKey = gameRequest.sourceKey,
                            adResponse,
                            curGameTaskReward.rewardInfo?.detail?.recordId ?: -1,
                            object : MediaSourceApi.ResultCallback<RewardConfig> {
                                override fun onResult(
                                    isSuccess: Boolean,
                                    data: RewardConfig?,
                                    errorCode: String?,
                                    errorMessage: String?
                                ) {
                                    if (isSuccess && data != null) {
                                        callback.onRewardReceived(data.amount2)

                                        val param = JSONObject()
                                        param.put(
                                            StringHelper.fetchValue(""),
                                            StringHelper.fetchValue("")
                                        )
                                        param.put(
                                            StringHelper.fetchValue(""),
                                            StringHelper.fetchValue("")
                                        )
                                        param.put(
                                            StringHelper.fetchValue(""),
                                            data.amount2?.amount ?: 0
                                        )
                                        param.put(
                                            StringHelper.fetchValue(""),
                                            gameRequest.sourceKey
                                        )
                                        param.put(
                                            StringHelper.fetchValue(""),
                                            gameRequest.sourceType
                                        )
                                        EventReporter.send(
                                            StringHelper.fetchValue(""),
                                            param
                                        )
                                    } else {
                                        gRController?.log(
                                            StringHelper.fetchValue("") +
                                                    "${adResponse.requestId}"
                                        )
                                    }

                                }
                            })
                    } else {
                        gRController?.log(
                            StringHelper.fetchValue("") +
                                    "${adResponse.requestId}"
                        )
                    }
                } ?: run {
                    gRController?.log(
                        StringHelper.fetchValue("")
                    )
                }
            }

            override fun onAdLoadFailed(errorMessage: String?) {
                gRController?.log(
                    StringHelper.fetchValue("") +
                            (errorMessage ?: "")
                )
                AdHelper.hideLoading()
                context.dispatchLoadTips(
                    StringHelper.fetchValue("")
                )
            }

            override fun onAdShowFailed(adInfoBean: AdInfo2?, error: AdError2?) {
                super.onAdShowFailed(adInfoBean, error)
                gRController?.log(
                    StringHelper.fetchValue("") + "${error?.code} ${error?.message}"
                )
                AdHelper.hideLoading()
                context.dispatchLoadTips(
                    StringHelper.fetchValue("")
                )
            }

            override fun onTimeOut() {
                super.onTimeOut()
                gRController?.log(
                    StringHelper.fetchValue("")
                )
                AdHelper.hideLoading()
                context.dispatchLoadTips(
                    StringHelper.fetchValue("")
                )
            }

            override fun onAdReady() {
                gRController?.log(
                    StringHelper.fetchValue("")
                )
                showAd(activity, spaceId)
            }

            override fun onAdDisplayed(adInfoBean: AdInfo2) {
                AdHelper.hideLoading()
            }

            override fun shouldShowVipCover(): Boolean {
                return !callback.isAllowed()
            }

        }
        // 加载期间显示等待框，结果回调中关闭
        AdHelper.showLoading()
        support.loadAdView(
            activity,
            spaceId,
            gameRequest.sourceKey,
            gameRequest.sourceType
        )
    }

    private val gRController: GameRedPacketController?
        get() = getOrCreateGameRedPacketController(context.toString())

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        callback.onDismiss()
    }

    override fun doAfterShow() {
        super.doAfterShow()
        getGameDialogController(context.toString())?.onDialogShown()

        val param = JSONObject()
        param.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
        param.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
        param.put(
            StringHelper.fetchValue(""),
            curGameTaskReward.rewardInfo?.amount ?: 0.0
        )
        param.put(
            StringHelper.fetchValue(""),
            curGameTaskReward.rewardType
        )
        param.put(
            StringHelper.fetchValue(""),
            gameRequest.sourceKey
        )
        param.put(
            StringHelper.fetchValue(""),
            gameRequest.sourceType
        )
        EventReporter.send(StringHelper.fetchValue(""), param)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.wan_game_business_dialog_enhanced_redpacket_process_3
    }

    override fun getMaxHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun onCreate() {
        super.onCreate()
        val binding = WanGameBusinessDialogEnhancedRedpacketProcess3Binding.bind(contentView)
        this.binding = binding
        binding.cashReceiveItem.run {
            setPicture(StringHelper.fetchValue(""))
            setTitle(
                '+'.toString() + "${curGameTaskReward.rewardInfo?.detail?.cashAmount ?: 0}" + '元'.toString()
            )
            setSubTitle(StringHelper.fetchValue(""))
            showHighest()
        }
        ClickUtils.applySingleDebouncing(binding.ivRequestBtn) {
            loadVideoAd4LuckyReward()

            val param = JSONObject()
            param.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
            param.put(
                StringHelper.fetchValue(""),
                StringHelper.fetchValue("")
            )
            param.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
            param.put(
                StringHelper.fetchValue(""),
                curGameTaskReward.rewardInfo?.amount ?: 0.0
            )
            param.put(
                StringHelper.fetchValue(""),
                curGameTaskReward.rewardType
            )
            param.put(
                StringHelper.fetchValue(""),
                gameRequest.sourceKey
            )
            param.put(
                StringHelper.fetchValue(""),
                gameRequest.sourceType
            )
            EventReporter.send(StringHelper.fetchValue(""), param)
        }
        SpanUtils.with(binding.tvGiveUp).append(StringHelper.fetchValue(""))
            .setUnderline().create()
        ClickUtils.applySingleDebouncing(binding.tvGiveUp) {
            callback.onCancel()
            dismiss()
        }

        binding.ivRequestBtn.visibility = View.INVISIBLE
        binding.ivRequestAd.visibility = View.INVISIBLE
        binding.tvRequestBtn.visibility = View.INVISIBLE
        binding.tvGiveUp.visibility = View.INVISIBLE

        // lottie相关，动画替换文本
        binding.lottieAnimView.addValueCallback(
            KeyPath(StringHelper.fetchValue("")), LottieProperty.TEXT
        ) {
            StringHelper.fetchValue("")
        }

        binding.lottieAnimView.addValueCallback(
            KeyPath(StringHelper.fetchValue("")), LottieProperty.TEXT
        ) {
            StringHelper.fetchValue("")
        }

        binding.lottieAnimView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                binding.ivRequestBtn.visibility = View.VISIBLE
                binding.ivRequestAd.visibility = View.VISIBLE
                binding.tvRequestBtn.visibility = View.VISIBLE
                binding.tvGiveUp.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        binding.lottieAnimView.playAnimation()
    }
}
