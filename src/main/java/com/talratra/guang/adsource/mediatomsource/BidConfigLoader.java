package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bid 实时算法的瀑布流配置请求：把各广告源的最高 Bidding 价格发给应用服务端的广告配置接口，
 * 返回的 data 解析成 {@link PositionConfigBean} 交给请求的回调；失败时回调错误码与原因。
 */
public final class BidConfigLoader extends BaseNetController {

    private static volatile BidConfigLoader instance;

    private BidConfigLoader(Context context) {
        super(context);
    }

    public static BidConfigLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (BidConfigLoader.class) {
                if (instance == null) {
                    instance = new BidConfigLoader(context);
                }
            }
        }
        return instance;
    }

    @Override
    public String getServiceName() {
        return "commerce_adp_service";
    }

    public void request(BidConfigRequest request) {
        BidConfigCallback callback = request.callback;
        JSONObject body = new JSONObject();
        try {
            body.put("position", request.positionId);
            body.put("groupId", request.groupId);
            body.put("sessionId", request.sessionId);
            body.put("layerLevel", request.layerLevel);
            body.put("ecpmLimit", request.ecpmLimit);
            body.put("requestMode", request.requestMode);
            body.put("realTimeBidType", request.requestType);
            body.put("realtimeBid", true);
            if (request.ecpmMap != null) {
                body.put("maxBidEcpmMap", new JSONObject(request.ecpmMap));
            }
        } catch (JSONException e) {
            callback.onLoadFailed(-1, e.getMessage());
            return;
        }
        requestBuilder()
                .url(buildRequestUrl("/api/ad/config/v2/ruleList"))
                .json(body)
                .method(Request.Method.POST)
                .success(response -> onResponse(response, callback))
                .fail(error -> callback.onLoadFailed(errorCode(error), String.valueOf(error.getMessage())))
                .build()
                .request();
    }

    private void onResponse(JSONObject response, BidConfigCallback callback) {
        JSONObject data = response.optJSONObject("data");
        PositionConfigBean config;
        try {
            config = JSON.parseObject((data != null ? data : response).toString(), PositionConfigBean.class);
        } catch (Exception e) {
            callback.onLoadFailed(-1, e.getMessage());
            return;
        }
        callback.onConfigResult(config);
    }

    private static int errorCode(VolleyError error) {
        return error.networkResponse != null ? error.networkResponse.statusCode : -1;
    }
}
