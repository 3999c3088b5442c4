package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.app.Application;

/**
 * 登录页服务：支付宝授权登录，交给 AlipayAuthService（skipable 传作其 halfScreenAuth）
 */
public class LoginPageService implements AppService {

    @Override
    public void init(Application application) {
    }

    public void showLoginPage(Activity activity, boolean skipable, LoginCallback callback) {
        EnvironmentManager.getService(AlipayAuthService.class).showAd(activity, skipable, callback);
    }
}
