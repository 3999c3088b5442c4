package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求产品位到物理位的映射，以及预加载配置。
 */
public class ProductIdRequester {

    private static volatile ProductIdRequester instance;

    private final Context context;

    private ProductIdRequester(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ProductIdRequester getInstance(Context context) {
        if (instance == null) {
            synchronized (ProductIdRequester.class) {
                if (instance == null) {
                    instance = new ProductIdRequester(context);
                }
            }
        }
        return instance;
    }

    /** 成功时返回映射列表，没有数据时为空列表 */
    public void request(RequestCallback<List<AdProdID2PosAdIDBean>> callback) {
        AdDataRepository.post(context, AdConstants.PATH_E0, data -> {
            List<AdProdID2PosAdIDBean> list = null;
            JSONArray array = data == null ? null : data.optJSONArray("list");
            if (array != null) {
                try {
                    list = JSON.parseArray(array.toString(), AdProdID2PosAdIDBean.class);
                } catch (Exception e) {
                    callback.onFail(e.getMessage());
                    return;
                }
            }
            callback.onSuccess(list != null ? list : new ArrayList<>());
        }, error -> callback.onFail(error.getMessage()));
    }

    public void requestPreLoadConfig(RequestCallback<PreLoadBean> callback) {
        AdDataRepository.post(context, AdConstants.PATH_F0, data -> {
            if (data == null) {
                callback.onFail("empty preload config");
                return;
            }
            try {
                callback.onSuccess(JSON.parseObject(data.toString(), PreLoadBean.class));
            } catch (Exception e) {
                callback.onFail(e.getMessage());
            }
        }, error -> callback.onFail(error.getMessage()));
    }
}
