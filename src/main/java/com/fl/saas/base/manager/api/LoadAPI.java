package com.fl.saas.base.manager.api;

import com.fl.saas.base.widget.AdInfo;

/**
 * 广告位加载器对外的操作：请求、销毁、取当前广告信息与出价。
 */
public interface LoadAPI {
    void request(String key);

    void destroy();

    AdInfo getAdInfo();

    int getEcpm();
}
