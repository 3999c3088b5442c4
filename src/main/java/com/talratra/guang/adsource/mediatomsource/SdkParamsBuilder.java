package com.talratra.guang.adsource.mediatomsource;

/**
 * 对外参数：设备 ID、参数、扩展参数、用户参数
 */
public class SdkParamsBuilder {
    private String deviceId;
    private String param;
    private String extraParam;
    private String userParam;

    /** 设备 OAID：没有接入 OAID 服务，为空串 */
    public String getOaid() {
        return "";
    }

    public String getDeviceId() {
        return deviceId;
    }

    public SdkParamsBuilder setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    /** 当前渠道号 */
    public String getChannel() {
        return AdSdk.getChannelCode();
    }

    public String getParam() {
        return param;
    }

    public SdkParamsBuilder setParam(String param) {
        this.param = param;
        return this;
    }

    public String getExtraParam() {
        return extraParam;
    }

    public SdkParamsBuilder setExtraParam(String extraParam) {
        this.extraParam = extraParam;
        return this;
    }

    public String getUserParam() {
        return userParam;
    }

    public SdkParamsBuilder setUserParam(String userParam) {
        this.userParam = userParam;
        return this;
    }
}
