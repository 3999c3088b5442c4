package com.fl.saas.base.custom;

/**
 * 自定义联盟 adapter 的加载结果回调。
 */
public interface CustomLoadListener {
    void onAdDataLoaded();

    void onAdLoadError(String errorCode, String errorMessage);
}
