/*
 * Decides which single popup the home screen shows on cold start, on resume and on hot start, by
 * running a fixed order of checks inside a main-thread coroutine scope and handing the first hit
 * to a ResultCallback as a PopState. Each check wraps an asynchronous AdQueryService or
 * AdRewardManager call in suspendCoroutine, so the chain reads top to bottom, and a null result
 * lets the next check run. Clipboard text read at cold start feeds both an invite-binding job
 * launched alongside the chain and a check that decrypts a clipboard link into a last-game popup.
 * A welfare-info request registered at every start reports a SpeedPassPop on its own, so one start
 * can call the callback more than once. The second half turns AdRewardManager callbacks into
 * suspend functions through small private ResultCallback classes, several of which need the
 * HomeActivity constructor.
 */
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
import androidx.lifecycle.lifecycleScope
import com.talratra.guang.adsource.mediatomsource.ProductItem
import kotlin.coroutines.Continuation
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The no-arg primary constructor is enough for the scope-based flows (onColdStart with a callback,
 * onHomeActResume, onHotStart with a callback); reading the lateinit activity without the
 * secondary constructor throws UninitializedPropertyAccessException.
 */
class HomePopHelper() {

    // 以 HomeActivity 构造时才有（onColdStart(String)/onHotStart(String)/fetchGameGuidePop/removePendingToken 用）
    private lateinit var activity: HomeActivity

    /**
     * Chains to the primary constructor first, so scope, the last-URL fields and rewardManager are
     * initialised before activity is assigned.
     */
    constructor(activity: HomeActivity) : this() {
        this.activity = activity
    }

    /**
     * A null result from a check means "nothing here, try the next one", while NoPop is a real
     * result delivered to the callback; the data subclasses carry the server payload the UI
     * renders, and NoPop, PreloadPop and FastBallPop carry nothing.
     */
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

    /**
     * Not tied to any lifecycle; continuations resumed inside its flows are dispatched back to the
     * main thread, so chain results reach the callback there.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Cancels the scope's Job so later launches never run their bodies; a flow already waiting
     * inside suspendCoroutine is not interrupted, because suspendCoroutine is not cancellable, and
     * only reaching delay stops it.
     */
    fun release() {
        scope.cancel()
    }

