package com.talratra.guang.adsource.mediatomsource;

/**
 * 签名前放入参数的时间戳（毫秒），让签名随请求变化
 */
public final class SignValueProvider {

    private SignValueProvider() {
    }

    public static long provide() {
        return System.currentTimeMillis();
    }
}
