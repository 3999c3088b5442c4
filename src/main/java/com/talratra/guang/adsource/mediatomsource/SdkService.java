package com.talratra.guang.adsource.mediatomsource;

/**
 * 短信验证码登录服务（EnvironmentManager 管理）
 */
public interface SdkService extends AppService {

    /** 用手机号与验证码登录 */
    void request(String acid, String tkn, AccountManager.ResultCallback error);

    /** 已登录的手机号 */
    String getSessionId();

    /** 向手机号发送验证码 */
    void fetch(String phone, AccountManager.ResultCallback error);

    /** 是否已登录 */
    boolean isEnabled();

    /** 再次发送验证码前的等待秒数 */
    long getTimeout();
}
