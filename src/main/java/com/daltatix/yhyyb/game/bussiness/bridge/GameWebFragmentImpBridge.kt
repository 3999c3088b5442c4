/*
 * Implements IBridgeInterface with no behaviour: every method ignores its JSONObject argument and
 * holds no state, so calls may come in any order and have no effect. Methods that take an
 * EventListener return without calling it, so a caller waiting on a callback gets no reply.
 * Methods that return a value return a fixed constant (false, an empty string or 0) whatever the
 * input is.
 */
package com.daltatix.yhyyb.game.bussiness.bridge

import com.talratra.guang.adsource.mediatomsource.EventListener
import org.json.JSONObject

/**
 * Bridge implementation whose methods do nothing and return default values.
 */
class GameWebFragmentImpBridge : IBridgeInterface {
    /**
     * Returns at once without calling listener. Code that waits for this callback before
     * continuing will stay pending. The same holds for every other method here that takes an
     * EventListener.
     */
    override fun postHttp(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    override fun getHttp(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    /**
     * Ignores the object passed in and stores nothing. A later call on this class cannot observe
     * the value.
     */
    override fun setH5Version(jsonObject: JSONObject) {
    }

    override fun launchH5Page(jsonObject: JSONObject) {
    }

    override fun getSystemConfig(
        jsonObject: JSONObject,
        listener: EventListener
    ) {
    }

    override fun getProductConfig(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    override fun getUserInfo(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    override fun getCommonFilter(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    override fun getUserCoin(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    override fun modifyUserCoin(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    override fun getReward(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    override fun syncTask(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    override fun syncTaskBegin(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    override fun syncStageEnter(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    override fun syncStageLeave(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    override fun handleEvent(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    /**
     * Returns false for any argument, so callers see the same answer whether or not the app is
     * installed.
     */
    override fun isAliPayInstall(jsonObject: JSONObject): Boolean {
        return false
    }

    override fun isWechatInstall(jsonObject: JSONObject): Boolean {
        return false
    }

    /**
     * Neither loads anything nor calls listener. Callers that expect a success or failure callback
     * receive neither.
     */
    override fun loadAd(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    /**
     * Overloads preloadAd. Kotlin picks this version when a listener is passed and the
     * JSONObject-only version otherwise, and both do nothing.
     */
    override fun preloadAd(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    override fun showAd(jsonObject: JSONObject) {
    }

    override fun loadBidAd(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    /**
     * Single-argument overload of preloadAd, taking no listener; it also returns without doing
     * anything.
     */
    override fun preloadAd(jsonObject: JSONObject) {
    }

    override fun preloadBidAd(jsonObject: JSONObject) {
    }

    override fun configPush(jsonObject: JSONObject) {
    }

    override fun triggerBehavior(jsonObject: JSONObject) {
    }

    /**
     * Makes no binding and never reports a result through listener. Likewise, the isWechatBind
     * check gets no reply.
     */
    override fun bindWechat(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    override fun bindAliPay(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    /**
     * Returns false for any input, so a caller branching on this result always takes its false
     * path.
     */
    override fun isAdShield(jsonObject: JSONObject): Boolean {
        return false
    }

    /**
     * Makes no withdrawal and returns without calling listener, so no success or failure result
     * arrives.
     */
    override fun withdraw(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    override fun isWechatBind(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    override fun isAliPayBind(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    override fun launchPrivacyPolicy(jsonObject: JSONObject) {
    }

    override fun launchUserProtocol(jsonObject: JSONObject) {
    }

    override fun registerPublicProperties(jsonObject: JSONObject) {
    }

    override fun launchFeedbackPage(jsonObject: JSONObject) {
    }

    /**
     * Returns a constant empty string rather than reading anything from jsonObject.
     */
    override fun getHost(jsonObject: JSONObject): String {
        return ""
    }

    override fun checkAntiAddictionPage(
        jsonObject: JSONObject,
        listener: EventListener
    ) {
    }

    override fun canFreeVideoAd(
        jsonObject: JSONObject,
        listener: EventListener
    ) {
    }

    override fun displayVideoAd(
        jsonObject: JSONObject,
        listener: EventListener
    ) {
    }

    override fun canFreeBannerAd(
        jsonObject: JSONObject,
        listener: EventListener
    ) {
    }

    override fun showAdView(jsonObject: JSONObject) {
    }

    override fun hideAdView(jsonObject: JSONObject) {
    }

    override fun loadAdView(
        jsonObject: JSONObject,
        listener: EventListener
    ) {
    }

    override fun canFreeInsertAd(
        jsonObject: JSONObject,
        listener: EventListener
    ) {
    }

    /**
     * Returns an empty string for any input. The other String-returning methods here do the same.
     */
    override fun gameDetailInfo(jsonObject: JSONObject): String {
        return ""
    }

    override fun downloadApp(
        jsonObject: JSONObject,
        listener: EventListener
    ) {
    }

    override fun exitPage(jsonObject: JSONObject) {
    }

    override fun getScreenResolution(jsonObject: JSONObject): String {
        return ""
    }

    override fun logout(jsonObject: JSONObject) {
    }

    override fun reload(jsonObject: JSONObject) {
    }

    override fun takeOverBackpressed(jsonObject: JSONObject) {
    }

    /**
     * Returns an empty string in all cases. Because saveSpData below stores nothing, a saveSpData
     * call followed by getSpData on the same object still yields the empty string.
     */
    override fun getSpData(jsonObject: JSONObject): String {
        return ""
    }

    /**
     * Keeps nothing, so removeSpData and clearSpData after it have nothing to act on.
     */
    override fun saveSpData(jsonObject: JSONObject) {
    }

    override fun removeSpData(jsonObject: JSONObject) {
    }

    override fun clearSpData(jsonObject: JSONObject) {
    }

    override fun toast(jsonObject: JSONObject) {
    }

    override fun backupUserData(jsonObject: JSONObject) {
    }

    /**
     * Returns without calling listener, so a query for backup data never produces a result.
     */
    override fun queryBackupData(
        jsonObject: JSONObject,
        listener: EventListener
    ) {
    }

    override fun showDaoliangPage(jsonObject: JSONObject) {
    }

    override fun showNoNetworkDialog(jsonObject: JSONObject) {
    }

    override fun launchSdkSettingPage(jsonObject: JSONObject) {
    }

    override fun finishGameLaunch(jsonObject: JSONObject) {
    }

    override fun getPheadString(jsonObject: JSONObject): String {
        return ""
    }

    /**
     * Returns false for every argument. isDebug and isPrivacyAgree below return false the same
     * way.
     */
    override fun isTest(jsonObject: JSONObject): Boolean {
        return false
    }

    override fun isDebug(jsonObject: JSONObject): Boolean {
        return false
    }

    /**
     * Always false. A caller that gates features on this value treats privacy consent as not
     * given.
     */
    override fun isPrivacyAgree(jsonObject: JSONObject): Boolean {
        return false
    }

    override fun setUserAgeVideoType(jsonObject: JSONObject) {
    }

    override fun setUserGenderVideoType(jsonObject: JSONObject) {
    }

    /**
     * Registers nothing. Listener is not kept, so it is never called later from any of the video
     * methods below.
     */
    override fun setVideoQuestionListener(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    override fun showVideoView(jsonObject: JSONObject) {
    }

    override fun hideVideoView(jsonObject: JSONObject) {
    }

    override fun pauseVideo(jsonObject: JSONObject) {
    }

    override fun resumeVideo(jsonObject: JSONObject) {
    }

    override fun playNextVideo(jsonObject: JSONObject) {
    }

    override fun playLastVideo(jsonObject: JSONObject) {
    }

    override fun reportAnswer(jsonObject: JSONObject) {
    }

    /**
     * Returns an empty string for every call instead of a network state.
     */
    override fun getNetworkState(jsonObject: JSONObject): String {
        return ""
    }

    override fun logcat(jsonObject: JSONObject) {
    }

    override fun track(jsonObject: JSONObject) {
    }

    override fun onGameBegin(jsonObject: JSONObject) {
    }

    override fun copyToClipboard(jsonObject: JSONObject) {
    }

    override fun getClipboardText(jsonObject: JSONObject): String {
        return ""
    }

    override fun getDeviceId(jsonObject: JSONObject): String {
        return ""
    }

    /**
     * Returns 0 for any input, so a conversion of 16 units yields 0 pixels. Layout maths that
     * scales by this result ends up at zero.
     */
    override fun spToPx(jsonObject: JSONObject): Int {
        return 0
    }

    /**
     * Returns 0, so offsets built from it add no space for the status bar. getNotchHeight below
     * behaves the same way.
     */
    override fun getStatusBarHeight(jsonObject: JSONObject): Int {
        return 0
    }

    override fun getNotchHeight(jsonObject: JSONObject): Int {
        return 0
    }

    override fun getDailyTask(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    override fun getWithdrawRecord(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    override fun getWithdrawHomeInfo(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    /**
     * Like spToPx, this returns 0 whatever value jsonObject carries.
     */
    override fun dpToPx(jsonObject: JSONObject): Int {
        return 0
    }

    override fun vibrator(jsonObject: JSONObject) {
    }

    override fun webScreenCheckUpload(jsonObject: JSONObject) {

    }

    /**
     * Performs nothing and never calls listener. The ingot and lottery withdraw methods below
     * follow the same empty pattern.
     */
    override fun withdrawAll(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    override fun openWanzhuanWithdraw(jsonObject: JSONObject) {

    }

    override fun getIngotWithdrawHomeInfo(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    override fun ingotWithdraw(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    override fun uploadGameAction(jsonObject: JSONObject) {

    }

    override fun getCourtyardBuildInfo(
        params: JSONObject,
        listener: EventListener
    ) {
    }

    override fun speedPassRecordFinish(jsonObject: JSONObject) {
    }

    /**
     * Downloads nothing and gives listener no progress, completion or error callback.
     */
    override fun downloadFile(
        params: JSONObject,
        listener: EventListener
    ) {

    }

    override fun getLotteryWithdrawInfo(
        params: JSONObject,
        listener: EventListener
    ) {

    }

    override fun getAchievementTask(
        params: JSONObject,
        listener: EventListener
    ) {

    }
    override fun getCpBallIndex(
        params: JSONObject,
        listener: EventListener
    ) {

    }

    override fun getCpBallAction(
        params: JSONObject,
        listener: EventListener
    ){

    }
    /**
     * Returns without calling listener, like every other listener-taking method in the class.
     */
    override fun getGameHomeInfo(
        params: JSONObject,
        listener: EventListener
    ) {

    }
}
