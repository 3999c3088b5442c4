package com.talratra.guang.adsource.mediatomsource;

/**
 * 网络请求结果回调。
 */
public interface RequestCallback<T> {

    void onSuccess(T result);

    void onFail(String errorMsg);
}
