/*
 * Network controller for the pay service that asks the server whether points are available.
 * queryHasPoint builds the URL through buildUrl, sends an empty JSON body and hands the response
 * or error to the given callbacks. Any exception thrown while building or sending the request is
 * logged and passed to the error callback wrapped in a VolleyError.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 提现服务器请求
 */
public class PointRequest extends BaseNetController {
    private static final String TAG = "WithdrawNetController";

    public PointRequest(Context context) {
        super(context);
    }

    @Override
    public String getServiceName() {
        return "commerce_pay_service";
    }

    @Override
    public String getBaseUrl() {
        return UrlBuilder.getHost();
    }

    /**
     * 查询是否有积分
     */

    public void queryHasPoint(Callbacks.ResponseListener<JSONObject> callback, Callbacks.ErrorCallback errorListener) {
        String url = buildUrl("/api/internalMessage/hasPoint");
        try {
            JSONObject jsonRequest = new JSONObject();
            // Volley's DefaultRetryPolicy here sets a 30000 ms initial timeout, at most one retry
            // and a backoff multiplier of 1.
            NetRequest netRequest = (NetRequest) HttpClient
                    .newRequest(AdSdk.getApplication())
                    .url(url).json(jsonRequest)
                    .success(callback)
                    .fail(errorListener)
                    .method(1)
                    .retryPolicy(new DefaultRetryPolicy(30000, 1, (float) 1.0))
                    .build();
            netRequest.request();
        } catch (Exception e) {
            Logger4.logError(TAG, e);
            e.printStackTrace();
            // When errorListener is null, the failure is only logged.
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }
    }

}
