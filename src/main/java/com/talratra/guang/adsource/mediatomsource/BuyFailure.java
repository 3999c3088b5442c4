package com.talratra.guang.adsource.mediatomsource;

/**
 * 购买 / 绑定失败：错误码与说明
 */
public class BuyFailure {
    private final int code;
    private final String message;

    public BuyFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
