/*
 * Exposes app actions to JavaScript in a WebView through @JavascriptInterface methods: pinning
 * shortcuts and home-screen widgets, querying widget and notification state, opening pages,
 * sharing, showing withdraw dialogs and tracking events. Most methods log their arguments through
 * Logger4, then delegate to a helper, singleton or manager. Methods that need UI first take the
 * top Activity from ActivityUtils; when there is none they return without acting, or return false.
 * The page openers wrap their work in a Runnable passed to AdThreadRunner.post and look up the
 * Activity only when that Runnable runs.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.daltatix.yhyyb.embedded_game.notification.GameForegroundService;
import com.daltatix.yhyyb.embedded_game.timing.NotificationWidgetsTimingManager;
import com.daltatix.yhyyb.embedded_game.widget.AddWidgetRequestCode;
import com.daltatix.yhyyb.embedded_game.widget.GameAppWidgetManager;
import com.daltatix.yhyyb.home.game_list_v2.more.GameListMoreActivity;
import com.daltatix.yhyyb.home.withdraw.EnhancedRedPacketWithdrawDialogFragment;
import com.daltatix.yhyyb.home.withdraw.RedPacketWithdrawDialogFragment;
import com.daltatix.yhyyb.utils.WanUtil;
import com.daltatix.yhyyb.web.WzWebViewActivity;

import org.json.JSONObject;

public class GameJsBridge {
    public static final String logTag = StringHelper.fetchValue("");

    @JavascriptInterface
    @Deprecated
    public void addEmbedGameShortcut(String appId, String title, String iconUrl) {
        // The log is written before the Activity check, so it appears even when the call goes on
        // to do nothing.
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue("") + appId + StringHelper.fetchValue("") + title + StringHelper.fetchValue("") + iconUrl);

        // Pinning needs an Activity context. Without a top Activity the request is dropped, and
        // JavaScript gets no signal that this happened.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }

        // Same as addEmbedGameShortcutV2, except that the origin comes from StringHelper rather
        // than from the caller.
        PinShortcutHelper.addShortcut(activity, appId, title, iconUrl, StringHelper.fetchValue(""));
    }


    @JavascriptInterface
    public void addEmbedGameShortcutV2(String appId, String title, String iconUrl, String origin) {
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue("") + appId + StringHelper.fetchValue("") + title + StringHelper.fetchValue("") + iconUrl + StringHelper.fetchValue("") + origin);

        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }

        // The caller's origin is forwarded to PinShortcutHelper unchanged.
        PinShortcutHelper.addShortcut(activity, appId, title, iconUrl, origin);
    }

    /**
     * @Description: 添加游戏列表
     */
    @JavascriptInterface
    public void addGameWidget2Desktop() {
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue(""));
        Activity activity = ActivityUtils.getTopActivity();

        if (null == activity) return;

        // Passes a null Bundle, so this request carries no origin. addGameWidget2DesktopV2 sends
        // one.
        GameAppWidgetManager.INSTANCE.requestPinAppWidget(activity, AddWidgetRequestCode.GAME_ENTRY.getCode(), null);

    }

    /**
     * @param origin 从哪里发起添加
     */
    @JavascriptInterface
    public void addGameWidget2DesktopV2(String origin) {
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue("") + origin);

        Activity activity = ActivityUtils.getTopActivity();
        if (null == activity) return;

        // When origin matches the StringHelper value and a game-entry widget already exists, no
        // pin request is made. Instead, a WidgetRefreshEvent carrying true and the origin is
        // posted on the event bus.
        if (origin.equals(StringHelper.fetchValue("")) && GameAppWidgetManager.INSTANCE.hasGameEntryWidget(activity)) {
            Logger4.log(StringHelper.fetchValue(""),
                    StringHelper.fetchValue(""));

            EventBusHelper.getDefault().post(new WidgetRefreshEvent(true, origin));
        } else {
            // Any other origin, or a missing widget, leads to a pin request with the origin stored
            // in a Bundle under a StringHelper-supplied key.
            Bundle bundle = new Bundle();
            bundle.putString(StringHelper.fetchValue(""), origin);
            GameAppWidgetManager.INSTANCE.requestPinAppWidget(activity, AddWidgetRequestCode.GAME_ENTRY.getCode(), bundle);
        }

    }


    /**
     * @Description: 添加福利中心
     */
    @JavascriptInterface
    public void addWelfareCenterWidget2Desktop(String origin) {
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue("") + origin);
        Activity activity = ActivityUtils.getTopActivity();

        if (null == activity) return;

        Bundle bundle = new Bundle();
        // Uses the same Bundle shape as the game-entry request but the WELFARE_CENTER code. Unlike
        // addGameWidget2DesktopV2, it does not check for an existing widget first.
        bundle.putString(StringHelper.fetchValue(""), origin);

        GameAppWidgetManager.INSTANCE.requestPinAppWidget(activity, AddWidgetRequestCode.WELFARE_CENTER.getCode(), bundle);
    }

    @JavascriptInterface
    public boolean canShowCPLOutsideJumpEnter() {
        Logger4.log(StringHelper.fetchValue(""),
                StringHelper.fetchValue(""));
        return WanUtil.canShowCplOutsideJump();
    }

    @JavascriptInterface
    public boolean canShowGoodGameQuickBuckEnter() {
        Logger4.log(StringHelper.fetchValue(""),
                StringHelper.fetchValue(""));

        String token = AdSdk.getParamBuilder().getParam();
        String cBehavior = AdSdk.getParamBuilder().getExtraParam();
        // True only when both values from AdSdk's param builder are non-empty. StringUtils.isEmpty
        // counts null as empty, so a missing token hides the entry.
        boolean showEnter = !StringUtils.isEmpty(token) && !StringUtils.isEmpty(cBehavior);
        return showEnter;
    }


    @JavascriptInterface
    public void checkReward() {
    }

    @JavascriptInterface
    @Deprecated
    public void tryAndMakeMoney() {
    }

    @JavascriptInterface
    public void go2GoodGameQuickBuck(String shareUrl) {
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue(""));
        Activity activity = ActivityUtils.getTopActivity();
        // Returns early when GameListMoreActivity is already on top, so repeated calls do not
        // start another instance over it.
        if (null == activity || activity instanceof GameListMoreActivity) return;

        GameListMoreActivity.Companion.start(activity, 10, shareUrl, "");
    }

    @JavascriptInterface
    public void goHomeAndSwitchTab(String tabTitle) {
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue("") + tabTitle);
        WanUtil.finishToHomeWithEvent(tabTitle);
    }

    /**
     * 回到首页
     */
    @JavascriptInterface
    public void goHomeFromGame() {
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue(""));
        WanUtil.navigateHomeOrFinish(StringHelper.fetchValue(""));
    }

    /**
     * 跳转应用商店
     */
    @JavascriptInterface
    public int goStoreDetail(String packageName, String pushUrl) {
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue("") + pushUrl + StringHelper.fetchValue("") + packageName);
        // WanUtil's int result goes straight back to JavaScript; this bridge adds no meaning to
        // its values.
        return WanUtil.launchExternalApp(packageName, pushUrl);
    }

    @JavascriptInterface
    public boolean hasGameWidgetInDesktop() {
        Logger4.log(StringHelper.fetchValue(""),
                StringHelper.fetchValue(""));

        Activity activity = ActivityUtils.getTopActivity();
        if (null == activity) return false;

        // Returns false when no Activity is on top, so JavaScript cannot tell "no widget" apart
        // from "no Activity".
        return GameAppWidgetManager.INSTANCE.hasGameEntryWidget(activity);
    }

    @JavascriptInterface
    public boolean hasNotificationPermission() {
        Logger4.log(StringHelper.fetchValue(""),
                StringHelper.fetchValue(""));

        // Reports what NotificationHelper says about notifications. isNotificationOn instead reads
        // the flag stored in AdRewardManager.
        return NotificationHelper.isNotificationEnabled();
    }

    @JavascriptInterface
    public boolean hasWelfareCenterWidgetInDesktop() {
        Logger4.log(StringHelper.fetchValue(""),
                StringHelper.fetchValue(""));

        Activity activity = ActivityUtils.getTopActivity();
        if (null == activity) return false;

        // As with hasGameWidgetInDesktop, a missing Activity yields false without asking the
        // widget manager.
        return GameAppWidgetManager.INSTANCE.hasWelfareCenterWidget(activity);
    }

    @JavascriptInterface
    public boolean isNotificationOn() {
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue(""));
        // Reads the flag that setNotificationOn stores, not the system notification setting.
        return AdRewardManager.getInstance().isPushEnabled();
    }

    @JavascriptInterface
    public void jump2Launcher() {
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue(""));
        WanUtil.openSystemSettingsPage();
    }

    @JavascriptInterface
    public boolean jump2NotificationAuthorize() {
        Logger4.log(StringHelper.fetchValue(""),
                StringHelper.fetchValue(""));

        Activity activity = ActivityUtils.getTopActivity();
        if (null == activity) return false;

        // Returns NotificationHelper's result, or false when there is no Activity to open the
        // settings from.
        return NotificationHelper.openNotification(activity);
    }

    @JavascriptInterface
    public void launchEmbedGame(String appId, String pushUrl) {
        // Records appId and pushUrl through EventReporter rather than Logger4, then asks the
        // shared AppWidgetUpdater to start the game.
        EventReporter.track(StringHelper.fetchValue("") + appId + StringHelper.fetchValue("") + pushUrl);
        AppWidgetUpdater.getInstance().startGame(appId, pushUrl);
    }

    @JavascriptInterface
    public void launchEmbedGameResetPage() {
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue(""));
        // Only calls release on the shared AppWidgetUpdater.
        AppWidgetUpdater.getInstance().release();
    }

    @JavascriptInterface
    public void launchLogoutPage() {
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue(""));
        // The Activity is looked up inside the Runnable, so it reflects what is on top when the
        // posted task runs, not when JavaScript made the call.
        AdThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity == null) {
                    return;
                }
                AdSdk.openLogoutPage(activity);
            }
        });
    }

    @JavascriptInterface
    public void launchSettingPage() {
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue(""));

        // Posted and checked the same way as launchLogoutPage, but it opens the settings page
        // through PointStore.
        AdThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity == null) {
                    return;
                }
                PointStore.openSettingPage(activity);
            }
        });
    }

    @JavascriptInterface
    public void launchUrlNoAnim(final String pushUrl, final boolean animated, final String cute, final boolean hideTitle,
                                boolean halfScreen, int statePage) {
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue("") + pushUrl);

        AdThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                // Uses AdSdk's top Activity here, whereas the other methods ask ActivityUtils.
                Activity activity = AdSdk.getTopActivity();
                if (activity != null) {
                    WzWebViewActivity.Companion.start(activity, pushUrl);
                    // Calling overridePendingTransition(0, 0) right after starting the web page
                    // turns off the enter and exit animation for this launch.
                    AdSdk.getTopActivity().overridePendingTransition(0, 0);
                }
            }
        });
    }

    @JavascriptInterface
    public void launchWithBrowser(String pushUrl) {
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue("") + pushUrl);
        WanUtil.openUrlInBrowser(pushUrl);
    }

    /**
     * 刷新福利中心
     */
    @JavascriptInterface
    public void onWelfareCenterRefreshWelfareCenterWidget() {
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue(""));
        NotificationWidgetsTimingManager.INSTANCE.requestWidgetsIfAllowed();
    }

    @JavascriptInterface
    public void refreshRecentlyPlay() {
        Logger4.log(StringHelper.fetchValue(""),
                StringHelper.fetchValue(""));

        // Posts a new RecentlyPlayRefreshEvent with no data to the event bus.
        EventBusHelper.getDefault().post(new RecentlyPlayRefreshEvent());
    }

    @JavascriptInterface
    public void returnHomeAndShowRecommend() {
        Logger4.log(StringHelper.fetchValue(""),
                StringHelper.fetchValue(""));

        WanUtil.navigateToHome();
    }

    @JavascriptInterface
    public void setNotificationOn(boolean on) {
        Logger4.log(StringHelper.fetchValue(""),
                StringHelper.fetchValue("") + on);

        // The flag is stored first. Only turning it on starts GameForegroundService with the
        // application context; turning it off does not stop the service here.
        AdRewardManager.getInstance().setPushEnabled(on);
        if (on) {
            GameForegroundService.Companion.start(AdSdk.getApplication());
        }
    }

    @JavascriptInterface
    public void shareQQ(String title, String info, String url, String imgUrl) {
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue("") + title + StringHelper.fetchValue("") + info + StringHelper.fetchValue("") + url + StringHelper.fetchValue("") + imgUrl);

        // Arguments are logged, then passed unchanged to the ShareHelper singleton. The WeChat and
        // Moments variants below follow the same pattern.
        ShareHelper.getInstance().shareToQq(title, info, url, imgUrl);
    }

    @JavascriptInterface
    public void shareWx(String title, String info, String url, String imgUrl) {
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue("") + title + StringHelper.fetchValue("") + info + StringHelper.fetchValue("") + url + StringHelper.fetchValue("") + imgUrl);
        ShareHelper.getInstance().shareToWx(title, info, url, imgUrl);
    }

    @JavascriptInterface
    public void shareWxMoments(String title, String info, String url, String imgUrl) {
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue("") + title + StringHelper.fetchValue("") + info + StringHelper.fetchValue("") + url + StringHelper.fetchValue("") + imgUrl);
        ShareHelper.getInstance().shareToWxMoments(title, info, url, imgUrl);
    }

    @JavascriptInterface
    public void showEnhanceRedPacketWithdraw(String money, String leftDesc, boolean hadWithdrawAlert, String title, String tips, String btnTitle) {
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue("") + money + StringHelper.fetchValue("") + leftDesc + StringHelper.fetchValue("") + btnTitle);

        Activity activity = ActivityUtils.getTopActivity();
        if (null == activity) return;

        // title and tips reach the dialog but are left out of the log line above.
        EnhancedRedPacketWithdrawDialogFragment.Companion.show(activity, money, leftDesc, hadWithdrawAlert, title, tips, btnTitle,null);
    }

    @JavascriptInterface
    public void showRedPacketWithdraw(String money, String tips, String btnTitle) {
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue("") + money + StringHelper.fetchValue("") + tips + StringHelper.fetchValue("") + btnTitle);

        Activity activity = ActivityUtils.getTopActivity();
        if (null == activity) return;

        // Fills the dialog's extra slots with false, 0.0 and empty strings. The ranking variant
        // below puts num and numWord into those two string slots instead.
        RedPacketWithdrawDialogFragment.Companion.show(activity, money, tips, false, 0.0, "", "", btnTitle,null);
    }

    @JavascriptInterface
    public void showRedPacketWithdraw4Ranking(String money, String tips, String num, String numWord, String btnTitle) {
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue("") + money + StringHelper.fetchValue("") + tips
                + StringHelper.fetchValue("") + btnTitle + StringHelper.fetchValue("") + num + StringHelper.fetchValue("") + numWord);

        Activity activity = ActivityUtils.getTopActivity();
        if (null == activity) return;

        RedPacketWithdrawDialogFragment.Companion.show(activity, money, tips, false, 0.0, num, numWord, btnTitle,null);
    }

    /**
     * 支持添加小部件
     */
    @JavascriptInterface
    public boolean supportAddWidget2Desktop() {
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue(""));

        // Needs no Activity; the answer comes from BitmapUtils.isPinWidgetSupported.
        return BitmapUtils.INSTANCE.isPinWidgetSupported();
    }

    @JavascriptInterface
    public void switchHomeTab(String tabTitle) {
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue("") + tabTitle);
        WanUtil.postRefreshTabEventAsync(tabTitle);
    }

    @JavascriptInterface
    public void track(String eventName, String eventData) {
        // This overload sets rightNow to false.
        track(eventName, eventData, false);
    }

    /**
     * @param eventName 事件名称
     * @param eventData 事件数据
     * @param rightNow  立即发送
     */
    @JavascriptInterface
    public void track(String eventName, String eventData, boolean rightNow) {
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue("") + eventName + StringHelper.fetchValue("") + eventData);
        JSONObject jsonData = null;
        try {
            // eventData must parse as a JSON object. A null or malformed string makes the
            // constructor throw, and the exception is swallowed. For example, {"a":1} is tracked,
            // while [1] or abc leaves jsonData null and the event is dropped.
            jsonData = new JSONObject(eventData);
        } catch (Exception ignore) {
        }
        if (jsonData != null) {
            // rightNow is forwarded to trackAndFlush unchanged.
            TrackerHolder.getInstance().trackAndFlush(eventName, jsonData, rightNow);
        }
    }
}