    /**
     * Order matters: cold-start entry, last game from clipboard, welfare, preload, speed pass,
     * sign-in, then the guide step, and the first pop found ends the flow with return@launch.
     */
    fun onColdStart(homeInitSwitchTab: String, callback: ResultCallback<PopState>) {
        scope.launch {
            // register SpeedPass callback
            registerSpeedPassCallback(callback)

            // A cancellable suspension point before the clipboard read; a release() during these
            // 20 ms stops the flow here.
            delay(20)
            var clipContent = ""
            try {
                // Any exception leaves clipContent empty, and both clipboard scanners test
                // isNotEmpty before doing anything, so a failed read simply yields no clipboard
                // pop.
                clipContent = WanUtil.getClipboardText(AdSdk.getApplication())
            } catch (e: Exception) {
            }
            // Runs as a sibling coroutine whose outcome is never read, so invite binding neither
            // delays nor changes the popup chain, and it still runs when the tab check below
            // returns early.
            launch {
                scanInviteCodeAndBind(clipContent)
            }
            // Matching any of the three StringHelper values ends the flow before any popup check;
            // the SpeedPass registration and the invite job have already started and still finish.
            if (homeInitSwitchTab == StringHelper.fetchValue("") || homeInitSwitchTab == StringHelper.fetchValue("") || homeInitSwitchTab == StringHelper.fetchValue("")) {
                return@launch
            }
            // cold start entry pop
            val coldStartPop = suspendCoroutine<PopState.ColdStartPop?> { cont ->
                val config = if (!AdRewardManager.getInstance().isAdBlocked()) {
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
            // Logs the entry's game list joined by a configured separator, then delivers the pop
            // and stops every later check.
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

            // welfareCenterPop and each later check return null when their condition fails, which
            // is what lets control fall through to the next block.
            val welfarePop = welfareCenterPop()
            if (welfarePop is PopState.WelfarePop) {
                Logger4.log(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                )
                callback.onResult(true, welfarePop, "", "")
                return@launch
            }

            // Synchronous; see peekPreloadPop.
            val preloadPop = peekPreloadPop()
            if (preloadPop is PopState.PreloadPop) {
                Logger4.log(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                )
                callback.onResult(true, preloadPop, "", "")
                return@launch
            }

            // RecommendPop ends the chain, while RecommendRetainPop is delivered and the chain
            // goes on, so the callback can then get a second pop from sign-in or the guide step.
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

            // Reached after a RecommendRetainPop delivery too, so the callback must cope with
            // several onResult calls in one flow.
            val signInResult = signInPop()
            if (signInResult != null) {
                Logger4.log(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                )
                callback.onResult(true, signInResult, "", "")
                return@launch
            }
            // Last step: it always calls the callback once, even with a null pop, so every flow
            // that gets here ends with a delivery.
            cplGameGuideUI4Callback(callback)
        }
    }


    /**
     * Checks the pops when the home activity resumes.
     */
    fun onHomeActResume(url: String, callback: ResultCallback<PopState>) {
        // A shorter chain than cold start (welfare, speed pass, sign-in, then the guide step) with
        // no cold-start entry, clipboard or preload checks.
        scope.launch {
            // register SpeedPass callback
            registerSpeedPassCallback(callback)

            // The flow runs only while the flag is pending. Checking and clearing happen with no
            // suspension between them on the main thread, so two quick resumes cannot both run the
            // chain for one setting; the SpeedPass registration above still runs on every resume.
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
            // No ordered chain runs on hot start, so the callback hears back only if the
            // welfare-info request succeeds with status one.
            registerSpeedPassCallback(callback)
        }
    }

    /**
     * Hold the last clipboard text each scanner handled for this helper instance, so the same text
     * is ignored on later starts; a new HomePopHelper starts over with both empty.
     */
    private var lastSchemeUrl: String = ""
    private var lastTiktokUrl: String = ""

    /**
     * Speed pass pop
     */
    private suspend fun speedPassPop(): PopState? {
        val newUser = AdRewardManager.getInstance().isNewUser()
        val lastSyncDate = AdRewardManager.getInstance().getLastSyncDate()
        // Formatted with a configured pattern and compared as a string, so lastSyncDate must use
        // the same format for the same-day test to match.
        val todayDate =
            TimeUtils.millis2String(System.currentTimeMillis(), StringHelper.fetchValue(""))
        // Sends true only for a returning user whose last sync date differs from today: newUser
        // false and different dates give !(false || false) = true, while a new user or a same-day
        // sync sends false. Resumes once updateWelfareSign calls back, without reading the four
        // callback arguments.
        return suspendCoroutine { cont ->
            AdQueryService.updateWelfareSign(
                !(newUser || todayDate == lastSyncDate)
            ) { _, _, _, _ ->
                cont.resume(null)
            }
        }
    }

    /**
     * Fire-and-forget: it returns at once, and a SpeedPassPop arrives whenever fetchWelfareInfo
     * succeeds with status one, apart from the ordered chain, so it can come before, between or
     * after chain results. A disabled switch, a failure or another status gives no callback at
     * all.
     */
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
        // With ads disabled it returns null without making any request.
        if (!AdRewardManager.getInstance().isAdEnabled()) {
            return null
        }
        // Suspends until fetchGameWidget answers, then resumes with null whatever pop the callback
        // gets.
        return suspendCoroutine { cont ->
            AdQueryService.fetchGameWidget { pop ->
                cont.resume(null)
            }
        }
    }

    /**
     * Makes no request: it checks only a config switch and the ad-blocked flag, and both must hold
     * to get PreloadPop.
     */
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
        // While the guide has not been dismissed it asks fetchGameRecommend first; when that
        // yields nothing, NoPop is returned if shouldShowDailyCounter() is true, otherwise null.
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

    /**
     * The fast-ball result wins when it exists; otherwise the guide result is delivered as it is,
     * with success true even when it is null, so cb is called exactly once either way.
     */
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
        // A blank stored URL, or one equal to the pending token, returns false without any
        // request.
        val appUrl = PrefUtils.getString(AdSdk.getApplication(), StringHelper.fetchValue(""))
        val token = AdRewardManager.getInstance().getPendingToken()
        if (appUrl.isNullOrBlank() || appUrl == token) {
            return false
        }
        Logger4.log(
            StringHelper.fetchValue(""),
            StringHelper.fetchValue("") + appUrl
        )
        // fetchGameSave gets 2 here and 1 in scanLinkCode; this method resumes false once the
        // request answers.
        return suspendCoroutine { cont ->
            AdQueryService.fetchGameSave(appUrl, 2) { isSuccess, result, error, reason ->
                cont.resume(false)
            }
        }
    }

