package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 应用服务端接口的基类：POST 明文 JSON 到 根地址 + path；应答 {"code":200,"data":{...}} 的 data
 * 按子类声明的类型 T 解析后回调 onSuccess，其余回调 onFail（应答的 msg 或错误信息）。
 */
public abstract class BaseApiService<T> {
    private final Type resultType =
            ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

    protected void post(Context context, String path, String json, RequestCallback<T> callback) {
        JSONObject body;
        try {
            body = new JSONObject(json);
        } catch (JSONException e) {
            callback.onFail(e.getMessage());
            return;
        }
        ((NetRequest) HttpClient.newRequest(context).withPlainJson()
                .url(UrlBuilder.getHost() + path)
                .json(body)
                .method(Request.Method.POST)
                .success(response -> {
                    JSONObject data = response.optInt("code") == 200 ? response.optJSONObject("data") : null;
                    if (data == null) {
                        callback.onFail(response.optString("msg"));
                        return;
                    }
                    callback.onSuccess(new Gson().fromJson(data.toString(), resultType));
                })
                .fail(error -> callback.onFail(String.valueOf(error.getMessage())))
                .build()).execute();
    }
}
