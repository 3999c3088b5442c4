package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * 广告配置类接口的网络请求：请求体为 SDK 的签名参数，结果取响应中的 data。
 * 只在 SDK 初始化（隐私同意）之后被调用。
 */
public class AdDataRepository {

    private static volatile RequestQueue requestQueue;

    private final Context context;

    public AdDataRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    private static RequestQueue queue(Context context) {
        if (requestQueue == null) {
            synchronized (AdDataRepository.class) {
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(context.getApplicationContext());
                }
            }
        }
        return requestQueue;
    }

    /** 响应中的 data 对象；没有 data 字段时就是响应本身 */
    private static JSONObject dataOf(JSONObject response) {
        if (response == null) {
            return null;
        }
        JSONObject data = response.optJSONObject("data");
        return data != null ? data : response;
    }

    /**
     * POST 到服务端（{@link UrlBuilder#getHost()}）的 path 接口，成功时回调响应的 data 对象。
     */
    public static void post(Context context, String path, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        String host = UrlBuilder.getHost();
        if (TextUtils.isEmpty(host)) {
            errorListener.onErrorResponse(new VolleyError("server host not set"));
            return;
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, host + path, AdSdk.buildSignedInfo(),
                response -> listener.onResponse(dataOf(response)),
                errorListener);
        queue(context).add(request);
    }

    /** 屏蔽关键词配置 */
    public void requestConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(context, AdConstants.PATH_A0, listener, errorListener);
    }

    /** 全局配置 */
    public void requestDetail(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(context, AdConstants.PATH_B0, listener, errorListener);
    }

    /** 强制刷新全局配置 */
    public void requestRefresh(Response.Listener<GlobalPoolConfig> listener, Response.ErrorListener errorListener) {
        post(context, AdConstants.PATH_C0,
                data -> listener.onResponse(data == null ? null : JSON.parseObject(data.toString(), GlobalPoolConfig.class)),
                errorListener);
    }
}
