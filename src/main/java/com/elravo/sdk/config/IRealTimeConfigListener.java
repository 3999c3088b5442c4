package com.elravo.sdk.config;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * 实时配置拉取结果的监听。
 */
public interface IRealTimeConfigListener {
    void onSuccess(String slotKey, @Nullable JSONObject data, long elapsed, int extra);

    void onFail(String slotKey, int errorCode, String msg, long elapsed, int extra);
}
