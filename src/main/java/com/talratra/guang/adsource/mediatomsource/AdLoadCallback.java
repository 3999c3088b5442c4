/*
 * Declares the callbacks for one ad load: setting the event callback, a readiness check, the load
 * result with its cache origin, request start and finish, and notifying and reporting ad info.
 */
package com.talratra.guang.adsource.mediatomsource;

public interface AdLoadCallback {

    /**
     * 设置事件回调
     */
    void setEventCallback(AdCallback playCallback);

    boolean isReady();

    void onLoadResult(boolean success, boolean fromCache, AdInfo2 adInfo);

    void onRequestStarted(AdRequest request, String s, String sdkName);

    void onRequestFinished(AdRequest request, String s, String sdkName, AdInfo2 adInfo);

    void notifyAdInfo(AdInfo2 adInfo);

    void reportAdInfo(AdInfo2 adInfo);
}
