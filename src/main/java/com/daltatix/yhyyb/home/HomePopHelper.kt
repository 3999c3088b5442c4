package com.daltatix.yhyyb.home

import androidx.lifecycle.lifecycleScope
import com.daltatix.yhyyb.bean.LastGameDetail
import com.talratra.guang.adsource.mediatomsource.AdRewardManager
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameActivityBean2
import com.talratra.guang.adsource.mediatomsource.GameRewardBean
import com.talratra.guang.adsource.mediatomsource.Logger4
import com.talratra.guang.adsource.mediatomsource.ProductItem
import com.talratra.guang.adsource.mediatomsource.ProductListModel
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import com.talratra.guang.adsource.mediatomsource.WelfareCardBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class HomePopHelper(private val activity: HomeActivity) {
    private val rewardManager = AdRewardManager.getInstance()

    /**
     * Both start paths launch the same clip check, and the PopState it returns is dropped here, so
     * neither start path shows a pop from it.
     */
    fun onColdStart(contentFromClip: String) {
        // The lifecycleScope ties the launch to the activity; if the activity is destroyed before
        // the callback arrives, the coroutine is cancelled.
        activity.lifecycleScope.launch {
            handleClipData(contentFromClip)
        }
    }

    fun onHotStart(contentFromClip: String) {
        activity.lifecycleScope.launch {
            handleClipData(contentFromClip)
        }
    }

    /**
     * Each callback wraps a one-shot Continuation; a ResultCallback instance must call onResult at
     * most once, because a second resume throws IllegalStateException.
     */
    private class ValidCallback(private val cont: Continuation<PopState?>) : ResultCallback {
        override fun onResult(s: Boolean, d: Any?, data: String?, msg: String?) =
            onValidResult(s, d as GameRewardBean?, data, msg)

        fun onValidResult(status: Boolean, body: GameRewardBean?, extra: String?, err: String?) {
            // body is force-unwrapped once status is true, so a successful result with a null
            // payload throws inside the callback rather than resuming with null.
            if (status && body!!.isValid()) {
                cont.resume(PopState.InviteCodePop(body))
            } else {
                cont.resume(null)
            }
        }
    }

    /**
     * Resolves to InviteCodePop only when the reward check succeeds and the returned
     * GameRewardBean is valid, otherwise null.
     */
    private suspend fun handleClipData(clipData: String): PopState? =
        suspendCoroutine { cont ->
            rewardManager.validGameRewardGood(
                AdConstants.K.APP_NAME,
                clipData,
                enumValueOf<AdTracker.OriginalInfoVo>(AdConstants.K.PREFS).adId,
                ValidCallback(cont)
            )
        }

    suspend fun fetchLastGameInfo(): PopState? =
        suspendCoroutine { cont ->
            rewardManager.lastGameInfo(
                AdConstants.K.APP_NAME,
                emptyArray(),
                LastGameCallback(cont)
            )
        }

    private class LastGameCallback(private val cont: Continuation<PopState?>) : ResultCallback {
        override fun onResult(s: Boolean, d: Any?, code: String?, msg: String) =
            onLastGameResult(s, d as LastGameDetail?, code, msg)

        fun onLastGameResult(status: Boolean, body: LastGameDetail?, code: String?, msg: String) {
            if (status && body != null) {
                cont.resume(PopState.LastGamePop(body))
            } else {
                Logger4.log(
                    StringDecoder.decode("YVZY"),
                    StringDecoder.decode("WlZFQ39YX1B8U0NXXlQZVFRRWlJSDRg=") + msg
                )
                cont.resume(null)
            }
        }
    }

    /**
     * The activity parameter shadows the HomeActivity property inside this function, so the string
     * is what gets passed to adActivity2.
     */
    suspend fun fetchRecommend(showDirectly: Boolean, activity: String, code: String): PopState? =
        suspendCoroutine { cont ->
            rewardManager.adActivity2(
                activity,
                code,
                CheckCallback(showDirectly, cont, activity, code)
            )
        }

    private class CheckCallback(
        private val showDirectly: Boolean,
        private val cont: Continuation<PopState?>,
        private val activity: String,
        private val code: String
    ) : ResultCallback {
        override fun onResult(s: Boolean, d: Any?, data: String?, msg: String?) =
            onCheckResult(s, d as GameActivityBean2?, data, msg)

        fun onCheckResult(status: Boolean, body: GameActivityBean2?, extra: String?, err: String?) {
            // Same as above: a true status with a null GameActivityBean2 throws before any branch
            // runs.
            if (status && body!!.isShown()) {
                // The retain variant is chosen only when showDirectly is false and activity equals
                // code; every other shown case gets the plain recommend pop.
                if (showDirectly) {
                    cont.resume(PopState.RecommendPop(body))
                } else if (activity != code) {
                    cont.resume(PopState.RecommendPop(body))
                } else {
                    cont.resume(PopState.RecommendRetainPop(body))
                }
            } else {
                cont.resume(null)
            }
        }
    }

    suspend fun fetchWelfareValidity(welfare: String, tag: String): PopState? =
        suspendCoroutine { cont ->
            rewardManager.activityValidityCheck(
                welfare, tag,
                AdConstants.K.APP_NAME,
                tag,
                ValidityCallback(cont)
            )
        }

    private class ValidityCallback(private val cont: Continuation<PopState?>) : ResultCallback {
        override fun onResult(s: Boolean, d: Any?, code: String?, msg: String?) =
            onValidityResult(s, d as WelfareCardBean?, code, msg)

        fun onValidityResult(status: Boolean, body: WelfareCardBean?, code: String?, msg: String?) {
            // Unlike the other callbacks, a null body is checked here, so a successful call
            // without a payload resumes with null instead of throwing.
            if (status && body != null && body.isValid()) {
                cont.resume(PopState.WelfarePop(body))
            } else {
                cont.resume(null)
            }
        }
    }

    suspend fun fetchGameGuideFromFlag(flag: Boolean): PopState.FastBallPop? =
        suspendCoroutine { cont ->
            if (flag) {
                rewardManager.recallGame(
                    AdConstants.K.APP_NAME,
                    enumValueOf<AdTracker.OriginalInfoVo>(AdConstants.K.PREFS).adId,
                    FastBall(cont)
                )
            } else {
                cont.resume(null)
            }
        }

    private class FastBall(private val cont: Continuation<PopState.FastBallPop?>) : ResultCallback {
        override fun onResult(s: Boolean, d: Any?, code: String?, msg: String?) =
            onFlagResult(s, d as Boolean?, code, msg)

        fun onFlagResult(status: Boolean, body: Boolean?, code: String?, msg: String?) {
            // A true status with a null Boolean throws; a false payload resumes with null, the
            // same as a failed call.
            if (status && body!!) {
                cont.resume(PopState.FastBallPop)
            } else {
                cont.resume(null)
            }
        }
    }

    /**
     * Here activity refers to the HomeActivity property, which is passed to recallList.
     */
    suspend fun fetchGameGuidePop(): PopState.GameGuidePop? =
        suspendCoroutine { cont ->
            rewardManager.recallList(
                AdConstants.K.APP_NAME, "",
                activity,
                FastGame(cont)
            )
        }

    private class FastGame(private val cont: Continuation<PopState.GameGuidePop?>) : ResultCallback {
        override fun onResult(s: Boolean, d: Any?, code: String?, msg: String?) =
            onFetchResult(s, d as ProductListModel?, code, msg)

        fun onFetchResult(status: Boolean, body: ProductListModel?, code: String?, msg: String?) {
            if (status && body != null) {
                // A successful but empty product list produces no pop, and, unlike a failed call,
                // it is not reported.
                if (body.productList.isNotEmpty()) {
                    cont.resume(PopState.GameGuidePop(body))
                } else {
                    cont.resume(null)
                }
            } else {
                EventReporter.track(
                    StringDecoder.decode("36u2356414mB07CM04C51o2SVUda0oSs15qE04uP0JKu3Ym00oqw35eO1IS607+h35mR15GJ3oOT2ISj") + msg
                )
                cont.resume(null)
            }
        }
    }

    suspend fun removePendingToken(): Boolean {
        // Returns false without any request when there is no pending token, so an absent token
        // never reaches removeToken.
        val token = rewardManager.pendingToken ?: return false
        return suspendCoroutine { cont ->
            rewardManager.removeToken(
                AdConstants.K.APP_NAME,
                token,
                AdUtils.getDeviceId(activity),
                enumValueOf<AdTracker.OriginalInfoVo>(AdConstants.K.PREFS).adId,
                RemoveKeyCallback(token, cont)
            )
        }
    }

    private class RemoveKeyCallback(
        private val key: String,
        private val cont: Continuation<Boolean>
    ) : ResultCallback {
        override fun onResult(s: Boolean, d: Any?, code: String?, msg: String?) =
            onRemoveResult(s, d as Boolean?, code, msg)

        fun onRemoveResult(status: Boolean, body: Boolean?, code: String?, msg: String?) {
            if (!status) {
                EventReporter.track(
                    StringDecoder.decode("06ueVkhS2ruP07ig0rCJ27e43piB0Ji4") + key +
                        StringDecoder.decode("2Yu604W/1Y6p05ms0pyI2oGd2Yus") + msg
                )
            }
            // The token is saved again after every removal attempt, whether it succeeded or
            // failed; only the status passed to resume tells the caller whether the removal went
            // through.
            AdRewardManager.getInstance().savePendingToken(key)
            cont.resume(status)
        }
    }

    /**
     * Mirrors RemoveKeyCallback but does not save the key again; the resumed value is just the
     * call status.
     */
    private class LogResultCallback(
        private val key: String,
        private val cont: Continuation<Boolean>
    ) : ResultCallback {
        override fun onResult(s: Boolean, d: Any?, code: String?, msg: String?) =
            onLogResult(s, d as Boolean?, code, msg)

        fun onLogResult(status: Boolean, body: Boolean?, code: String?, msg: String?) {
            if (!status) {
                EventReporter.track(
                    StringDecoder.decode("06ue0rGT172/0KqJ04Cz1LyT0Li50rCJ27e43piB0Ji4") + key +
                        StringDecoder.decode("2Yu604W/1Y6p05ms0pyI2oGd2Yus") + msg
                )
            }
            cont.resume(status)
        }
    }

    /**
     * Maps a ProductItem to its productName, suitable as the transform for joinToString.
     */
    private object ProductNameSelector : Function1<ProductItem, CharSequence> {
        override fun invoke(it: ProductItem): CharSequence =
            it.productName
    }
}
