package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.app.Application;

/**
 * 登录页服务。支付宝授权登录不在本工程内实现，调用时回调失败
 */
public class LoginPageService implements AppService {

    @Override
    public void init(Application application) {
    }

    public void showLoginPage(Activity activity, boolean skipable, LoginCallback callback) {
        if (callback != null) callback.onFailure("登录服务不可用");
    }
}
