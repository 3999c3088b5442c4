package com.fl.saas.common.listener;

import com.fl.saas.common.saas.bean.AdPlace;

/**
 * 广告位配置请求的回调。
 */
public interface ApiSaaSListener {
    void onFailed(String error);

    void onSuccess(AdPlace data);
}
