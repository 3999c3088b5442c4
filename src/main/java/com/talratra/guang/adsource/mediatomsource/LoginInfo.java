package com.talratra.guang.adsource.mediatomsource;

/**
 * 登录授权信息
 */
public class LoginInfo {
    private final String authInfo;
    private final long timeStamp;

    public LoginInfo(String authInfo, long timeStamp) {
        this.authInfo = authInfo;
        this.timeStamp = timeStamp;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
