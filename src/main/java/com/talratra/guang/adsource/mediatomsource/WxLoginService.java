package com.talratra.guang.adsource.mediatomsource;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.wx.WxLoginResult;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录服务：向微信发起授权，结果由微信回调页交给 getLoginCallback()
 */
public class WxLoginService implements AppService {
    private WxLoginCallback loginCallback;

    @Override
    public void init(Application application) {
    }

    public void setLoginCallback(WxLoginCallback callback) {
        this.loginCallback = callback;
    }

    public WxLoginCallback getLoginCallback() {
        return loginCallback;
    }

    /**
     * 发起微信授权登录；未安装微信或无 AppId 时直接回调失败
     */
    public void login(Context context, int type, WxLoginCallback callback) {
        if (callback != null) loginCallback = callback;
        YGSdkParams config = AdSdk.getConfig();
        String appId = config != null ? config.getWxAppId() : null;
        IWXAPI api = appId == null ? null : WXAPIFactory.createWXAPI(context, appId, true);
        if (api == null || !api.isWXAppInstalled()) {
            WxLoginResult result = new WxLoginResult();
            result.setResultCode(-1);
            result.setErrMsg("未安装微信");
            if (loginCallback != null) loginCallback.onWxLogin(result);
            return;
        }
        api.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(type);
        api.sendReq(req);
    }
}
