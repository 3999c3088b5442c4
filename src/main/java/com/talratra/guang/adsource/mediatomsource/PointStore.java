package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.text.TextUtils;

import com.daltatix.yhyyb.utils.WanUtil;
import com.daltatix.yhyyb.web.WzWebViewActivity;

/**
 * 设置里的说明页：用户协议、隐私政策（地址来自 SDK 配置）、关于我们、意见反馈（应用服务端页面）
 */
public final class PointStore {

    private static final String PAGE_ABOUT_US = "aboutUs";
    private static final String PAGE_FEEDBACK = "feedback";
    private static final String PAGE_SETTING = "setting";

    private PointStore() {
    }

    public static void openUserAgreement(Context context) {
        YGSdkParams config = AdSdk.getConfig();
        openUrl(context, config == null ? null : config.getAgreementPageUrl());
    }

    public static void openPrivacyPolicy(Context context) {
        YGSdkParams config = AdSdk.getConfig();
        openUrl(context, config == null ? null : config.getPolicyPageUrl());
    }

    public static void openAboutUs(Context context) {
        WanUtil.openPageByName(context, PAGE_ABOUT_US);
    }

    public static void openFeedback(Context context) {
        WanUtil.openPageByName(context, PAGE_FEEDBACK);
    }

    public static void openSettingPage(Context context) {
        WanUtil.openPageByName(context, PAGE_SETTING);
    }

    private static void openUrl(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            WzWebViewActivity.Companion.start(context, url);
        }
    }

    /**
     * Called when the point answer is reset: nothing of that answer is kept on disk in this tree
     * (DailyPointChecker holds it in memory), so there is nothing to remove here.
     */
    public static void clear(Context context) {
    }
}
