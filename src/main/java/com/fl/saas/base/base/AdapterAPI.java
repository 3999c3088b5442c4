package com.fl.saas.base.base;

import android.content.Context;

import com.fl.saas.base.manager.loader.AdViewManager;
import com.fl.saas.common.saas.bean.AdSource;

/**
 * 一个广告源的 adapter：绑定广告源、上下文和所属的广告位管理，然后加载。
 */
public interface AdapterAPI {
    void load();

    AdSource getAdSource();

    AdapterAPI setAdSource(AdSource source);

    AdapterAPI setContext(Context context);

    AdapterAPI setAdAdapter(AdViewManager manager);

    /** 从缓存取出后清掉缓存标记。 */
    void clearCache();
}
