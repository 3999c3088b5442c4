package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.Nullable;

import org.json.JSONObject;

import java.util.List;

/**
 * 设备激活结果：code 为 200 表示激活成功；isNew 表示新设备/新用户。
 * 其余公开字段（归因预判与账号状态）由 JsonBeanParser2 填充。
 */
public class DeviceActivateBean extends PrejudgeNatureBean {
    private final int code;
    @Nullable
    private final String deviceId;
    @Nullable
    private final String userId;
    private final boolean isNew;
    public boolean status;
    public String city;
    public String province;
    public String winningIdea;
    public String marketingPlatform;
    public boolean cancelAccount;
    public boolean canCancel;
    public long applyCancelTime;
    public boolean showNotice;
    public String noticeContent;
    public String noticeTitle;
    public List<String> customizeCodeList;
    public String materialId;
    public String materialAccountId;

    public DeviceActivateBean() {
        this(-1, null, null, false);
    }

    public DeviceActivateBean(int code, @Nullable String deviceId, @Nullable String userId, boolean isNew) {
        this.code = code;
        this.deviceId = deviceId;
        this.userId = userId;
        this.isNew = isNew;
    }

    /** JSON 键：code, deviceId, userId, isNew */
    public static DeviceActivateBean fromJson(@Nullable JSONObject json) {
        if (json == null) {
            return new DeviceActivateBean(-1, null, null, false);
        }
        return new DeviceActivateBean(json.optInt("code", -1),
                json.isNull("deviceId") ? null : json.optString("deviceId"),
                json.isNull("userId") ? null : json.optString("userId"),
                json.optBoolean("isNew", false));
    }

    public int getCode() {
        return code;
    }

    @Nullable
    public String getDeviceId() {
        return deviceId;
    }

    @Nullable
    public String getUserId() {
        return userId;
    }

    public boolean isNew() {
        return isNew;
    }
}
