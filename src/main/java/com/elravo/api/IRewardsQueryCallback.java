package com.elravo.api;

import androidx.annotation.Nullable;

import java.util.Map;

import org.json.JSONObject;

/**
 * 激励视频领奖查询结果：code 0 有奖励，1 无奖励，其它为错误；data 为结果数据。
 */
public interface IRewardsQueryCallback {
    void onResult(int code, int message, @Nullable Map<String, Object> extras, @Nullable JSONObject data);
}
