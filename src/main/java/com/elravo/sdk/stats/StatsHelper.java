package com.elravo.sdk.stats;

import androidx.annotation.Nullable;

import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.config.server.AdnConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 组装 adn 节点统计事件的公共字段。
 */
public final class StatsHelper {

    private StatsHelper() {
    }

    public static Map<String, Object> buildStats(AdnConfig adnConfig, @Nullable AdnAdapter adnAdapter) {
        Map<String, Object> stats = new HashMap<>();
        stats.put("slotKey", adnConfig.getSlotKey());
        stats.put("adnId", adnConfig.getAdnId());
        stats.put("adnName", adnConfig.getAdnName());
        stats.put("placementId", adnConfig.getPlacementId());
        if (adnAdapter != null) {
            stats.put("adPrice", adnAdapter.getPrice());
        }
        return stats;
    }

    public static Map<String, Object> buildErrorStats(AdnConfig adnConfig, @Nullable AdnAdapter adnAdapter, int errorCode, String errorMessage) {
        Map<String, Object> stats = buildStats(adnConfig, adnAdapter);
        stats.put("errorCode", errorCode);
        stats.put("errorMessage", errorMessage);
        return stats;
    }

    /** 广告事件类型的名字，用于日志。 */
    public static String getEventName(int eventType) {
        return "event_" + eventType;
    }
}
