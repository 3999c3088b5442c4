package com.talratra.guang.adsource.mediatomsource;

/**
 * 成功回调
 */
public interface BooleanCallback<T> {
    void onSuccess(T result);
}
