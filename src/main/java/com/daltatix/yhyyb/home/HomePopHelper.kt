package com.daltatix.yhyyb.home

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.daltatix.yhyyb.bean.LastGameDetail
import com.daltatix.yhyyb.utils.WanUtil
import com.talratra.guang.adsource.mediatomsource.AdQueryService
import com.talratra.guang.adsource.mediatomsource.AdRewardManager
import com.talratra.guang.adsource.mediatomsource.ColdStartPopManager
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameEntryConfig
import com.talratra.guang.adsource.mediatomsource.GameRewardBean
import com.talratra.guang.adsource.mediatomsource.GameActivityBean2
import com.talratra.guang.adsource.mediatomsource.HomeResumeFlag
import com.talratra.guang.adsource.mediatomsource.PrefUtils
import com.talratra.guang.adsource.mediatomsource.ProductListModel
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import com.talratra.guang.adsource.mediatomsource.AdSdk
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.ConfigSwitch
import com.talratra.guang.adsource.mediatomsource.WelfareCardBean
import com.talratra.guang.adsource.mediatomsource.WelfareInfo
import com.talratra.guang.adsource.mediatomsource.Logger4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HomePopHelper {

    sealed class PopState {
        object NoPop : PopState()
        data class WelfarePop(val payload: WelfareCardBean) : PopState()
        data class RecommendPop(val payload: GameActivityBean2) : PopState()
        object PreloadPop : PopState()
        data class SpeedPassPop(val payload: WelfareInfo) : PopState()
        data class RecommendRetainPop(val payload: GameActivityBean2) : PopState()
        data class LastGamePop(val payload: LastGameDetail) : PopState()
        data class InviteCodePop(val payload: GameRewardBean) : PopState()

        data class GameGuidePop(val payload: ProductListModel) : PopState()
        data class ColdStartPop(val payload: GameEntryConfig) : PopState()
        object FastBallPop : PopState()
    }

    private val scope = CoroutineScope(Dispatchers.Default)

    fun release() {
        scope.cancel()
    }

    fun onColdStart(homeInitSwitchTab: String, callback: ResultCallback<PopState>) {
        scope.launch {
            // register SpeedPass callback
            registerSpeedPassCallback(callback)

            delay(20)
            var clipContent = ""
            try {
                clipContent = WanUtil.getClipboardText(AdSdk.getApplication())
            } catch (e: Exception) {
            }
            launch {
                scanInviteCodeAndBind(clipContent)
            }
            if (homeInitSwitchTab == StringHelper.fetchValue("") || homeInitSwitchTab == StringHelper.fetchValue("") || homeInitSwitchTab == StringHelper.fetchValue("")) {
                return@launch
            }
            // cold start entry pop
            val coldStartPop = suspendCoroutine<PopState.ColdStartPop?> { cont ->
                val config = if (AdRewardManager.getInstance().isPopupPending()) {
                    ColdStartPopManager.getInstance().getPendingConfig()
                } else {
                    null
                }
                if (config != null && config.hasGames()) {
                    cont.resume(PopState.ColdStartPop(config))
                } else {
                    cont.resume(null)
                }
            }
            if (coldStartPop != null) {
                Logger4.log(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("") +
                        coldStartPop.payload.gameList.joinToString(StringHelper.fetchValue("")) { it.toString() }
                )
                callback.onResult(true, coldStartPop, "", "")
                return@launch
            }
            // last game details
            val lastGamePop = scanTiktokVideoGameInfo(clipContent)
            if (lastGamePop is PopState.LastGamePop) {
                Logger4.log(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("") +
                        lastGamePop.payload.productName
                )
                callback.onResult(true, lastGamePop, "", "")
                return@launch
            }

            val welfarePop = welfareCenterPop()
            if (welfarePop is PopState.WelfarePop) {
                Logger4.log(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                )
                callback.onResult(true, welfarePop, "", "")
                return@launch
            }

            val preloadPop = peekPreloadPop()
            if (preloadPop is PopState.PreloadPop) {
                Logger4.log(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                )
                callback.onResult(true, preloadPop, "", "")
                return@launch
            }

            val speedPass = speedPassPop()
            if (speedPass is PopState.RecommendPop) {
                Logger4.log(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                )
                callback.onResult(true, speedPass, "", "")
                return@launch
            }
            // delivered without stopping the remaining checks
            if (speedPass is PopState.RecommendRetainPop) {

                Logger4.log(
                    StringHelper.fetchValue(""), StringHelper.fetchValue(
                        ""
                    )
                )
                callback.onResult(true, speedPass, "", "")

            }

            val signInResult = signInPop()
            if (signInResult != null) {
                Logger4.log(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                )
                callback.onResult(true, signInResult, "", "")
                return@launch
            }
            cplGameGuideUI4Callback(callback)
        }
    }


    /**
     * Checks the pops when the home activity resumes.
     */
    fun onHomeActResume(url: String, callback: ResultCallback<PopState>) {
        scope.launch {
            // register SpeedPass callback
            registerSpeedPassCallback(callback)

            if (!HomeResumeFlag.getInstance().isPending()) {
                return@launch
            }
            HomeResumeFlag.getInstance().setPending(false)

            val welfarePop = welfareCenterPop()

            if (welfarePop is PopState.WelfarePop) {

                Logger4.log(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                )
                callback.onResult(true, welfarePop, "", "")
                return@launch
            }
            val speedPass = speedPassPop()
            if (speedPass is PopState.RecommendPop) {
                Logger4.log(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                )
                callback.onResult(true, speedPass, "", "")
                return@launch
            }

            // delivered without stopping the remaining checks
            if (speedPass is PopState.RecommendRetainPop) {
                Logger4.log(
                    StringHelper.fetchValue(""), StringHelper.fetchValue(
                        ""
                    )
                )
                callback.onResult(true, speedPass, "", "")

            }

            val signInResult = signInPop()

            if (signInResult != null) {
                Logger4.log(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                )
                callback.onResult(true, signInResult, "", "")
                return@launch
            }

            cplGameGuideUI4Callback(callback)
        }
    }

    fun onHotStart(url: String, callback: ResultCallback<PopState>) {
        scope.launch {
            registerSpeedPassCallback(callback)
        }
    }

    private var lastSchemeUrl: String = ""
    private var lastTiktokUrl: String = ""

    /**
     * Speed pass pop
     */
    private suspend fun speedPassPop(): PopState? {
        val newUser = AdRewardManager.getInstance().isNewUser()
        val lastSyncDate = AdRewardManager.getInstance().getLastSyncDate()
        val todayDate =
            TimeUtils.millis2String(System.currentTimeMillis(), StringHelper.fetchValue(""))
        return suspendCoroutine { cont ->
            AdQueryService.updateWelfareSign(
                !(newUser || todayDate == lastSyncDate)
            ) { _, _, _, _ ->
                cont.resume(null)
            }
        }
    }

    private fun registerSpeedPassCallback(cb: ResultCallback<PopState>) {
        val a = StringHelper.fetchValue("")
        val b = StringHelper.fetchValue("")
        if (!ConfigSwitch.isEnabled(a, b)) {
            return
        }
        AdQueryService.fetchWelfareInfo { isSuccess, payload, error, msg ->
            if (isSuccess && payload != null && payload.isStatusOne()) {
                Logger4.log(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                )
                cb.onResult(true, PopState.SpeedPassPop(payload), "", "")
            }
        }
    }


    /**
     * welfareCenterPop
     */
    private suspend fun welfareCenterPop(): PopState? {
        if (!AdRewardManager.getInstance().isAdEnabled()) {
            return null
        }
        return suspendCoroutine { cont ->
            AdQueryService.fetchGameWidget { pop ->
                cont.resume(null)
            }
        }
    }

    private fun peekPreloadPop(): PopState? {
        val a = StringHelper.fetchValue("")
        val b = StringHelper.fetchValue("")
        if (ConfigSwitch.isEnabled(a, b) && AdRewardManager.getInstance().isAdBlocked()) {
            return PopState.PreloadPop
        }
        return null
    }

    /**
     * Game Guide Pop Switch
     */
    private suspend fun cplGameGuideUI(): PopState? {
        if (!AdRewardManager.getInstance().isGuideDismissed()) {
            val cplGuidePop = suspendCoroutine<PopState.GameGuidePop?> { cont ->
                AdQueryService.fetchGameRecommend { pop ->
                    cont.resume(null)
                }
            }
            if (cplGuidePop != null) {
                return cplGuidePop
            }
        }
        if (AdRewardManager.getInstance().shouldShowDailyCounter()) {
            return PopState.NoPop
        }
        return null
    }

    internal suspend fun cplGameGuideUI4Callback(cb: ResultCallback<PopState>) {
        val fastBallPop = cplFastMakeBall()
        if (fastBallPop != null) {
            Logger4.log(
                StringHelper.fetchValue(""),
                StringHelper.fetchValue("")
            )
            cb.onResult(true, fastBallPop, "", "")
            return
        }
        val cplGameGuidePop = cplGameGuideUI()
        if (cplGameGuidePop is PopState.GameGuidePop) {
            Logger4.log(
                StringHelper.fetchValue(""),
                StringHelper.fetchValue("")
            )
        } else if (cplGameGuidePop is PopState.NoPop) {
            Logger4.log(
                StringHelper.fetchValue(""),
                StringHelper.fetchValue("")
            )
        }
        cb.onResult(true, cplGameGuidePop, "", "")
    }


    private suspend fun checkInstallStatus(): Boolean {
        val appUrl = PrefUtils.getString(AdSdk.getApplication(), StringHelper.fetchValue(""))
        val token = AdRewardManager.getInstance().getPendingToken()
        if (appUrl.isNullOrBlank() || appUrl == token) {
            return false
        }
        Logger4.log(
            StringHelper.fetchValue(""),
            StringHelper.fetchValue("") + appUrl
        )
        return suspendCoroutine { cont ->
            AdQueryService.fetchGameSave(appUrl, 2) { isSuccess, result, error, reason ->
                cont.resume(false)
            }
        }
    }

    private suspend fun scanLinkCode(url: String): Boolean {
        if (url.isNotEmpty()) {
            if (url.startsWith(StringHelper.fetchValue("")) && url != lastSchemeUrl) {
                Logger4.log(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("") + url
                )
                lastSchemeUrl = url
                val secUrl = StringHelper.fetchValue("").toRegex().replaceFirst(url, "")
                val secret = WanUtil.aesDecrypt(
                    secUrl,
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                )
                val obj = JSONObject(secret)
                val reqUrl = obj.optString(StringHelper.fetchValue(""), "")
                val wwwUrl = StringHelper.fetchValue("")
                if (reqUrl == wwwUrl) {
                    val data = obj.optJSONObject(StringHelper.fetchValue(""))
                    if (data != null) {
                        val secType =
                            data.optString(StringHelper.fetchValue(""), "")
                        val nbsq = StringHelper.fetchValue("")
                        if (secType == nbsq) {
                            val saveToken =
                                data.optString(StringHelper.fetchValue(""), "")
                            if (!StringUtils.isEmpty(saveToken)) {
                                Logger4.log(
                                    StringHelper.fetchValue(""),
                                    StringHelper.fetchValue("") + saveToken
                                )
                                return suspendCoroutine { cont ->
                                    AdQueryService.fetchGameSave(
                                        saveToken,
                                        1
                                    ) { isSuccess, result, error, reason ->
                                        cont.resume(false)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    internal suspend fun scanInviteCodeAndBind(clipContent: String) {
        if (checkInstallStatus()) {
            return
        }
        scanLinkCode(clipContent)
    }

    /**
     * scan Tiktok Video Game Info
     */
    internal suspend fun scanTiktokVideoGameInfo(clipContent: String): PopState? {
        if ((clipContent.isNotEmpty())) {
            if (clipContent.startsWith(StringHelper.fetchValue("")) && clipContent != lastTiktokUrl) {
                Logger4.log(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("") + clipContent
                )
                lastTiktokUrl = clipContent
                val secUrl = StringHelper.fetchValue("").toRegex().replaceFirst(clipContent, "")
                val secret = WanUtil.aesDecrypt(
                    secUrl,
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                )
                val obj = JSONObject(secret)
                val reqUrl = obj.optString(StringHelper.fetchValue(""), "")
                val wwwUrl = StringHelper.fetchValue("")
                if (reqUrl == wwwUrl) {
                    val data = obj.optJSONObject(StringHelper.fetchValue(""))
                    val reportBuilder = EventReporter.event(StringHelper.fetchValue(""))
                    if (data != null) {
                        val secType =
                            data.optString(StringHelper.fetchValue(""), "")
                        val nbsq = StringHelper.fetchValue("")
                        if (secType == nbsq) {
                            val gid: String
                            if (data.isNull(StringHelper.fetchValue(""))) {
                                gid = ""
                            } else {
                                gid = data.optString(StringHelper.fetchValue(""), "")
                                reportBuilder.putString(StringHelper.fetchValue(""), gid)
                            }
                            val adUtid = data.optInt(StringHelper.fetchValue(""), -1)
                            val adUrl = data.optString(StringHelper.fetchValue(""), "")
                            reportBuilder.putInt(StringHelper.fetchValue(""), adUtid)
                            reportBuilder.putString(StringHelper.fetchValue(""), adUrl)
                            reportBuilder.send()
                            if (StringUtils.isEmpty(gid)) return null
                            Logger4.log(
                                StringHelper.fetchValue(""),
                                StringHelper.fetchValue("") + gid
                            )
                            return suspendCoroutine { cont ->
                                AdQueryService.fetchLastGameDetail(gid) { isSuccess, payload, error, reason ->
                                    cont.resume(if (payload != null) PopState.LastGamePop(payload) else null)
                                }
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * signInPop
     */
    internal suspend fun signInPop(): PopState? {
        if (!AdRewardManager.getInstance().isSoundEnabled()) return null
        return suspendCoroutine { cont ->
            AdQueryService.fetchGameLive { pop ->
                cont.resume(null)
            }
        }
    }

    /**
     * Showing cplFastMakeBall
     */
    private suspend fun cplFastMakeBall(): PopState? {
        val today = TimeUtils.millis2String(System.currentTimeMillis(), StringHelper.fetchValue(""))
        val lastAdDate = AdRewardManager.getInstance().getLastAdDate()
        return if (today == lastAdDate) {
            null
        } else {
            suspendCoroutine<PopState.FastBallPop?> { cont ->
                AdQueryService.fetchGameBanner { pop ->
                    cont.resume(null)
                }
            }
        }
    }

}
