package com.talratra.guang.adsource.mediatomsource;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求参数附加账号信息（用户 ID）
 */
public final class AccountTracker {
    private AccountTracker() {
    }

    public static void attach(JSONObject json) throws JSONException {
        String userId = AdSdk.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            json.put("userId", userId);
        }
    }
}
