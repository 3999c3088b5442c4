package com.talratra.guang.base.beans;

/**
 * 账号信息（服务端返回，Gson 填充）
 */
public class UserInfo {
    private String userId;
    private int mustangUserNum;
    private String aliUserId;
    private String currentIp;
    private String currentCity;

    public String getUserId() {
        return userId;
    }

    public int getMustangUserNum() {
        return mustangUserNum;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public String getCurrentIp() {
        return currentIp;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    @Override
    public String toString() {
        return "UserInfo{userId=" + userId + ", mustangUserNum=" + mustangUserNum + ", currentCity=" + currentCity + "}";
    }
}
