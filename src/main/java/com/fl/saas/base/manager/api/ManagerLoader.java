package com.fl.saas.base.manager.api;

import android.content.Context;

import com.fl.saas.base.base.AdapterAPI;
import com.fl.saas.common.util.feature.Optional;
import com.fl.saas.config.exception.YdError;

/**
 * 某类广告的管理（持有媒体的 builder 和事件回调），加载器通过它绑定 adapter 和回调失败。
 */
public interface ManagerLoader<T extends AdapterAPI> {
    /** 把 builder 与事件回调交给 adapter，返回同一个 adapter。 */
    T bindAdapter(T adapter);

    Optional<Context> getContextOpt();

    boolean isFailedCallBack();

    void onAdFailed(YdError error);

    void onLoadFailed(YdError error);
}
