package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * AdWorker 加载流程（开始、配置、Unit、填充失败、竞价失败、展示）的统计上报，
 * 事件经 AdStatisticsReporter 发出。
 */
public final class StatisticsReporter {

    public static final String TAG = "ygsdk_AD_STATIST";

    private StatisticsReporter() {
    }

    public static String newSessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 把广告位配置的策略信息写入统计对象。
     */
    public static void applyConfig(StatisticsInfo info, PositionConfigBean config) {
        if (info == null || config == null) {
            return;
        }
        info.setVAdPosId(config.getVAdPosId());
        info.setVAdPosName(config.getVadPosName());
        info.setAdPosName(config.getAdPosName());
        info.setAdPositionType(config.getAdPositionType());
        info.setAdPositionTypeName(config.getAdPositionTypeName());
        info.setStrategyId(config.getStgId());
        info.setStrategyName(config.getStgName());
        info.setModuleId(config.getModuleId());
        info.setModuleName(config.getModuleName());
        info.setConfigFromCache(config.isConfigFromCache());
    }

    public static void reportLoadStart(StatisticsInfo info) {
        AdStatisticsReporter.getInstance().track("Mustang_ad_start", toJson(info));
    }

    public static void reportConfig(StatisticsInfo info) {
        AdStatisticsReporter.getInstance().track("Mustang_ad_config_request", toJson(info));
    }

    public static void reportUnit(StatisticsInfo info, long startTime, long finishTime, long take) {
        JSONObject props = toJson(info);
        try {
            props.put("start_request_time", startTime);
            props.put("finish_request_time", finishTime);
            props.put("take", take);
        } catch (JSONException ignored) {
        }
        AdStatisticsReporter.getInstance().track("Mustang_ad_unit_request", props);
    }

    public static void reportFillFailed(StatisticsInfo info, FillInfo fillInfo, int code, String msg) {
        JSONObject props = toJson(info);
        try {
            props.put("fill_state", fillInfo != null ? fillInfo.getState() : 0);
            props.put("result_code", code);
            props.put("result_info", msg);
        } catch (JSONException ignored) {
        }
        AdStatisticsReporter.getInstance().track("Mustang_ad_error", props);
    }

    public static void reportBidFailed(StatisticsInfo info, int type, String msg) {
        JSONObject props = toJson(info);
        try {
            props.put("bid_result", "竞败");
            props.put("bid_fail_type", type);
            props.put("result_info", msg);
        } catch (JSONException ignored) {
        }
        AdStatisticsReporter.getInstance().track("Bid_result_postback", props);
    }

    /** 广告放入缓存池的事件：cacheType 3 为未展示的广告回收入池 */
    public static void reportCacheEvent(StatisticsInfo info, String poolKey, int cacheType, String placementId) {
        JSONObject props = toJson(info);
        try {
            props.put("cache_key", poolKey);
            props.put("cache_type", cacheType);
            props.put("cache_placement_id", placementId);
            props.put("cache_info", info != null ? info.getCacheInfo() : null);
        } catch (JSONException ignored) {
        }
        AdStatisticsReporter.getInstance().track("Mustang_ad_cache", props);
    }

    public static void markShow(String positionId, String sessionId) {
        AdStatisticsReporter.reportShowStart(positionId, sessionId);
    }

    private static JSONObject toJson(StatisticsInfo info) {
        JSONObject props = new JSONObject();
        if (info == null) {
            return props;
        }
        try {
            props.put("adpos_id", info.getPositionId());
            props.put("session_id", info.getSessionId());
            props.put("ad_scene", info.getSceneId());
            props.put("v_adpos_id", info.getVAdPosId());
            props.put("v_adpos_name", info.getVAdPosName());
            props.put("adpos_name", info.getAdPosName());
            props.put("ad_pos_type", info.getAdPositionType());
            props.put("ad_pos_type_name", info.getAdPositionTypeName());
            props.put("stg_id", info.getStrategyId());
            props.put("stg_name", info.getStrategyName());
            props.put("crowd_pack_id", info.getCrowdId());
            props.put("ad_module", info.getModuleId());
            props.put("ad_module_name", info.getModuleName());
            props.put("source_id", info.getSourceType());
            props.put("placement_id", info.getAdSourceId());
            props.put("ad_ecpm", info.getEcpm());
            props.put("load_type", info.getLoadType());
            props.put("fill_mode", info.getFillMode());
            props.put("fill_state", info.getFillState());
            props.put("is_local_stg", info.isConfigFromCache());
            props.put("local_stg_reason", info.getLocalStgReason());
            props.put("bid_threshold", info.getBidThreshold());
            props.put("bid_source_id", info.getBidSourceId());
            props.put("bid_ecpm", info.getBidEcpm());
            props.put("group_id", info.getGroupId());
            props.put("group_length", info.getGroupLength());
            props.put("flags", info.getFlags());
            props.put("error_code", info.getErrorCode());
            props.put("error_msg", info.getErrorMsg());
            props.put("take", info.getDuration());
            props.put("extra_info", info.getExtraInfo());
        } catch (JSONException ignored) {
        }
        return props;
    }
}