    /**
     * Takes clipboard text with a configured prefix, removes the first match of a configured
     * pattern, decrypts the rest with WanUtil.aesDecrypt and two configured values, then parses
     * JSON. The save token goes to fetchGameSave only when a configured field equals a configured
     * value and the nested object's type field matches; empty input, a mismatch or a parse failure
     * returns false.
     */
    private suspend fun scanLinkCode(url: String): Boolean {
        if (url.isNotEmpty()) {
            if (url.startsWith(StringHelper.fetchValue("")) && url != lastSchemeUrl) {
                Logger4.log(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("") + url
                )
                // Set before decrypting, so text that fails to decrypt or parse is not tried again
                // on the next start.
                lastSchemeUrl = url
                val secUrl = StringHelper.fetchValue("").toRegex().replaceFirst(url, "")
                val secret = WanUtil.aesDecrypt(
                    secUrl,
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                )
                // JSONObject throws on text that is not a JSON object; that case ends the scan
                // with false.
                val obj = try { JSONObject(secret) } catch (e: Exception) { return false }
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

    /**
     * checkInstallStatus must finish before the clipboard link is scanned, and a true result skips
     * the scan; the Boolean from scanLinkCode is discarded.
     */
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
        // Same prefix, strip, decrypt and JSON steps as scanLinkCode, but it looks up a game
        // detail instead of binding a token, and it returns null on any mismatch.
        if ((clipContent.isNotEmpty())) {
            if (clipContent.startsWith(StringHelper.fetchValue("")) && clipContent != lastTiktokUrl) {
                Logger4.log(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("") + clipContent
                )
                // Recorded before decrypting, so failing text is not scanned again by this
                // instance.
                lastTiktokUrl = clipContent
                val secUrl = StringHelper.fetchValue("").toRegex().replaceFirst(clipContent, "")
                val secret = WanUtil.aesDecrypt(
                    secUrl,
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                )
                val obj = try { JSONObject(secret) } catch (e: Exception) { return null }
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
                            // JSONObject.isNull is true both for a missing key and for JSON null;
                            // either way gid stays empty and the event carries no gid field.
                            if (data.isNull(StringHelper.fetchValue(""))) {
                                gid = ""
                            } else {
                                gid = data.optString(StringHelper.fetchValue(""), "")
                                reportBuilder.putString(StringHelper.fetchValue(""), gid)
                            }
                            // A missing ad id is reported as -1. The event is sent before the gid
                            // test, so it goes out even when gid is empty and the function then
                            // returns null.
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
                            // Resumes with LastGamePop whenever a payload arrives, whatever the
                            // success flag; a null payload yields null and the chain moves on.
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
        // With isSoundEnabled false it makes no request, and null lets the chain continue.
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
        // Banners are requested at most once per formatted day: today's date string equal to the
        // stored last ad date gives null with no request.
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

    /**
     * Read once when the helper is built; the callback classes below call
     * AdRewardManager.getInstance() directly instead.
     */
    private val rewardManager = AdRewardManager.getInstance()

    /**
     * Runs on the activity's lifecycleScope rather than scope, so it stops with the activity's
     * lifecycle; the PopState returned by handleClipData is not passed anywhere.
     */
    fun onColdStart(contentFromClip: String) {
        activity.lifecycleScope.launch {
            handleClipData(contentFromClip)
        }
    }

    /**
     * Same body as onColdStart(String): both just validate the clipboard text.
     */
    fun onHotStart(contentFromClip: String) {
        activity.lifecycleScope.launch {
            handleClipData(contentFromClip)
        }
    }

    /**
     * Turns the Any-typed ResultCallback into a continuation by casting the data to
     * GameRewardBean, so the manager must pass that type or null. A continuation may be resumed
     * only once, so onResult must be called once per request, as for every callback class below.
     */
    private class ValidCallback(private val cont: Continuation<PopState?>) : ResultCallback<Any> {
        override fun onResult(s: Boolean, d: Any?, data: String?, msg: String?) =
            onValidResult(s, d as GameRewardBean?, data, msg)

        /**
         * Only a successful call whose body reports isShown() gives an InviteCodePop; anything
         * else resumes null.
         */
        fun onValidResult(status: Boolean, body: GameRewardBean?, extra: String?, err: String?) {
            if (status && body!!.isShown()) {
                cont.resume(PopState.InviteCodePop(body))
            } else {
                cont.resume(null)
            }
        }
    }

    /**
     * Sends app name, clipboard text and channel code, then suspends until ValidCallback resumes.
     */
    private suspend fun handleClipData(clipData: String): PopState? =
        suspendCoroutine { cont ->
            rewardManager.validGameRewardGood(
                AdSdk.getAppName(),
                clipData,
                AdSdk.getChannelCode(),
                ValidCallback(cont)
            )
        }

    /**
     * Asks for the last game with an empty array as its third argument; the result comes only
     * through LastGameCallback.
     */
    suspend fun fetchLastGameInfo(): PopState? =
        suspendCoroutine { cont ->
            rewardManager.lastGameInfo(
                AdSdk.getAppName(),
                emptyArray(),
                LastGameCallback(cont)
            )
        }

    private class LastGameCallback(private val cont: Continuation<PopState?>) : ResultCallback<Any> {
        override fun onResult(s: Boolean, d: Any?, code: String?, msg: String?) =
            onLastGameResult(s, d as LastGameDetail?, code, msg)

        /**
         * Success with a non-null body gives LastGamePop; otherwise the server message is logged
         * and null is returned.
         */
        fun onLastGameResult(status: Boolean, body: LastGameDetail?, code: String?, msg: String?) {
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
     * The activity parameter is a String that shadows the HomeActivity property here, so this
     * method works without the activity constructor.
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
    ) : ResultCallback<Any> {
        override fun onResult(s: Boolean, d: Any?, data: String?, msg: String?) =
            onCheckResult(s, d as GameActivityBean2?, data, msg)

        /**
         * showDirectly true always gives RecommendPop. Otherwise it is RecommendPop when activity
         * differs from code and RecommendRetainPop when they match: showDirectly false with
         * activity "x" and code "x" gives RecommendRetainPop, which the start flows deliver
         * without ending the chain.
         */
        fun onCheckResult(status: Boolean, body: GameActivityBean2?, extra: String?, err: String?) {
            if (status && body!!.isShown) {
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

    /**
     * tag is passed twice, as the second and the fourth argument of activityValidityCheck.
     */
    suspend fun fetchWelfareValidity(welfare: String, tag: String): PopState? =
        suspendCoroutine { cont ->
            rewardManager.activityValidityCheck(
                welfare, tag,
                AdSdk.getAppName(),
                tag,
                ValidityCallback(cont)
            )
        }

    private class ValidityCallback(private val cont: Continuation<PopState?>) : ResultCallback<Any> {
        override fun onResult(s: Boolean, d: Any?, code: String?, msg: String?) =
            onValidityResult(s, d as WelfareCardBean?, code, msg)

        /**
         * All three conditions must hold: success, a non-null body and isValid(); otherwise null.
         */
        fun onValidityResult(status: Boolean, body: WelfareCardBean?, code: String?, msg: String?) {
            if (status && body != null && body.isValid()) {
                cont.resume(PopState.WelfarePop(body))
            } else {
                cont.resume(null)
            }
        }
    }

    /**
     * With flag false it resumes at once with null and sends no request.
     */
    suspend fun fetchGameGuideFromFlag(flag: Boolean): PopState.FastBallPop? =
        suspendCoroutine { cont ->
            if (flag) {
                rewardManager.recallGame(
                    AdSdk.getAppName(),
                    AdSdk.getChannelCode(),
                    FastBall(cont)
                )
            } else {
                cont.resume(null)
            }
        }

    private class FastBall(private val cont: Continuation<PopState.FastBallPop?>) : ResultCallback<Any> {
        override fun onResult(s: Boolean, d: Any?, code: String?, msg: String?) =
            onFlagResult(s, d as Boolean?, code, msg)

        /**
         * FastBallPop only when the call succeeds and the data Boolean is true.
         */
        fun onFlagResult(status: Boolean, body: Boolean?, code: String?, msg: String?) {
            if (status && body!!) {
                cont.resume(PopState.FastBallPop)
            } else {
                cont.resume(null)
            }
        }
    }

    /**
     * Passes the HomeActivity to recallList, so it needs the activity constructor.
     */
    suspend fun fetchGameGuidePop(): PopState.GameGuidePop? =
        suspendCoroutine { cont ->
            rewardManager.recallList(
                AdSdk.getAppName(), "",
                activity,
                FastGame(cont)
            )
        }

    private class FastGame(private val cont: Continuation<PopState.GameGuidePop?>) : ResultCallback<Any> {
        override fun onResult(s: Boolean, d: Any?, code: String?, msg: String?) =
            onFetchResult(s, d as ProductListModel?, code, msg)

        /**
         * Success with an empty productList resumes null without any tracking; only a failure or a
         * null body tracks an event carrying the server message.
         */
        fun onFetchResult(status: Boolean, body: ProductListModel?, code: String?, msg: String?) {
            if (status && body != null) {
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
        // With no pending token it returns false and makes no request; the device id is read from
        // the activity, so the activity constructor is needed.
        val token = rewardManager.pendingToken ?: return false
        return suspendCoroutine { cont ->
            rewardManager.removeToken(
                AdSdk.getAppName(),
                token,
                AdSdk.getDeviceId(activity),
                AdSdk.getChannelCode(),
                RemoveKeyCallback(token, cont)
            )
        }
    }

    private class RemoveKeyCallback(
        private val key: String,
        private val cont: Continuation<Boolean>
    ) : ResultCallback<Any> {
        override fun onResult(s: Boolean, d: Any?, code: String?, msg: String?) =
            onRemoveResult(s, d as Boolean?, code, msg)

        /**
         * Tracks failures with the key and message, then saves the key as the pending token on
         * success and failure alike, and resumes with the status flag; the data Boolean is not
         * read.
         */
        fun onRemoveResult(status: Boolean, body: Boolean?, code: String?, msg: String?) {
            if (!status) {
                EventReporter.track(
                    StringDecoder.decode("06ueVkhS2ruP07ig0rCJ27e43piB0Ji4") + key +
                        StringDecoder.decode("2Yu604W/1Y6p05ms0pyI2oGd2Yus") + msg
                )
            }
            AdRewardManager.getInstance().savePendingToken(key)
            cont.resume(status)
        }
    }

    private class LogResultCallback(
        private val key: String,
        private val cont: Continuation<Boolean>
    ) : ResultCallback<Any> {
        override fun onResult(s: Boolean, d: Any?, code: String?, msg: String?) =
            onLogResult(s, d as Boolean?, code, msg)

        /**
         * Same shape as RemoveKeyCallback, but it only tracks failures and resumes with the
         * status; it does not save the key.
         */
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
     * Maps a ProductItem to its productName in the form a joinToString transform takes.
     */
    private object ProductNameSelector : Function1<ProductItem, CharSequence> {
        override fun invoke(it: ProductItem): CharSequence =
            it.productName
    }
}
