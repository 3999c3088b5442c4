package com.fl.saas.base.manager.api;

import com.fl.saas.common.saas.bean.AdSource;

/**
 * 按广告源生成并加载 adapter。
 */
public interface AdapterGenerator {
    void requestAd(AdSource source);
}
