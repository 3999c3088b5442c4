package com.talratra.guang.adsource.mediatomsource;

/**
 * 查询开始 / 取消的回调
 */
public interface BaseSupplierListener {
    void onStarted();

    void onCancelled();
}
