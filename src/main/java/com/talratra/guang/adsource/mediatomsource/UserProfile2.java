package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端返回的用户信息（字段名即 JSON 键）
 */
public class UserProfile2 {
    public long userId;
    public String userCode = "";
    public double balance;
    public double exchangeRate;
    public String totalType = "";
    public String limitType = "";
    public String status = "";
    public String statusText = "";
    public String aliCode = "";
    public String extraText = "";
    public String extraData = "";
    @NonNull
    public JSONObject extraInfo = new JSONObject();
    @NonNull
    public TimedRewardInfo timedRewardInfo = new TimedRewardInfo(false, 0L, 0L, 0);
    public boolean restricted;
    public boolean profileFlag;
    /** 为 true 时走精简首页（Oasas） */
    public boolean rewardAccess;
    public String weixinOpenId = "";
    public String headPortrait = "";
    public String nickname = "";

    @NonNull
    public static UserProfile2 fromJson(@Nullable JSONObject json) {
        UserProfile2 p = new UserProfile2();
        if (json == null) {
            return p;
        }
        p.userId = json.optLong("userId", 0L);
        p.userCode = json.optString("userCode", "");
        p.balance = json.optDouble("balance", 0.0);
        p.exchangeRate = json.optDouble("exchangeRate", 0.0);
        p.totalType = json.optString("totalType", "");
        p.limitType = json.optString("limitType", "");
        p.status = json.optString("status", "");
        p.statusText = json.optString("statusText", "");
        p.aliCode = json.optString("aliCode", "");
        p.extraText = json.optString("extraText", "");
        p.extraData = json.optString("extraData", "");
        JSONObject extra = json.optJSONObject("extraInfo");
        p.extraInfo = extra != null ? extra : new JSONObject();
        JSONObject timed = json.optJSONObject("timedRewardInfo");
        if (timed != null) {
            p.timedRewardInfo = new TimedRewardInfo(timed.optBoolean("active", false),
                    timed.optLong("startTime", 0L), timed.optLong("endTime", 0L), timed.optInt("count", 0));
        }
        p.restricted = json.optBoolean("restricted", false);
        p.profileFlag = json.optBoolean("profileFlag", false);
        p.rewardAccess = json.optBoolean("rewardAccess", false);
        p.weixinOpenId = json.optString("weixinOpenId", "");
        p.headPortrait = json.optString("headPortrait", "");
        p.nickname = json.optString("nickname", "");
        return p;
    }

    @NonNull
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("userCode", userCode);
            json.put("balance", balance);
            json.put("exchangeRate", exchangeRate);
            json.put("totalType", totalType);
            json.put("limitType", limitType);
            json.put("status", status);
            json.put("statusText", statusText);
            json.put("aliCode", aliCode);
            json.put("extraText", extraText);
            json.put("extraData", extraData);
            json.put("extraInfo", extraInfo);
            JSONObject timed = new JSONObject();
            timed.put("active", timedRewardInfo.isActive());
            timed.put("startTime", timedRewardInfo.getStartTime());
            timed.put("endTime", timedRewardInfo.getEndTime());
            timed.put("count", timedRewardInfo.getCount());
            json.put("timedRewardInfo", timed);
            json.put("restricted", restricted);
            json.put("profileFlag", profileFlag);
            json.put("rewardAccess", rewardAccess);
            json.put("weixinOpenId", weixinOpenId);
            json.put("headPortrait", headPortrait);
            json.put("nickname", nickname);
        } catch (JSONException ignored) {
            // 键均为非空字面量，不会抛出
        }
        return json;
    }
}
