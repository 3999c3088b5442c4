package com.talratra.guang.adsource.mediatomsource;

/**
 * 广告请求过滤策略（过频、限填充）：请求前判断是否拦截，请求开始/结束时记录。
 * 返回 0 表示放行，其它值为拦截原因。
 */
public interface AdFilter {

    int checkFrequency(String adSlotId, String adVendor, String adId, boolean isPreload, boolean isVideo);

    void onRequestStart(String adSlotId, String adId, String adVendor);

    void onRequestFinished(String adSlotId, String adId, String adVendor, int frequencyType, String platformAdId);
}
