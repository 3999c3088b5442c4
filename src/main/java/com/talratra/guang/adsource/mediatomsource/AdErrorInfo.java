package com.talratra.guang.adsource.mediatomsource;

/**
 * 广告源报告的错误（错误码与描述），即 {@link AdError}。
 */
public class AdErrorInfo extends AdError {

    public AdErrorInfo(int code, String message) {
        super(code, message);
    }
}
