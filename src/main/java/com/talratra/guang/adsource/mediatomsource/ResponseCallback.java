package com.talratra.guang.adsource.mediatomsource;

/**
 * 网络请求回调: 成功时带回数据, 失败时带回错误信息.
 */
public interface ResponseCallback<T> {

    void onSuccess(T data);

    void onFail(String message);
}
