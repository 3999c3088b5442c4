/*
 * Callback contract for an ID supplier: completion, failure, and delivery of a received ID string.
 */
package com.talratra.guang.adsource.mediatomsource;

public interface SupplierListener extends BaseSupplierListener {

    /**
     * 初始化完的回调
     */
    void onComplete();

    /**
     * 失败回调
     */
    void onFailed();

    /**
     * 成功返回ID
     */
    void onIdReceived(String id);

}
