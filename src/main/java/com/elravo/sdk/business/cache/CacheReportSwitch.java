package com.elravo.sdk.business.cache;

import com.elravo.sdk.service.ServiceLocator;

/**
 * 缓存上报开关：全局配置 exload_cache_info_report_enable。
 */
public final class CacheReportSwitch {

    private CacheReportSwitch() {
    }

    public static boolean isEnabled() {
        return ServiceLocator.getAdContext().getConfig().getInt("exload_cache_info_report_enable", 0) == 1;
    }
}
