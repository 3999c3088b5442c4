package com.talratra.guang.adsource.mediatomsource;

/**
 * 应用服务端接口路径（相对 UrlBuilder 的根地址）
 */
public final class ApiConfig {
    /** 游戏账号登录（账号+密码 或 账号+token） */
    public static final String loginApiPath = "api/game-account/login";

    private ApiConfig() {
    }
}
