package com.talratra.guang.base.beans.ali;

/**
 * 支付宝授权登录结果
 */
public class AliLoginResult {
    private String aliUserId;

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    @Override
    public String toString() {
        return "AliLoginResult{aliUserId=" + aliUserId + "}";
    }
}
