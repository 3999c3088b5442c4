package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.talratra.guang.adsource.mediatomsource.AdSdk;
import com.talratra.guang.adsource.mediatomsource.EnvironmentManager;
import com.talratra.guang.adsource.mediatomsource.SdkHttp;
import com.talratra.guang.adsource.mediatomsource.WxLoginCallback;
import com.talratra.guang.adsource.mediatomsource.WxLoginService;
import com.talratra.guang.adsource.mediatomsource.YGSdkParams;
import com.talratra.guang.base.beans.wx.WxLoginResult;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信回调页：把微信返回的结果交给 WxLoginService 的登录回调，然后关闭；
 * 不是微信发来的 Intent 直接关闭。授权成功时先经应用服务端以 code 换取 openId，再回调。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String PATH_WX_OPENID = "api/user/wx-openid";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YGSdkParams config = AdSdk.getConfig();
        api = WXAPIFactory.createWXAPI(this, config != null ? config.getWxAppId() : null, false);
        if (!handle(getIntent())) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!handle(intent)) {
            finish();
        }
    }

    private boolean handle(Intent intent) {
        try {
            return api != null && api.handleIntent(intent, this);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        WxLoginService service = EnvironmentManager.getService(WxLoginService.class);
        WxLoginCallback callback = service != null ? service.getLoginCallback() : null;
        if (callback != null) {
            callback.onResp(resp);
            if (resp instanceof SendAuth.Resp) {
                WxLoginResult result = new WxLoginResult();
                result.setResultCode(resp.errCode);
                result.setErrMsg(resp.errStr);
                result.setCode(((SendAuth.Resp) resp).code);
                if (result.isSuccess()) {
                    exchangeOpenId(result, callback);
                } else {
                    callback.onWxLogin(result);
                }
            }
        }
        finish();
    }

    /**
     * 服务端以授权 code 向微信换取 openId；换不到时按失败回调（resultCode -1，errMsg 为服务端的 msg）
     */
    private static void exchangeOpenId(WxLoginResult result, WxLoginCallback callback) {
        JSONObject data = new JSONObject();
        try {
            data.put("code", result.getCode());
        } catch (JSONException ignored) {
        }
        SdkHttp.post(PATH_WX_OPENID, data, response -> {
            JSONObject answer = response.optJSONObject("data");
            result.setOpenId(answer == null ? "" : answer.optString("openId"));
            if (TextUtils.isEmpty(result.getOpenId())) {
                result.setResultCode(-1);
                result.setErrMsg(response.optString("msg"));
            }
            callback.onWxLogin(result);
        }, error -> {
            result.setResultCode(-1);
            result.setErrMsg(error.getMessage());
            callback.onWxLogin(result);
        });
    }
}
