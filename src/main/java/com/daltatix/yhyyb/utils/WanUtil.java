/*
 * Static helpers that send the user to web pages, external apps, home screens and login flows.
 * Most page openers fill an AdConstants template through formatUrl with the signed, encoded
 * payload from buildEncodedInfo plus call-specific values, then pass the URL to WzWebViewActivity
 * through openWebView. The Alipay and WeChat logins first return a result cached in
 * LocalCacheStore. Otherwise they start the SDK login, bind the account through GameApiClient,
 * cache the result only after the bind succeeds, and then refresh the profile. Home navigation
 * picks OasasHomeActivity or HomeActivity from LocalCacheStore.hasRewardAccess. The other helpers
 * cover AES, dp/px conversion, clipboard reading and view geometry.
 */
package com.daltatix.yhyyb.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.MediaController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.daltatix.yhyyb.home.HomeActivity;
import com.daltatix.yhyyb.oasas.OasasHomeActivity;
import com.daltatix.yhyyb.web.WzWebViewActivity;
import com.talratra.guang.adsource.mediatomsource.AdConstants;
import com.talratra.guang.adsource.mediatomsource.EventReporter;
import com.talratra.guang.adsource.mediatomsource.UrlParamUtils;
import com.talratra.guang.adsource.mediatomsource.AdSdk;
import com.talratra.guang.adsource.mediatomsource.EventBusHelper;
import com.talratra.guang.adsource.mediatomsource.AppManager;
import com.talratra.guang.adsource.mediatomsource.AppWidgetUpdater;
import com.talratra.guang.adsource.mediatomsource.GameConfig;
import com.talratra.guang.adsource.mediatomsource.ResultCallback;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;
import com.talratra.guang.adsource.mediatomsource.LocalCacheStore;
import com.talratra.guang.adsource.mediatomsource.SignValueProvider;
import com.talratra.guang.adsource.mediatomsource.DeviceInfo;
import com.talratra.guang.adsource.mediatomsource.UrlBuilder;
import com.talratra.guang.adsource.mediatomsource.NetworkUtils2;
import com.talratra.guang.adsource.mediatomsource.GameApiClient;
import com.talratra.guang.adsource.mediatomsource.BackHomeEvent;
import com.talratra.guang.adsource.mediatomsource.WxProgramHelper;
import com.talratra.guang.adsource.mediatomsource.HomeTabEvent;
import com.talratra.guang.adsource.mediatomsource.LoginCallback;
import com.talratra.guang.adsource.mediatomsource.Logger4;
import com.talratra.guang.adsource.mediatomsource.WxLoginCallback;
import com.talratra.guang.adsource.mediatomsource.RefreshTabEvent;
import com.talratra.guang.adsource.mediatomsource.UserProfile2;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.ali.AliLoginResult;
import com.talratra.guang.base.beans.wx.WxLoginResult;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class WanUtil {

    /**
     * Arguments go to the template in this order (payload, clickId, time). String.format fills
     * placeholders by position, so the template's placeholders must follow the same order.
     */
    public static void openPageWithId(Context context, String clickId, Long time) {
        openWebView(context, formatUrl(AdConstants.BASE_URL_TWENTY_THREE, buildEncodedInfo(context), clickId, time));
    }

    /**
     * The path-based openers below all share this shape: the template's first placeholder takes
     * the encoded payload and the second takes the caller's path.
     */
    public static void openSubPage(Context context, String path) {
        openWebView(context, formatUrl(AdConstants.SUB_PAGE_URL, buildEncodedInfo(context), path));
    }

    public static void openSearchPage(Context context, String path) {
        openWebView(context, formatUrl(AdConstants.SEARCH_PAGE_URL, buildEncodedInfo(context), path));
    }

    public static void openPlantPage(Context context, String path) {
        openWebView(context, formatUrl(AdConstants.PLANT_PAGE_URL, buildEncodedInfo(context), path));
    }

    public static void openReportPage(Context context, String path) {
        openWebView(context, formatUrl(AdConstants.REPORT_PAGE_URL, buildEncodedInfo(context), path));
    }

    public static void openSharePage(Context context, String path) {
        openWebView(context, formatUrl(AdConstants.SHARE_PAGE_URL, buildEncodedInfo(context), path));
    }

    /**
     * Passes both values to WxProgramHelper.launch and leaves the third argument null.
     */
    public static void uploadClickAction(String url, String oldAction) {
        WxProgramHelper.INSTANCE.launch(url, oldAction, null);
    }

    /**
     * Unlike the template openers, this one appends three query parameters to an existing URL
     * through UrlParamUtils. The parameters are the payload, the ad source and a fixed decoded
     * value. The keys come from StringDecoder, and if two of them decode to the same key, the
     * later put replaces the earlier one in the HashMap.
     */
    public static void openPageWithParams(Context context, String url, String ttAdSource) {
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.fetchValue(""), buildEncodedInfo(context));
        params.put(StringDecoder.fetchValue(""), ttAdSource);
        params.put(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""));
        String formatUrl = UrlParamUtils.appendParams(url, params);
        openWebView(context, formatUrl);
    }

    public static void openPageByPath(Context context, String path) {
        openWebView(context, formatUrl(AdConstants.PATH_PAGE_URL, buildEncodedInfo(context), path));
    }

    public static void openPageByName(Context context, String path) {
        openWebView(context, formatUrl(AdConstants.NAME_PAGE_URL, buildEncodedInfo(context), path));
    }

    public static void openPageByData(Context context, String path) {
        openWebView(context, formatUrl(AdConstants.DATA_PAGE_URL, buildEncodedInfo(context), path));
    }

    public static void openSubCategories(Context context, String path) {
        openWebView(context, formatUrl(AdConstants.SUB_CATEGORIES_URL, buildEncodedInfo(context), path));
    }

    public static void openDetailPage(Context context, String path) {
        openWebView(context, formatUrl(AdConstants.DETAIL_PAGE_URL, buildEncodedInfo(context), path));
    }

    public static void openListPage(Context context, String path) {
        openWebView(context, formatUrl(AdConstants.LIST_PAGE_URL, buildEncodedInfo(context), path));
    }

    public static void openTaskPage(Context context, String path) {
        openWebView(context, formatUrl(AdConstants.TASK_PAGE_URL, buildEncodedInfo(context), path));
    }

    /**
     * The info and account pages take only the encoded payload, so their templates have a single
     * placeholder.
     */
    public static void openInfoPage(Context context) {
        openWebView(context, formatUrl(AdConstants.BASE_URL_TWELVE, buildEncodedInfo(context)));
    }

    public static void openAccountPage(Context context) {
        openWebView(context, formatUrl(AdConstants.BASE_URL_FOURTEEN, buildEncodedInfo(context)));
    }

    /**
     * The template is filled in this order: payload, channelInfo, timestamp, newsId.
     */
    public static void openPageWithTimeAndId(Context context, String channelInfo, Long timestamp, String newsId) {
        openWebView(context, formatUrl(AdConstants.BASE_URL_EIGHTEEN, buildEncodedInfo(context), channelInfo, timestamp, newsId));
    }

    /**
     * 返回值：9 目标应用已安装；0 指定的应用商店未安装；1 已跳转；-1 跳转失败
     */
    public static int launchExternalApp(String run, String calledName) {
        Context context;
        boolean isInstall;

        // An installed target package ends the method with 9 before any intent is built. An empty
        // calledName skips the check.
        isInstall = !TextUtils.isEmpty(calledName) && DeviceInfo.isAppInstalled(AdSdk.getApplication(), calledName);
        if (isInstall) {
            return 9;
        }

        // If a store package is named but not installed, the result is 0. An empty run skips this
        // check and leaves handler choice to the system.
        if (!TextUtils.isEmpty(run) && !DeviceInfo.isAppInstalled(AdSdk.getApplication(), run)) {
            return 0;
        }

        // The URI is a decoded prefix followed by the target package. Devices whose upper-cased
        // manufacturer contains a decoded marker get a different decoded prefix.
        Uri uri = Uri.parse(StringDecoder.fetchValue("")+ calledName);
        if (Build.MANUFACTURER.toUpperCase().contains(StringDecoder.fetchValue(""))) {
            uri = Uri.parse(StringDecoder.fetchValue("") + calledName);
        }

        Intent intent = new Intent(StringDecoder.fetchValue(""), uri);
        // Setting the package restricts the intent to that store app.
        if (!TextUtils.isEmpty(run)) {
            intent.setPackage(run);
        }
        // NEW_TASK is required here because the activity is started from the application context
        // rather than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context = AdSdk.getApplication();
            context.startActivity(intent);
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * The argument order differs from the other openers: nextUrl fills the first placeholder, the
     * payload the second and value the third.
     */
    public static void openPageInNewWebView(Context context, String nextUrl, String value) {
        Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue("") + nextUrl + StringDecoder.fetchValue("") + value);
        String url = formatUrl(AdConstants.BASE_URL_TWENTY, nextUrl, buildEncodedInfo(context), value);
        openWebView(context, url);
    }

    /**
     * Divides by screen density and adds 0.5 before truncating, which rounds non-negative values
     * to the nearest integer. For example, 300px at density 2.75 gives 109.09 + 0.5, which
     * truncates to 109. A null context returns px truncated, as if density were 1.
     */
    public static int pxToDpRounded(Context context, float px) {
        if (context == null) {
            return (int) px;
        }
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    /** 首页是否有外跳（CPL）游戏页签 */
    public static boolean canShowCplOutsideJump() {
        // Returns true at the first home tab whose id matches TAB_OUTSIDE. An empty tab list
        // returns false.
        for (com.daltatix.yhyyb.home.HomeTab tab : com.daltatix.yhyyb.home.HomeTabs.tabs) {
            if (com.daltatix.yhyyb.home.HomeTabs.TAB_OUTSIDE.equals(tab.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The event is posted only while HomeActivity is in the activity stack. Otherwise it is
     * dropped.
     */
    public static void postRefreshTabEventAsync(String request) {
        if (ActivityUtils.isActivityExistsInStack(HomeActivity.class)) {
            EventBusHelper.getDefault().post(new RefreshTabEvent(request));
        }
    }

    /**
     * On failure or null data the cache is left untouched. The Alipay refresh writes through
     * updateProfileField, while the WeChat one below uses updateProfileFields.
     */
    private static void refreshAliUserInfo() {
        GameApiClient.fetchWelfareStatusDefault(new ResultCallback<UserProfile2>() {
            @Override
            public void onResult(boolean success, UserProfile2 data, String extra, String code) {
                if (success && data != null) {
                    LocalCacheStore.getInstance().updateProfileField(data);
                }
            }
        });
    }

    private static void refreshWxUserInfo() {
        GameApiClient.fetchWelfareStatusDefault(new ResultCallback<UserProfile2>() {
            @Override
            public void onResult(boolean success, UserProfile2 data, String extra, String code) {
                if (success && data != null) {
                    LocalCacheStore.getInstance().updateProfileFields(data);
                }
            }
        });
    }

    /**
     * 支付宝登录
     */
    public static void loginAli(Activity currentActivity, ResultCallback<AliLoginResult> callback) {
        // A cached Alipay result reports success at once, with no login page and no new bind.
        AliLoginResult aliLoginResult = LocalCacheStore.getInstance().getAliLoginResult();
        if (aliLoginResult != null) {
            Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue("") + aliLoginResult);
            if (callback != null) {
                callback.onResult(true, aliLoginResult, StringDecoder.fetchValue(""), "");
            }
            return;
        }
        Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""));
        // On SDK failure the caller gets false and null data, with a null errMsg turned into an
        // empty string.
        LoginCallback aliLoginCallback = new LoginCallback() {
            @Override
            public void onFailure(String errMsg) {
                Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue("") + errMsg);
                if (callback != null) {
                    callback.onResult(false, null, StringDecoder.fetchValue(""), StringUtils.null2Length0(errMsg));
                }
            }

            @Override
            public void onSuccess(AliLoginResult result) {
                Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""));
                // The login result is cached only after the server bind succeeds. A failed bind
                // therefore leaves nothing cached, and the next call shows the login page again.
                GameApiClient.bindAliAccount(result, (success, data, extra, code) -> {
                    if (!success) {
                        Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue("") + code);
                        if (callback != null) {
                            callback.onResult(false, null, extra, StringDecoder.fetchValue("") + code + StringDecoder.fetchValue(""));
                        }
                        return;
                    }

                    LocalCacheStore.getInstance().saveAliLoginResult(result);
                    if (callback != null) {
                        callback.onResult(true, result, StringDecoder.fetchValue(""), "");
                    }
                    // The profile refresh starts after the caller is told of success, and its
                    // outcome is not reported.
                    refreshAliUser();
                });
            }
        };
        // Results arrive later through aliLoginCallback, so this method returns before login
        // finishes.
        AdSdk.showLoginPage(currentActivity, aliLoginCallback);
    }

    public static void refreshAliUser() {
        refreshAliUserInfo();
    }

    /**
     * Forwards unchanged to loginWechat.
     */
    public static void loginWithWechat(Context context, ResultCallback<Boolean> callback) {
        loginWechat(context, callback);
    }

    /**
     * 登录微信
     */
    public static void loginWechat(Context context, ResultCallback<Boolean> callback) {
        // A cached WeChat result is tracked as JSON and reported as success without a new login or
        // bind.
        WxLoginResult wxLoginResult = LocalCacheStore.getInstance().getWxLoginResult();
        if (wxLoginResult != null) {
            EventReporter.track(StringDecoder.fetchValue("") + GsonUtils.toJson(wxLoginResult));
            if (callback != null) {
                callback.onResult(true, Boolean.TRUE, StringDecoder.fetchValue(""), "");
            }
            return;
        }
        Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""));
        WxLoginCallback wxLoginCallback = new WxLoginCallback() {
            @Override
            public void onUserInfo(UserInfo userInfo) {
                Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""));
            }

            @Override
            public void onWxLogin(WxLoginResult wxLoginResult) {
                EventReporter.track(StringDecoder.fetchValue("") + GsonUtils.toJson(wxLoginResult));

                // Login counts as successful only for a non-null result with a non-empty openId.
                // Every branch passes Boolean.TRUE as data, so callers must read the first flag to
                // tell success from failure.
                boolean success = wxLoginResult != null && !TextUtils.isEmpty(wxLoginResult.getOpenId());
                if (success) {
                    Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""));

                    GameApiClient.bindWxAccount(wxLoginResult, (bound, data, extra, code) -> {
                        if (!bound) {
                            Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue("") + code);
                            if (callback != null) {
                                callback.onResult(false, Boolean.TRUE, extra, StringDecoder.fetchValue("") + code + StringDecoder.fetchValue(""));
                            }
                            return;
                        }
                        // As with Alipay, the result is cached only once the bind succeeds, and
                        // the profile refresh follows the success callback.
                        LocalCacheStore.getInstance().saveWxLoginResult(wxLoginResult);
                        if (callback != null) {
                            callback.onResult(true, Boolean.TRUE, StringDecoder.fetchValue(""), "");
                        }
                        refreshWechatUser();
                    });
                } else {
                    Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""));
                    if (callback != null) {
                        callback.onResult(false, Boolean.TRUE, StringDecoder.fetchValue(""), "");
                    }
                }
            }

            @Override
            public void onResp(BaseResp baseResp) {
                // Defers to the interface's default onResp.
                WxLoginCallback.super.onResp(baseResp);
            }
        };
        // Starts the SDK login, and outcomes are delivered through onWxLogin.
        AdSdk.loginWithCallback(context, wxLoginCallback);
    }

    /**
     * Works like loginWechat but hands back the WxLoginResult itself. It judges success by
     * isSuccess() rather than openId, and passes null data on failure.
     */
    public static void triggerWechatLogin(Context context, ResultCallback<WxLoginResult> callback) {
        WxLoginResult wxLoginResult = LocalCacheStore.getInstance().getWxLoginResult();
        if (wxLoginResult != null) {
            Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue("") + wxLoginResult);
            if (callback != null) {
                callback.onResult(true, wxLoginResult, StringDecoder.fetchValue(""), "");
            }
            return;
        }
        Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""));
        WxLoginCallback wxLoginCallback = new WxLoginCallback() {
            @Override
            public void onUserInfo(UserInfo userInfo) {
                Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""));
            }

            @Override
            public void onWxLogin(WxLoginResult wxLoginResult) {
                if (wxLoginResult != null && wxLoginResult.isSuccess()) {
                    Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""));

                    GameApiClient.bindWxAccount(wxLoginResult, (success, data, extra, code) -> {
                        if (success) {
                            LocalCacheStore.getInstance().saveWxLoginResult(wxLoginResult);
                            if (callback != null) {
                                callback.onResult(true, wxLoginResult, StringDecoder.fetchValue(""), "");
                            }
                            refreshWechatUser();
                        } else {
                            Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue("") + code);
                            if (callback != null) {
                                String errMsg = StringDecoder.fetchValue("") + code + StringDecoder.fetchValue("");
                                callback.onResult(false, null, extra, errMsg);
                            }
                        }
                    });
                } else {
                    Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""));

                    if (callback != null) {
                        // With no result the message is a decoded default. Otherwise it is the
                        // result's errMsg, with null turned into an empty string.
                        String msg = wxLoginResult == null ? StringDecoder.fetchValue("") : StringUtils.null2Length0(wxLoginResult.getErrMsg());
                        callback.onResult(false, null, StringDecoder.fetchValue(""), msg);
                    }
                }
            }

            @Override
            public void onResp(BaseResp baseResp) {
                WxLoginCallback.super.onResp(baseResp);
            }
        };
        AdSdk.loginWithCallback(context, wxLoginCallback);
    }

    /**
     * Every page opener in this class that shows a page ends here.
     */
    private static void openWebView(Context context, @NonNull String url) {
        WzWebViewActivity.Companion.start(context, url);
    }

    /**
     * The template is filled in this order: payload, productId, uvTd.
     */
    public static void openPairPage(Context context, String productId, String uvTd) {
        openWebView(context, formatUrl(AdConstants.BASE_URL_SIX, buildEncodedInfo(context), productId, uvTd));
    }

    /**
     * This and openPageWithTimeAndSource fill the same template and differ only in the decoded
     * fourth argument.
     */
    public static void openPageWithTime(Context context, String extras, Long timestamp) {
        String channelId = StringDecoder.fetchValue("");
        String formatUrl = formatUrl(AdConstants.BASE_URL_TWENTY_TWO, buildEncodedInfo(context), extras, timestamp, channelId);
        openWebView(context, formatUrl);
    }

    public static void openPageWithTimeAndSource(Context context, String clickId, Long time) {
        String source = StringDecoder.fetchValue("");
        openWebView(context, formatUrl(AdConstants.BASE_URL_TWENTY_TWO, buildEncodedInfo(context), clickId, time, source));
    }

    // 创建公会页：地址来自服务端的公会配置
    public static void openCreateGuild(Context context, String source) {
        // The guild config is fetched asynchronously and the page opens later, in the callback,
        // using the captured context. If the fetch fails or returns no config, nothing opens and
        // the caller is not told.
        GameApiClient.fetchGuildsConfig((success, config, extra, code) -> {
            if (success && config != null) {
                openPageWithParams(context, config.getCreateUrl(), source);
            }
        });
    }

    /**
     * Returns silently when no activity is on top. There is no try/catch, so a missing handler for
     * the decoded action throws to the caller.
     */
    public static void openSystemSettingsPage() {
        Activity currentActivity = ActivityUtils.getTopActivity();
        if (currentActivity == null) {
            return;
        }
        Intent intent = new Intent(StringDecoder.fetchValue(""));
        intent.addCategory(StringDecoder.fetchValue(""));
        currentActivity.startActivity(intent);
    }

    /**
     * Any failure, including a missing browser or an unparsable URL, is swallowed and nothing
     * opens.
     */
    public static void openUrlInBrowser(String url) {
        try {
            Activity currentActivity = ActivityUtils.getTopActivity();
            if (currentActivity == null) {
                return;
            }

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(StringDecoder.fetchValue(""), uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            currentActivity.startActivity(intent);

        } catch (Exception e) {
            // 忽略异常

        }
    }

    /**
     * 将参数加密后拼入地址
     * @param context 上下文
     * @return 拼好的URL字符串，出错时为空串
     */
    public static String buildSignedPayload(Context context, @Nullable String aka, int pg, String order) {
        // Builds the JSON, encrypts it with aesEncrypt using a decoded key and IV, and puts the
        // Base64 text into BASE_URL_THIRTEEN.
        try {
            JSONObject infoJsonObject = new JSONObject();
            // A null aka leaves the key out entirely rather than writing a JSON null.
            if (aka != null) {
                infoJsonObject.put(StringDecoder.fetchValue(""), aka);
            }
            infoJsonObject.put(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""));
            infoJsonObject.put(StringDecoder.fetchValue(""), pg);
            infoJsonObject.put(StringDecoder.fetchValue(""), AdSdk.getDeviceId(context));
            infoJsonObject.put(StringDecoder.fetchValue(""), order);

            String c = aesEncrypt(infoJsonObject.toString(), StringDecoder.fetchValue(""), StringDecoder.fetchValue(""));
            return String.format(AdConstants.BASE_URL_THIRTEEN, c);
        } catch (Exception e) {
            // JSON or format errors fall through to the empty-string result.
            e.printStackTrace();
        }

        return "";
    }


    public static String formatPath(String pagePath) {
        // Fills a decoded template with pagePath without adding formatUrl's suffixes.
        return String.format(StringDecoder.fetchValue(""), pagePath);
    }

    /**
     * Like the openers, but returns the URL instead of opening it.
     */
    public static String buildPageNameUrl(Context context, String pageName) {
        String t = buildEncodedInfo(context);
        return formatUrl(AdConstants.BASE_URL_ONE, t, pageName);
    }

    public static String buildPathUrl(Context context, String path) {
        String app = buildEncodedInfo(context);
        return formatUrl(AdConstants.BASE_URL_FOUR, app, path);
    }

    /**
     * With a channel code, returns true when the channel is not one of the two decoded entries.
     * Without one, returns true only when NetworkUtils2 gives a non-empty identifier. For example,
     * a channel outside the list returns true, and a listed channel returns false.
     */
    public static boolean isDeviceBlocked() {
        String channel = AdSdk.getChannelCode();
        if (!StringUtils.isEmpty(channel)) {
            // The double-brace initializer creates an anonymous LinkedList subclass and refills it
            // on every call.
            LinkedList<String> blockList = new LinkedList<String>() {{
                add(StringDecoder.fetchValue(""));
                add(StringDecoder.fetchValue(""));
            }};
            return !blockList.contains(channel);
        }
        return !StringUtils.isEmpty(NetworkUtils2.getIdentifier(AdSdk.getApplication()));

    }

    public static String formatUrl(String format, Object... args) {
        // Fills the template by position, then always appends four decoded suffixes in a fixed
        // order. For example, "%s?a=%s" with ("p", "q") gives "p?a=q" followed by the suffixes.
        // Too few arguments throw MissingFormatArgumentException, and extra ones are ignored.
        return String.format(format, args)
                + StringDecoder.fetchValue("")
                + StringDecoder.fetchValue("")
                + StringDecoder.fetchValue("")
                + StringDecoder.fetchValue("");

    }


    public static void finishToHomeWithEvent(String request) {
        // Nothing happens unless HomeActivity is in the stack. The event is posted before the
        // activities above it are finished.
        if (ActivityUtils.isActivityExistsInStack(HomeActivity.class)) {
            EventBusHelper.getDefault().post(new RefreshTabEvent(request));
            ActivityUtils.finishToActivity(HomeActivity.class, false);
        }
    }


    /**
     * With reward access, the user is returned to OasasHomeActivity and request is not used.
     * Otherwise HomeActivity gets request, either through a HomeTabEvent or as a launch argument.
     */
    public static void navigateHomeOrFinish(String request) {
        if (LocalCacheStore.getInstance().hasRewardAccess()) {

            if (ActivityUtils.isActivityExistsInStack(OasasHomeActivity.class)) {
                // Passing false to finishToActivity finishes everything above the target but keeps
                // the target itself open.
                ActivityUtils.finishToActivity(OasasHomeActivity.class, false);
            } else {
                Activity currentActivity = ActivityUtils.getTopActivity();
                if (currentActivity == null) {
                    return;
                }
                OasasHomeActivity.Companion.start(currentActivity);
            }
        } else {
            if (ActivityUtils.isActivityExistsInStack(HomeActivity.class)) {
                EventBusHelper.getDefault().post(new HomeTabEvent(request));
                ActivityUtils.finishToActivity(HomeActivity.class, false);
            } else {
                Activity currentActivity = ActivityUtils.getTopActivity();
                if (currentActivity == null) {
                    return;
                }
                // HomeActivity is absent, so it is launched from the top activity with request and
                // clears the task.
                HomeActivity.launchAndClearTask(currentActivity,   request);
            }
        }
    }

    public static void refreshWechatUser() {
        refreshWxUserInfo();
    }

    /**
     * The inverse of aesEncrypt: Base64 NO_WRAP decoding, then decryption with key and IV bytes
     * from a decoded charset. Any failure returns null, such as bad Base64, a key or IV length
     * that does not fit the decoded transformation, or a wrong key giving a padding error.
     */
    public static String aesDecrypt(String sSrc, String sKey, String ivString) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(sKey.getBytes(StringDecoder.fetchValue("")), StringDecoder.fetchValue(""));
            IvParameterSpec iv = new IvParameterSpec(ivString.getBytes(StringDecoder.fetchValue("")));
            Cipher cipher = Cipher.getInstance(StringDecoder.fetchValue(""));
            byte[] src = Base64.decode(sSrc, Base64.NO_WRAP);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            byte[] decrypted = cipher.doFinal(src);
            return new String(decrypted, StringDecoder.fetchValue(""));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Multiplies by density and adds 0.5 before truncating. For example, 16dp at density 3 gives
     * 48.5, which becomes 48, and 10dp at 1.5 gives 15.5, which becomes 15. A null context returns
     * dp truncated.
     */
    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return (int) dp;
        }
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Encodes the result as Base64 NO_WRAP so it fits on one line. A null input or key throws
     * inside the try, and any failure returns null.
     */
    public static String aesEncrypt(String sSrc, String sKey, String ivString) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(sKey.getBytes(StringDecoder.fetchValue("")), StringDecoder.fetchValue(""));
            IvParameterSpec iv = new IvParameterSpec(ivString.getBytes(StringDecoder.fetchValue("")));
            Cipher cipher = Cipher.getInstance(StringDecoder.fetchValue(""));
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            byte[] encrypted = cipher.doFinal(sSrc.getBytes(StringDecoder.fetchValue("")));

            String encode = Base64.encodeToString(encrypted, Base64.NO_WRAP);
            return encode;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    // 打开福利游戏配置里的极速通关游戏
    public static void openSpeedPass(Context context, String source) {
        // A missing config opens nothing. Only the first game flagged isSpeedPass opens, and no
        // match leaves nothing open.
        GameConfig config = AppManager.getInstance().getGameConfig();
        if (config == null) return;
        for (GameConfig.Game game : config.getGames()) {
            if (game.isSpeedPass()) {
                openPageWithParams(context, game.getLink(), source);
                return;
            }
        }
    }

    // 转盘选的游戏变了：桌面小组件下次刷新
    public static void onTurntableChanged(Context context) {
        // Only sets the widget refresh flag. Nothing is redrawn here, and the context is not used.
        AppWidgetUpdater.getInstance().setNeedRefresh(true);
    }

    public static void navigateToHome() {
        // Clears AppManager state before routing, on every path, including the early returns.
        AppManager.getInstance().clearState();
        if (LocalCacheStore.getInstance().hasRewardAccess()) {
            if (ActivityUtils.isActivityExistsInStack(OasasHomeActivity.class)) {
                ActivityUtils.finishToActivity(OasasHomeActivity.class, false);
            } else {
                Activity currentActivity = ActivityUtils.getTopActivity();
                if (currentActivity == null) {
                    return;
                }
                OasasHomeActivity.Companion.start(currentActivity);
            }
        } else {
            if (ActivityUtils.isActivityExistsInStack(HomeActivity.class)) {
                // Unlike navigateHomeOrFinish, this posts a BackHomeEvent that carries no request,
                // and it launches HomeActivity below without a request.
                EventBusHelper.getDefault().post(new BackHomeEvent());
                ActivityUtils.finishToActivity(HomeActivity.class, false);
            } else {
                Activity currentActivity = ActivityUtils.getTopActivity();
                if (currentActivity == null) {
                    return;
                }
                HomeActivity.launchAndClearTask(currentActivity);
            }
        }
    }

    public static String getClipboardText(Context context) {
        // Returns an empty string when there is no clipboard service, no clip, no items or a first
        // item with no text. Only the first item is read.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.fetchValue(""));
        String value = "";
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                ClipData.Item item = clip.getItemAt(0);
                CharSequence text = item.getText();
                if (text != null) {
                    value = text.toString();
                }
            }
        }
        return value;
    }

    public static String getAppUrlWithInfo(Context context) {
        return formatUrl(AdConstants.BASE_URL_THREE, buildEncodedInfo(context));
    }

    /**
     * Starts from UrlBuilder's base params and adds a signing value. It signs the JSON, stores the
     * signature in the same object, then encodes the whole JSON. The order matters: the signature
     * is computed before its own field is added. Any exception returns an empty string, which
     * callers still format into URLs.
     */
    public static String buildEncodedInfo(Context context) {
        String appInfo = "";
        try {
            JSONObject appInfoJsonObject = UrlBuilder.buildBaseParams(context);
            appInfoJsonObject.put(StringDecoder.fetchValue(""), SignValueProvider.provide());
            String info = Convert.signJson(appInfoJsonObject);
            appInfoJsonObject.put(StringDecoder.fetchValue(""), info);
            appInfo = Convert.encode(appInfoJsonObject.toString());
        } catch (Exception e) {
           
        }
        return appInfo;
    }


    /**
     * Same rounding as dpToPx, but uses the application's density and has no null fallback.
     */
    public static int dpToPxDefault(float dp) {
        Context application = AdSdk.getApplication();
        float density = application.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static MediaController createHiddenMediaController(Context context) {
        // The controller is returned already hidden (GONE).
        MediaController controller = new MediaController(context);
        controller.setVisibility(View.GONE);
        return controller;

    }

    public static String buildClickUrl(Context context, String clickId) {
        // Returns the click URL without opening it: payload first, then clickId.
        String info = buildEncodedInfo(context);
        return formatUrl(AdConstants.BASE_URL_TWO, info, clickId);
    }

    /**
     * Window coordinates plus the measured size, shifted back by the offsets. For example, a view
     * at (100,200) measuring 50x30 with offsets (10,20) gives (90,180,140,210). An unmeasured view
     * gives a zero-size rectangle.
     */
    public static Rect getViewRectInWindow(View view, int offsetX, int offsetY) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        Rect touchRect = new Rect();
        touchRect.set(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
        touchRect.offset(-offsetX, -offsetY);
        return touchRect;
    }

}
