package com.elravo.api;

/**
 * 广告请求的场景（RequestInfo.scene）。
 */
public final class AdScene {
    public static final int DEFAULT = 0;
    /** 听书场景：展示时按倒计时自动关闭 */
    public static final int SHUQI_LISTEN_BOOK = 1;

    private AdScene() {
    }
}
