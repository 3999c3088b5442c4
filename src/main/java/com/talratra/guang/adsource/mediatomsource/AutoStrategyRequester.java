package com.talratra.guang.adsource.mediatomsource;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 请求自动策略（ecpm 分段）配置。
 */
public class AutoStrategyRequester {

    private static final AutoStrategyRequester instance = new AutoStrategyRequester();

    private AutoStrategyRequester() {
    }

    public static AutoStrategyRequester getInstance() {
        return instance;
    }

    public void request(Response.Listener<AdSourceConfig> listener, Response.ErrorListener errorListener) {
        AdDataRepository.post(AdSdk.getApplication(), AdConstants.PATH_D0, data -> {
            if (data == null) {
                errorListener.onErrorResponse(new VolleyError("empty auto strategy config"));
                return;
            }
            AdSourceConfig config;
            try {
                config = JSON.parseObject(data.toString(), AdSourceConfig.class);
            } catch (Exception e) {
                errorListener.onErrorResponse(new VolleyError(e));
                return;
            }
            listener.onResponse(config);
        }, errorListener);
    }
}
