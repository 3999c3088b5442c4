package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.NonNull;

/**
 * 广告错误：错误码与描述。
 */
public class AdError {

    private int code;
    private String message;

    public AdError() {
    }

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @NonNull
    @Override
    public String toString() {
        return code + " " + message;
    }
}
