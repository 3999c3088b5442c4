package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 按 JSON 打开页面：{type, param:{htmlUrl|webUrl, ...}}，用系统浏览器打开地址
 */
public final class PageLauncher {
    private PageLauncher() {
    }

    public static void launch(Context context, String json) {
        try {
            JSONObject param = new JSONObject(json).optJSONObject("param");
            if (param == null) return;
            String url = param.optString("htmlUrl");
            if (TextUtils.isEmpty(url)) url = param.optString("webUrl");
            if (TextUtils.isEmpty(url)) return;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger4.warn(null, "打开页面失败：" + e.getMessage());
        }
    }
}
