package com.elravo.adn.huichuan.constant;

/**
 * 汇川广告的错误码。message 可被改写为具体原因。
 */
public enum AdErrorCode {
    AD_STYLE_NOT_SUPPORT(1001, "ad style not support"),
    AD_DATA_INCOMPLETE(1002, "ad data incomplete"),
    AD_URL_EMPTY(1003, "ad url empty"),
    AD_IMAGE_DOWNLOAD_ERROR(1004, "ad image download error");

    private final int code;
    private volatile String message;

    AdErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
