package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

/**
 * 广告替换接口：把待替换广告的信息（包名、ecpm、会话等）发给应用服务端，
 * 服务端返回用于替换的流星盘广告（positionId、adEcpmOffer、adPlanId、adIdeasId、adSort）。
 * 应答 {"code":200,"data":{...}} 时回调 data（没有 data 时为 null），其余 code 回调 {@link YGServerError}。
 */
public class ExchangeApi extends BaseNetController {

    private static final String PATH_EXCHANGE = "/api/ad/meteor/exchange";

    private ExchangeApi(Context context) {
        super(context);
    }

    @Override
    public String getServiceName() {
        return "commerce_adp_service";
    }

    public static void request(Context context, JSONObject params, Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorCallback errorCallback) {
        ExchangeApi api = new ExchangeApi(context);
        api.requestBuilder()
                .url(api.buildUrl(PATH_EXCHANGE))
                .json(params)
                .success(response -> {
                    int code = response != null ? response.optInt("code", -1) : -1;
                    if (code != 200) {
                        if (errorCallback != null) {
                            errorCallback.onError(new YGServerError(code, response != null ? response.optString("msg") : null));
                        }
                        return;
                    }
                    if (listener != null) {
                        listener.onResponse(response.optJSONObject("data"));
                    }
                })
                .fail(errorCallback)
                .method(1)
                .build()
                .execute();
    }
}
