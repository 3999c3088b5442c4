package com.talratra.guang.adsource.mediatomsource;

/**
 * 分层竞价引擎的统计上报入口，转给 {@link AdStatisticsReporter}。
 */
public final class AdReportHelper {

    private AdReportHelper() {
    }

    /** 上报一次请求出错（Mustang_ad_error） */
    public static void reportAdError(CachedValue info) {
        AdStatisticsReporter.reportAdError(info);
    }

    /** 上报广告源请求结果（Mustang_ad_source_request） */
    public static void reportSourceRequest(CachedValue timing, int code, String error) {
        AdStatisticsReporter.reportSourceRequest(timing, code, error);
    }
}
