package com.talratra.guang.adsource.mediatomsource;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

/**
 * 网页分享：标题、描述、链接拼成文字，用系统分享发给 QQ / 微信 / 朋友圈；对应应用未安装时交给系统选择
 */
public final class ShareHelper {

    private static final String QQ = "com.tencent.mobileqq";
    private static final String WX = "com.tencent.mm";
    private static final ShareHelper INSTANCE = new ShareHelper();

    private ShareHelper() {
    }

    public static ShareHelper getInstance() {
        return INSTANCE;
    }

    public void shareToQq(String title, String info, String url, String imgUrl) {
        share(QQ, title, info, url);
    }

    public void shareToWx(String title, String info, String url, String imgUrl) {
        share(WX, title, info, url);
    }

    public void shareToWxMoments(String title, String info, String url, String imgUrl) {
        share(WX, title, info, url);
    }

    private void share(String packageName, String title, String info, String url) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, info, url}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) text.append('\n');
                text.append(part);
            }
        }
        Application app = Utils.getApp();
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        if (DeviceInfo.isAppInstalled(app, packageName)) {
            intent.setPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        } else {
            app.startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
