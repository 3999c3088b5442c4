package com.talratra.guang.base.beans.wx;

/**
 * 微信登录结果：resultCode 为 0 表示成功（与微信 SDK 的 ERR_OK 一致）
 */
public class WxLoginResult {
    private int resultCode;
    private String errMsg;
    private String openId;
    private boolean hasBindBefore;
    /** 微信授权回调的 code，由服务端换取 openId */
    private String code;

    public boolean isSuccess() {
        return resultCode == 0;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /** 该微信已绑定过账号，无需再次绑定 */
    public boolean isHasBindBefore() {
        return hasBindBefore;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "WxLoginResult{resultCode=" + resultCode + ", errMsg=" + errMsg + ", openId=" + openId + "}";
    }
}
