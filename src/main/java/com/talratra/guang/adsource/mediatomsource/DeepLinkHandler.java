package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.StringUtils;
import com.daltatix.yhyyb.web.WzWebViewActivity;

public class DeepLinkHandler {
    private static String pendingToken = "";

    private static String pendingCode = "";

    public static void openPendingPage(Activity activity) {
        {
            if (!StringUtils.isEmpty(pendingCode) && !StringUtils.isEmpty(pendingToken) && pendingCode.equals(StringDecoder.fetchValue(""))) {
                String url = AdConstants.getActiveEndpoint() + pendingToken;
                WzWebViewActivity.Companion.start(activity, url);
            }
        }

        pendingCode = "";
        pendingToken = "";
    }

    public static void parseDeepLink(Intent intent) {
        try {
            Uri uri = intent.getData();
            if (uri == null || uri.getPath() == null ||
                !uri.getPath().equals(StringDecoder.fetchValue(""))) {
                return;
            }

            String code = uri.getQueryParameter(StringDecoder.fetchValue(""));
            String token = uri.getQueryParameter(StringDecoder.fetchValue(""));
            pendingCode = code;
            pendingToken = token;

            Logger4.info(StringDecoder.fetchValue(""), StringDecoder.fetchValue("") + code + StringDecoder.fetchValue("") + token);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
