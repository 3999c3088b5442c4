package com.talratra.guang.pack.bean;

/**
 * 游戏账号登录结果（服务端 data，Gson 填充）：账号名与之后用于免密登录的 token
 */
public class GameAccountLoginResponse {
    private String userName;
    private String token;

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }
}
