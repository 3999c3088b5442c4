/*
 * Builds analytics events for the ad lifecycle and sends them through one shared reporter
 * instance. Most report methods follow the same path: runOnMainOrCurrent moves the work off a
 * main-thread call, fillBaseInfo and fillAdInfo copy position and ad fields from a CachedValue
 * into a fresh JSONObject, each event adds its own keys, and mergeExtraInfo adds the value's extra
 * statistics. The payload then goes to track or to trackDirect. track goes through
 * trackEventWithProps, which also forwards impressions and clicks to ExtraEventReporter;
 * trackDirect only sends locally. Both wrap the payload in buildEventProps, which adds device
 * fields captured once per instance plus network, city and a timestamp taken on each event.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.base.beans.UserInfo;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告数据统计上报工具类
 */
public class AdStatisticsReporter {

    /**
     * Log tag for the formatted JSON debug dumps in buildEventProps and reportSourceRequest, and
     * for the bid-request log line; the cache-limit and limit-config paths log under their own tag
     * instead.
     */
    public static String LOG_TAG = "ygsdk_AD_STATIST";

    /**
     * 用于存储静态映射，key为错误码，value为错误信息
     */
    private static final Map<Integer, String> errorMessages = new HashMap<>();

    /**
     * 所有事件共用的设备与应用信息
     */
    private final Map<String, Object> commonProperties = buildDeviceInfo();

    static {
        // Each entry pairs an error code with the message text that makes a failed source request
        // ignorable in isErrorIgnorable; a code missing from this table is never ignorable.
        errorMessages.put(310001, "appid不存在");
        errorMessages.put(40021, "apk签名SHA1值与媒体平台录入的SHA1不一致");
        errorMessages.put(40006, "广告位ID不合法");
        errorMessages.put(40004, "视频资源缓存失败");

        errorMessages.put(40003, "广告数据为空");
        // This value holds two messages joined by the XMILESOR separator, so isErrorIgnorable
        // splits it and code 20001 counts as ignorable when the reported text equals either part
        // exactly.
        errorMessages.put(20001, "该代码位设置了底价，此次出价未过底价XMILESOR因屏蔽导致的广告填充不足，请优化平台中该代码位的屏蔽内容。如关键词屏蔽和包名屏蔽是否过多");
        errorMessages.put(6000, "未知错误，详细码：102006");
        errorMessages.put(5004, "没有广告");
        // An empty value makes every failure with code 200 ignorable, whatever its message,
        // because isErrorIgnorable returns true before it compares any text.
        errorMessages.put(200, "");
    }

    /**
     * Private so that the only instance is the one SingletonHolder creates; the static report
     * methods reach it through getInstance when they send an event.
     */
    private AdStatisticsReporter() {
    }

    /**
     * 上报广告展示
     */
    public static void reportImpression(CachedValue cachedValue, AdPositionStatistics dbPosition, int resultCode, String resultInfo) {

        // Here the null check runs inside the lambda rather than before it, so a null value is
        // still handed to runOnMainOrCurrent but builds and sends nothing.
        runOnMainOrCurrent(() -> {
            if (cachedValue == null) {
                return;
            }

            // props starts empty and fillAdInfo writes the shared ad fields first; JSONObject.put
            // overwrites, so any key written again below replaces the earlier value.
            JSONObject props = new JSONObject();
            try {
                //基础广告信息
                fillAdInfo(cachedValue, props);

                //最后一次广告展示结果
                props.put("result_code", resultCode);
                props.put("result_info", resultInfo);

                // cache_pool_status is added only when the status is non-empty; null and an empty
                // string both leave the key out.
                if (!TextUtils.isEmpty(cachedValue.getCachePoolStatus())) {
                    props.put("cache_pool_status", cachedValue.getCachePoolStatus());
                }
                props.put("impression_type", cachedValue.getImpressionType());
                props.put("impression_order", cachedValue.getImpressionOrder());

                //广告的开始请求时间和完成请求时间
                props.put("start_request_time", cachedValue.getStartRequestTime());
                props.put("finish_request_time", cachedValue.getFinishRequestTime());

                // A null pool position id leaves adpool_adpos_id out entirely instead of sending
                // an empty value.
                if (cachedValue.getAdPoolAdPosId() != null) {
                    props.put("adpool_adpos_id", cachedValue.getAdPoolAdPosId());
                }
                props.put("take", cachedValue.getShowTake());
                // -1 marks an absent cache eCPM, so the key is left out only for -1; every other
                // value, including 0, is sent.
                if (cachedValue.getCacheEcpm() != -1) {
                    props.put("cache_placement_ecpm", cachedValue.getCacheEcpm());
                }
                // get_take is sent only when the fetch time is positive, so a time of 0 or a
                // negative time leaves the key out.
                long getTake = cachedValue.getFetchTake();
                if (getTake > 0) {
                    props.put("get_take", getTake);
                }

                props.put("is_local_stg", cachedValue.isLocalStg());
                if (!TextUtils.isEmpty(cachedValue.getLocalReasons())) {
                    props.put("local_reasons", cachedValue.getLocalReasons());
                }
                // dbPosition is optional here; without it neither M_session_id nor is_fill is
                // added, and is_fill is also skipped when the fill flag itself is null.
                if (dbPosition != null) {
                    if (!TextUtils.isEmpty(dbPosition.getSessionId())) {
                        props.put("M_session_id", dbPosition.getSessionId());
                    }
                    if (dbPosition.getFillFlag() != null) {
                        props.put("is_fill", dbPosition.getFillFlag());
                    }
                }

                //部分广告展示次数
                props.put("today_imp_times", cachedValue.getTodayImpTimes());
                props.put("total_imp_times", cachedValue.getTotalImpTimes());

                if (cachedValue.getCheckShowWithView() != null) {
                    props.put("check_show_with_view", cachedValue.getCheckShowWithView());
                }
                if (cachedValue.getCheckSameResource() != null) {
                    props.put("check_same_resource", cachedValue.getCheckSameResource());
                }

                //设备信息
                props.put("check_is_devsetting", NetworkUtils2.isDevSettingsOpen(AdSdk.getApplication()));
                // These device checks are evaluated fresh on each impression, unlike the device
                // fields in commonProperties, which are read once when the instance is built.
                props.put("check_is_usbdebug", NetworkUtils2.isUsbDebugOpen(AdSdk.getApplication()));
                props.put("check_is_vpn", VpnDetector.isVpnConnected());

                if (cachedValue.getCachePrice() != null) {
                    props.put("cache_price", cachedValue.getCachePrice());
                }
                props.put("ad_sort", cachedValue.getAdSort());

                //添加额外信息
                mergeExtraInfo(props, cachedValue);

                //添加bid相关信息
                putBidInfo(props, cachedValue, true);

                // Only for the meteor source with a positive eCPM is ad_ecpm_number replaced; the
                // put runs after fillAdInfo, so it overrides the value written there, and an eCPM
                // of 0 keeps the original.
                if ("meteor".equals(cachedValue.getSourceId())) {
                    if (cachedValue.getMeteorEcpm() > 0) {
                        props.put("ad_ecpm_number", cachedValue.getMeteorEcpm());
                    }
                }

                // Code 200 picks the success event name; every other code, including 0, sends the
                // same payload under the error event name.
                if (resultCode == 200) {
                    getInstance().track("Mustang_ad_impression", props);
                } else {
                    getInstance().track("Mustang_ad_impression_error", props);
                }
            } catch (JSONException ignored) {
                // JSONObject.put throws only for a null key or a non-finite number; when it does,
                // the build stops at that put and nothing is tracked, because track is inside the
                // try.
                ignored.printStackTrace();
            }
        });
    }

    /**
     * 上报广告关闭
     */
    public static void reportSplashClose(CachedValue cachedValue) {
        // The null check runs before posting, so a null value costs no task at all.
        if (cachedValue == null) {
            return;
        }

        runOnMainOrCurrent(() -> {
            JSONObject props = new JSONObject();
            try {
                //基础广告信息
                fillAdInfo(cachedValue, props);

                //本次request广告的序号
                props.put("unit_request_num", cachedValue.getUnitRequestNum());
                //请求广告的业务类型
                props.put("unit_request_type", cachedValue.getUnitRequestType());

                //广告的开始请求时间和完成请求时间
                props.put("start_request_time", cachedValue.getStartRequestTime());
                props.put("finish_request_time", cachedValue.getFinishRequestTime());

                //展示到关闭的时间
                props.put("take", cachedValue.getCloseTake());

                if (cachedValue.getCheckClickSamePosition() != null) {
                    props.put("check_click_same_position", cachedValue.getCheckClickSamePosition());
                }

                //新增因子
                mergeExtraInfo(props, cachedValue);

                // track also lets trackEventWithProps look at the event, but ExtraEventReporter
                // only receives the impression and click events, so the close event is just
                // tracked locally.
                getInstance().track("Mustang_ad_close", props);
            } catch (JSONException ignore) {
                ignore.printStackTrace();
            }
        });
    }

    /**
     * 上报广告通知
     */
    public static void reportAdNotice(CachedValue cachedValue) {
        if (cachedValue == null) {
            return;
        }

        runOnMainOrCurrent(() -> {
            JSONObject props = new JSONObject();
            try {
                fillAdInfo(cachedValue, props);

                //广告的开始请求时间和完成请求时间
                props.put("start_request_time", cachedValue.getStartRequestTime());
                props.put("finish_request_time", cachedValue.getFinishRequestTime());
                // take here is the request duration, not a display time as in the close and reward
                // events.
                props.put("take", cachedValue.getRequestTake());

                mergeExtraInfo(props, cachedValue);

                getInstance().track("Mustang_ad_notice", props);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Delegates to AdSdk with the application context; nothing in this class calls it.
     */
    public static String getDeviceId() {
        return AdSdk.getDeviceId(AdSdk.getApplication());
    }

    /**
     * Decides whether a failed source request may still be reported for stg types 3 and 6. A code
     * missing from errorMessages gives false. An empty table value gives true. A value containing
     * XMILESOR is split and matched against each part. Any other value must equal the message
     * exactly. For example, code 5004 with its stored text gives true, and code 5004 with any
     * other text gives false.
     */
    private static boolean isErrorIgnorable(int errorCode, String errorMessage) {
        if (errorMessages.containsKey(errorCode)) {
            String ignorableErrorMessage = errorMessages.get(errorCode);
            if (TextUtils.isEmpty(ignorableErrorMessage)) {
                return true;
            }
            // Example: for code 20001 the stored value splits into two messages, and the loop
            // returns true as soon as one of them equals errorMessage; if none matches, control
            // falls through to the final return false.
            if (ignorableErrorMessage != null && ignorableErrorMessage.contains("XMILESOR")) {
                // 按 XMILESOR 分割出多条可忽略的错误信息
                String[] messages = ignorableErrorMessage.split("XMILESOR");
                // 检查错误信息是否与其中任意一条一致
                for (String message : messages) {
                    // equals is exact and case-sensitive, so extra spaces or a changed character
                    // in the reported text make the error non-ignorable; a null errorMessage never
                    // matches.
                    if (message.equals(errorMessage)) {
                        return true;
                    }
                }
            } else {
                // 检查错误信息是否与可忽略的错误信息一致
                return ignorableErrorMessage != null && ignorableErrorMessage.equals(errorMessage);
            }
        }
        // Reached for unknown codes and for split values where no part matched.
        return false;
    }

    /**
     * Copies the value's extra statistics into the event payload when there are any; a null extra
     * object leaves props unchanged.
     */
    private static void mergeExtraInfo(JSONObject props, CachedValue cachedValue) {
        if (cachedValue.getExtraStatistics() != null) {
            DeviceStatisticsUtils.mergeJsonObject(cachedValue.getExtraStatistics(), props);
        }
    }

    /**
     * 上报请求信息
     */
    public static void reportStart(final CachedValue cachedValue) {

        // A slim request event with only position id, session id, project id and sub-package flag
        // plus the extra statistics; fillAdInfo is not used here.
        runOnMainOrCurrent(() -> {
            JSONObject props = new JSONObject();
            try {
                props.put("adpos_id", cachedValue.getAdPosId());
                props.put("session_id", cachedValue.getSessionId());
                props.put("project_id", AdConfigManager2.getInstance().getProjectId());
                props.put("is_sub_package", AdSdk.getConfig().isSubPackage());
            } catch (JSONException ignored) {
                ignored.printStackTrace();
            }

            // mergeExtraInfo and track sit outside the try, so a failing put still sends whatever
            // keys were set before the failure.
            mergeExtraInfo(props, cachedValue);
            getInstance().track("Mustang_ad_start", props);
        });
    }

    /**
     * Writes fillBaseInfo's position fields and then the per-ad fields. It catches its own
     * JSONException, so a failure part-way leaves props partly filled and the caller goes on
     * building and sending. That is why the install and download events call it without a try.
     */
    private static void fillAdInfo(CachedValue cachedValue, JSONObject props) {
        fillBaseInfo(cachedValue, props);
        try {

            props.put("source_id", cachedValue.getSourceId());
            props.put("placement_id", cachedValue.getPlacementId());
            props.put("mediation", cachedValue.getMediation());
            props.put("mediation_id", cachedValue.getMediationId());

            props.put("stg_id", cachedValue.getStgId());
            props.put("stg_name", cachedValue.getStgName());
            props.put("crowd_pack_id", cachedValue.getCrowdPackId());
            props.put("ad_module", cachedValue.getAdModule());
            props.put("ad_module_name", cachedValue.getAdModuleName());
            props.put("stg_type", cachedValue.getStgType());
            props.put("is_local_config", cachedValue.isLocalConfig());

            if (!TextUtils.isEmpty(cachedValue.getLocalReasons())) {
                props.put("local_reasons", cachedValue.getLocalReasons());
            }

            // -1 means no best-waiting value, so the key is omitted; 0 and positive values are
            // sent as they are.
            long bestWaiting = cachedValue.getBestWaiting();
            if (bestWaiting != -1) {
                props.put("best_waiting", bestWaiting);
            }

            if (!TextUtils.isEmpty(cachedValue.getAderId())) {
                props.put("ader_id", cachedValue.getAderId());
            }

            if (!TextUtils.isEmpty(cachedValue.getFromId())) {
                props.put("from_id", cachedValue.getFromId());
            }

            if (!TextUtils.isEmpty(cachedValue.getAppName())) {
                props.put("app_name", cachedValue.getAppName());
            }
            if (!TextUtils.isEmpty(cachedValue.getAppPackageName())) {
                props.put("app_package_name", cachedValue.getAppPackageName());
            }
            if (!TextUtils.isEmpty(cachedValue.getAppDeveloperName())) {
                props.put("app_developer_name", cachedValue.getAppDeveloperName());
            }

            if (!TextUtils.isEmpty(cachedValue.getReflectionAbnormalClassName())) {
                props.put("reflection_abnormal_class_name", cachedValue.getReflectionAbnormalClassName());
            }

            if (!TextUtils.isEmpty(cachedValue.getAdvertiser())) {
                props.put("advertiser", cachedValue.getAdvertiser());
            }
            if (!TextUtils.isEmpty(cachedValue.getHeadline())) {
                props.put("headline", cachedValue.getHeadline());
            }

            if (!TextUtils.isEmpty(cachedValue.getSummary())) {
                props.put("summary", cachedValue.getSummary());
            }
            // A null promotion eCPM leaves the key out, while ad_ecpm_number and ad_ecpm_real
            // below are always written.
            if (cachedValue.getPromotionPrdEcpm() != null) {
                props.put("promotion_prd_ecpm", cachedValue.getPromotionPrdEcpm());
            }
            props.put("ad_ecpm_number", cachedValue.getAdEcpmNumber());
            props.put("ad_ecpm_real", cachedValue.getAdEcpmReal());

            props.put("ad_type", cachedValue.getAdType());
            String adTypeName = cachedValue.getAdTypeName();
            if (!TextUtils.isEmpty(adTypeName)) {
                props.put("ad_type_name", adTypeName);
            }

            props.put("ad_style", cachedValue.getAdStyle());
            props.put("ad_mode", cachedValue.getAdMode());
            props.put("priority", cachedValue.getPriority());
            props.put("weight", cachedValue.getWeight());

            props.put("session_id", cachedValue.getSessionId());
            props.put("req_session_id", cachedValue.getReqSessionId());
            props.put("is_single_share", cachedValue.isSingleShare());
            if (!TextUtils.isEmpty(cachedValue.getSourceSessionId())) {
                props.put("source_session_id", cachedValue.getSourceSessionId());
            }

            // Both version keys depend on the version name being non-empty, so the version code is
            // never sent without its name.
            if (!TextUtils.isEmpty(cachedValue.getAdSourceSdkVersionName())) {
                props.put("ad_source_sdk_version_code", cachedValue.getAdSourceSdkVersionCode());
                props.put("ad_source_sdk_version_name", cachedValue.getAdSourceSdkVersionName());
            }
            if (!TextUtils.isEmpty(cachedValue.getAdSourcePluginSdkVersionName())) {
                props.put("ad_source_plugin_sdk_version_name", cachedValue.getAdSourcePluginSdkVersionName());
            }

            // fill_type is tied to fill_adpos: both are sent when the fill position is non-empty,
            // and neither otherwise.
            if (!TextUtils.isEmpty(cachedValue.getFillAdPos())) {
                props.put("fill_type", cachedValue.getFillType());
                props.put("fill_adpos", cachedValue.getFillAdPos());
            }
            // Read from the global config on each call, so share_ecpm follows the current strategy
            // switch rather than a value stored on the ad.
            boolean isOpenAutoStrategy = AdConfigManager2.isOpenStrategy();

            props.put("is_share", cachedValue.isShare());
            if (isOpenAutoStrategy) {
                Double shareEcpm = AdConfigManager2.getSwitchRatio();
                if (shareEcpm != null) {
                    // share_ecpm needs both an open strategy and a non-null ratio; the cast
                    // unboxes the Double so put stores a primitive double.
                    props.put("share_ecpm", (double) shareEcpm);
                }
            }
            props.put("is_predict", cachedValue.isPredict());
            if (!TextUtils.isEmpty(cachedValue.getPredictEcpm())) {
                props.put("predict_ecpm", cachedValue.getPredictEcpm());
            }
            if (!TextUtils.isEmpty(cachedValue.getPredictId())) {
                props.put("predict_id", cachedValue.getPredictId());
            }
        } catch (JSONException ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Writes the position-level fields that every CachedValue event carries. fillAdInfo calls it
     * first, while reportAdConfigRequest, reportAdError and reportUnitRequest call it directly and
     * then add their own subset of ad fields. Like fillAdInfo it catches its own JSONException, so
     * the fields after a failing put are missing and the caller still gets the rest.
     */
    private static void fillBaseInfo(final CachedValue cachedValue, JSONObject props) {
        try {
            props.put("content_id", cachedValue.getContentId());
            props.put("adpos_id", cachedValue.getAdPosId());
            props.put("adpos_db_id", cachedValue.getAdPosDbId());
            String vadpos_id = cachedValue.getVirtualAdPosId();
            // With no virtual position, the virtual keys fall back to the real position. For
            // example, an empty virtual id and position id 123 gives v_adpos_id 123 together with
            // the real position name.
            if (TextUtils.isEmpty(vadpos_id)) {
                props.put("v_adpos_id", cachedValue.getAdPosId());
                props.put("v_adpos_name", cachedValue.getAdPosName());
            } else {
                props.put("v_adpos_id", vadpos_id);
                props.put("v_adpos_name", cachedValue.getVirtualAdPosName());
            }
            props.put("adpos_name", cachedValue.getAdPosName());
            props.put("ad_pos_type", cachedValue.getAdPosType());
            props.put("ad_pos_type_name", cachedValue.getAdPosTypeName());
            props.put("show_limit", cachedValue.getShowLimit());
            props.put("ecpm_limit", cachedValue.getEcpmLimit());
            // Project id and sub-package flag come from global singletons on each call, not from
            // the CachedValue.
            props.put("project_id", AdConfigManager2.getInstance().getProjectId());
            props.put("is_sub_package", AdSdk.getConfig().isSubPackage());
            props.put("mustang_load_mode", cachedValue.getLoadMode());
            if (!TextUtils.isEmpty(cachedValue.getCsjRequestId())) {
                props.put("csj_request_id", cachedValue.getCsjRequestId());
            }
            if (!TextUtils.isEmpty(cachedValue.getPlacementRequestId())) {
                props.put("placement_request_id", cachedValue.getPlacementRequestId());
            }
            props.put("is_local_stg", cachedValue.isLocalStg());
            props.put("is_local_config", cachedValue.isLocalConfig());

            if (!TextUtils.isEmpty(cachedValue.getLocalReasons())) {
                props.put("local_reasons", cachedValue.getLocalReasons());
            }

            // When no UserService is registered, or it returns no UserInfo, both location keys are
            // left out; a null IP or city also drops its key, since JSONObject.put with a null
            // value removes the mapping.
            final UserService userService = EnvironmentManager.getService(UserService.class);
            if (userService != null) {
                final UserInfo userInfo = userService.getUserInfo();
                if (userInfo != null) {
                    String currentIp = userInfo.getCurrentIp();
                    String currentcity = userInfo.getCurrentCity();
                    props.put("request_IP", currentIp);
                    props.put("aliyun_location", currentcity);
                }
            }
            props.put("ad_worker_hash_code", cachedValue.getAdWorkerHashCode());
        } catch (JSONException ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * 上报激励视频成功
     */
    public static void reportRewarded(CachedValue cachedValue) {

        // The null check comes before posting, as in the other rewarded events, so nothing is
        // queued for a null value.
        if (cachedValue == null) {
            return;
        }

        runOnMainOrCurrent(() -> {
            JSONObject props = new JSONObject();
            try {
                fillAdInfo(cachedValue, props);

                //本次request广告的序号
                props.put("unit_request_num", cachedValue.getUnitRequestNum());
                //请求广告的业务类型
                props.put("unit_request_type", cachedValue.getUnitRequestType());

                //广告的开始请求时间和完成请求时间
                props.put("start_request_time", cachedValue.getStartRequestTime());
                props.put("finish_request_time", cachedValue.getFinishRequestTime());

                // The reward event uses the rewarded duration for take; reportClickRewarded and
                // reportRewardedFailure send the same getter.
                props.put("take", cachedValue.getRewardedTake());

                if (cachedValue.getCheckShowWithView() != null) {
                    props.put("check_show_with_view", cachedValue.getCheckShowWithView());
                }

                //添加统计因子
                mergeExtraInfo(props, cachedValue);

                getInstance().track("Mustang_ad_rewarded", props);
            } catch (JSONException ignore) {
                ignore.printStackTrace();
            }
        });
    }

    /**
     * 上报激励视频关闭
     */
    public static void reportRewardedClose(CachedValue cachedValue) {

        if (cachedValue == null) {
            return;
        }

        runOnMainOrCurrent(() -> {
            JSONObject props = new JSONObject();
            try {
                fillAdInfo(cachedValue, props);

                //本次request广告的序号
                props.put("unit_request_num", cachedValue.getUnitRequestNum());
                //请求广告的业务类型
                props.put("unit_request_type", cachedValue.getUnitRequestType());

                //广告的开始请求时间和完成请求时间
                props.put("start_request_time", cachedValue.getStartRequestTime());
                props.put("finish_request_time", cachedValue.getFinishRequestTime());

                //展示到关闭的时间
                props.put("take", cachedValue.getRewardedCloseTake());

                mergeExtraInfo(props, cachedValue);

                getInstance().track("Mustang_ad_rewarded_close", props);
            } catch (JSONException ignore) {
                ignore.printStackTrace();
            }
        });
    }

    /**
     * 上报激励视频失败
     */
    public static void reportRewardedFailure(CachedValue cachedValue, AdError adError) {
        if (cachedValue == null) {
            return;
        }

        // result_code and result_info come from the AdError argument rather than from fields
        // stored on the CachedValue.
        runOnMainOrCurrent(() -> {
            JSONObject props = new JSONObject();
            try {
                fillAdInfo(cachedValue, props);
                //广告的最后一次广告展示结果
                props.put("result_code", adError.getCode());
                props.put("result_info", adError.getMessage());

                //广告的开始请求时间和完成请求时间
                props.put("start_request_time", cachedValue.getStartRequestTime());
                props.put("finish_request_time", cachedValue.getFinishRequestTime());

                props.put("take", cachedValue.getRewardedTake());

                mergeExtraInfo(props, cachedValue);
                getInstance().track("Mustang_rewarded_failure", props);
            } catch (JSONException ignore) {
                ignore.printStackTrace();
            }
        });
    }

    /**
     * Writes the fields an AdPositionStatistics record carries for the M_show and M_get events.
     * Unlike fillBaseInfo it does not catch JSONException, so a failing put ends the caller's try
     * before any later keys are written.
     */
    private static void fillPositionInfo(AdPositionStatistics dbPosition, JSONObject props) throws JSONException {
        props.put("adpos_id", dbPosition.getAdPosId());
        props.put("session_id", dbPosition.getSessionId());
        props.put("ad_scene", dbPosition.getAdScene());
        props.put("adpos_name", dbPosition.getAdPosName());
        props.put("ad_pos_type", dbPosition.getAdPosType());
        props.put("ad_pos_type_name", dbPosition.getAdPosTypeName());

        // The same virtual-position fallback as in fillBaseInfo: an empty virtual id sends the
        // real id and name under the v_ keys.
        String vadpos_id = dbPosition.getVirtualAdPosId();
        if (TextUtils.isEmpty(vadpos_id)) {
            props.put("v_adpos_id", dbPosition.getAdPosId());
            props.put("v_adpos_name", dbPosition.getAdPosName());
        } else {
            props.put("v_adpos_id", vadpos_id);
            props.put("v_adpos_name", dbPosition.getVirtualAdPosName());
        }
        props.put("stg_id", dbPosition.getStgId());
        props.put("stg_name", dbPosition.getStgName());
        props.put("crowd_pack_id", dbPosition.getCrowdPackId());

        props.put("is_cache", dbPosition.getIsCache());
        props.put("ad_ecpm_number", dbPosition.getAdEcpmNumber());
        props.put("ad_ecpm_real", dbPosition.getAdEcpmReal());
    }

    /**
     * 高价池prepare
     */
    public static void reportPrepare(AdPositionStatistics dbPosition) {

        // Uses trackDirect, so the event goes only to the local tracker; because trackDirect is
        // outside the try, a failing put still sends the keys set so far.
        runOnMainOrCurrent(() -> {
            JSONObject props = new JSONObject();
            try {
                props.put("adpos_id", dbPosition.getAdPosId());
                props.put("session_id", dbPosition.getSessionId());
                props.put("ad_scene", dbPosition.getAdScene());
            } catch (JSONException ignored) {
                ignored.printStackTrace();
            }
            getInstance().trackDirect("M_prepare", props);
        });
    }

    /**
     * 高价池show_start
     */
    public static void reportShowStart(String adPosId, String sessionId) {

        // Takes plain strings rather than a record, so it can be sent before any
        // AdPositionStatistics exists for the show.
        runOnMainOrCurrent(() -> {
            JSONObject props = new JSONObject();
            try {
                props.put("adpos_id", adPosId);
                props.put("session_id", sessionId);
            } catch (JSONException ignored) {
                ignored.printStackTrace();
            }
            getInstance().trackDirect("M_show_start", props);
        });
    }

    /**
     * 高价池show
     */
    public static void reportShow(final AdPositionStatistics dbPosition) {

        // Builds M_show from the position record; fillPositionInfo throws inside this try, so a
        // failure there skips every show-specific key and sends what was set so far.
        runOnMainOrCurrent(() -> {
            JSONObject props = new JSONObject();
            try {
                fillPositionInfo(dbPosition, props);

                props.put("is_success", dbPosition.isSuccess());
                //广告的最后一次广告展示结果
                props.put("result_code", dbPosition.getResultCode());
                props.put("result_info", dbPosition.getResultInfo());
                props.put("error_type", dbPosition.getErrorType());

                // unit_take is sent only when positive; a zero or negative unit time leaves the
                // key out.
                long showTake = dbPosition.getUnitTake();
                if (showTake > 0) {
                    props.put("unit_take", showTake);
                }

                props.put("pre_take", dbPosition.getPreTake());
                props.put("stg_feed", dbPosition.getStgFeed());
                // get_feed here is the formatted show feed, while reportAdGet formats the load
                // feed under the same key.
                props.put("get_feed", dbPosition.formatFeed(dbPosition.getShowFeed()));
                int fill_feed = dbPosition.getFillFeed();
                // Zero and negative fill counts are both sent as -1. For example, 0 becomes -1 and
                // 3 stays 3.
                if (fill_feed <= 0) {
                    fill_feed = -1;
                }
                props.put("fill_feed", fill_feed);
            } catch (JSONException ignored) {
                ignored.printStackTrace();
            }

            getInstance().trackDirect("M_show", props);
        });
    }

    /**
     * 请求统计: M_get
     */
    public static void reportAdGet(final AdPositionStatistics dbPosition) {

        // Builds M_get from the position record; which fill and bid fields appear depends on the
        // cache flag and the auto strategy type worked out first.
        runOnMainOrCurrent(() -> {
            JSONObject props = new JSONObject();
            try {
                int autoStgType = dbPosition.getAutoStgType();
                // Only an is_cache value of exactly 2 counts as cached; any other value, including
                // 1, takes the non-cache path.
                boolean isCache = dbPosition.getIsCache() == 2;
                // Types 2 and 4 count as hitting the auto strategy; any other type skips the bid
                // fields below.
                boolean isHitAutoStrategy = autoStgType == 2 || autoStgType == 4;

                fillPositionInfo(dbPosition, props);

                //广告的总耗时
                props.put("take", dbPosition.getTake());
                // is_fill is sent only for non-cached requests.
                if (!isCache) {
                    props.put("is_fill", dbPosition.getIsFill());
                }

                // Bid details need both a non-cached request and a hit auto strategy. For example,
                // is_cache 1 with type 4 sends get_feed, bid_ecpm and fill_stage, while is_cache 2
                // with type 4 sends none of them.
                if (!isCache && isHitAutoStrategy) {
                    props.put("get_feed", dbPosition.formatFeed(dbPosition.getLoadFeed()));
                    if (!TextUtils.isEmpty(dbPosition.getBidRange())) {
                        props.put("bid_range", dbPosition.getBidRange());
                    }
                    props.put("bid_ecpm", dbPosition.getBidEcpm());
                    if (!TextUtils.isEmpty(dbPosition.getBidSourceId())) {
                        props.put("bid_source_id", dbPosition.getBidSourceId());
                    }
                    props.put("fill_stage", dbPosition.getFillStage());
                }

                if (!TextUtils.isEmpty(dbPosition.getAutoStg())) {
                    props.put("auto_stg", dbPosition.getAutoStg());
                }
                // auto_stg_type is written on every path, even when auto_stg is empty and omitted.
                props.put("auto_stg_type", autoStgType);
            } catch (JSONException ignored) {
                ignored.printStackTrace();
            }
            getInstance().trackDirect("M_get", props);
        });
    }

    /**
     * 上报信息流广告
     */
    public static void reportInfoImpression(String infoPositionId, String infoPositionName, String sourceId, String placeId) {

        // A standalone info-flow event with four caller-supplied strings, sent through trackDirect
        // without any CachedValue fields.
        runOnMainOrCurrent(() -> {
            JSONObject props = new JSONObject();
            try {
                props.put("info_position_id", infoPositionId);
                props.put("info_position_name", infoPositionName);
                props.put("source_id", sourceId);
                props.put("place_id", placeId);
            } catch (JSONException ignore) {
                ignore.printStackTrace();
            }
            getInstance().trackDirect("Hummer_info_impression", props);
        });
    }

    /**
     * Reports the outcome of the config request. It uses fillBaseInfo rather than fillAdInfo, so
     * source, placement and eCPM fields are not included and only the strategy and module keys
     * below are added.
     */
    public static void reportAdConfigRequest(CachedValue cachedValue) {

        runOnMainOrCurrent(() -> {
            JSONObject props = new JSONObject();
            try {
                fillBaseInfo(cachedValue, props);

                props.put("stg_type", cachedValue.getStgType());
                props.put("stg_id", cachedValue.getStgId());
                props.put("stg_name", cachedValue.getStgName());
                props.put("crowd_pack_id", cachedValue.getCrowdPackId());
                props.put("ad_module", cachedValue.getAdModule());
                props.put("ad_module_name", cachedValue.getAdModuleName());
                props.put("config_result_code", cachedValue.getConfigResultCode());
                props.put("config_result_message", cachedValue.getConfigResultMessage());

                //广告的开始请求时间和完成请求时间
                props.put("start_request_time", cachedValue.getStartRequestTime());
                props.put("finish_request_time", cachedValue.getFinishRequestTime());
                props.put("take", cachedValue.getRequestTake());

                //会话信息
                props.put("session_id", cachedValue.getSessionId());

                // Adds the limit fields only when they are present; putLimitInfo throws inside
                // this try, so a failure there skips them.
                putLimitInfo(props, cachedValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            //新增因子
            mergeExtraInfo(props, cachedValue);

            // Sent even after a JSONException, because mergeExtraInfo and track run outside the
            // try.
            getInstance().track("Mustang_ad_config_request", props);
        });
    }

    /**
     * Holder-class singleton: the JVM creates instance when SingletonHolder is first initialized,
     * which happens on the first getInstance call, so the device info in commonProperties is built
     * at that moment.
     */
    public static class SingletonHolder {
        private static final AdStatisticsReporter instance = new AdStatisticsReporter();

        private SingletonHolder() {
        }

        public static AdStatisticsReporter getInstance() {
            return instance;
        }
    }

    /**
     * Every static report method sends through this one instance, so all events share the same
     * captured commonProperties.
     */
    public static AdStatisticsReporter getInstance() {
        return SingletonHolder.getInstance();
    }

    public static void reportEmpty(final CachedValue cachedValue) {
    }

    /**
     * Reports a configuration or ad error using fillBaseInfo plus the strategy, config result,
     * timing and auto strategy fields.
     */
    public static void reportAdError(CachedValue cachedValue) {

        runOnMainOrCurrent(() -> {
            JSONObject props = new JSONObject();
            try {
                fillBaseInfo(cachedValue, props);

                props.put("stg_id", cachedValue.getStgId());
                props.put("stg_name", cachedValue.getStgName());
                props.put("config_result_code", cachedValue.getConfigResultCode());
                props.put("config_result_message", cachedValue.getConfigResultMessage());
                // error_info carries the same config result message as config_result_message.
                props.put("error_info", cachedValue.getConfigResultMessage());
                props.put("ad_error", cachedValue.getAdError());

                //广告的开始请求时间和完成请求时间
                props.put("start_request_time", cachedValue.getStartRequestTime());
                props.put("finish_request_time", cachedValue.getFinishRequestTime());
                props.put("take", cachedValue.getRequestTake());

                //会话信息
                props.put("session_id", cachedValue.getSessionId());

                props.put("auto_stg_type", cachedValue.getAutoStgType());
                props.put("auto_stg", cachedValue.getAutoStg());

                putLimitInfo(props, cachedValue);
            } catch (JSONException ignored) {
                ignored.printStackTrace();
            }

            //新增因子
            mergeExtraInfo(props, cachedValue);

            getInstance().track("Mustang_ad_error", props);
        });
    }

    /**
     * Adds the limit strategy only when non-empty, and each limit list only when it is non-null
     * and has at least one entry. It throws JSONException to its caller instead of catching it.
     */
    private static void putLimitInfo(JSONObject props, CachedValue cachedValue) throws JSONException {
        // 屏蔽策略
        if (!TextUtils.isEmpty(cachedValue.getLimitStg())) {
            props.put("limit_stg", cachedValue.getLimitStg());
        }
        // 屏蔽广告位
        if (cachedValue.getLimitPlacement() != null && cachedValue.getLimitPlacement().size() > 0) {
            props.put("limit_placement", cachedValue.getLimitPlacement());
        }
        // 屏蔽广告来源
        if (cachedValue.getLimitSourceId() != null && cachedValue.getLimitSourceId().size() > 0) {
            props.put("limit_source_id", cachedValue.getLimitSourceId());
        }
    }

    /**
     * Writes the bid and waterfall fields shared by the impression, source request and unit
     * request events. appendMore adds wf_count: reportImpression and reportUnitRequest pass true,
     * and reportSourceRequest passes false.
     */
    private static void putBidInfo(JSONObject props, CachedValue cachedValue, boolean appendMore) throws JSONException {
        String bidRange = cachedValue.getBidRange();
        if (!TextUtils.isEmpty(bidRange)) {
            props.put("bid_range", bidRange);
        }
        // A negative bid eCPM is treated as absent, so 0 and any positive value are sent, while -1
        // leaves the key out.
        if (cachedValue.getBidEcpm() >= 0) {
            props.put("bid_ecpm", cachedValue.getBidEcpm());
        }
        // bid 广告数
        props.put("bid_num", cachedValue.getBidNum());

        // wf 广告数
        String wfRange = cachedValue.getWfRange();
        // wf_num is tied to a non-empty waterfall range, while bid_num above is always sent.
        if (!TextUtils.isEmpty(wfRange)) {
            props.put("wf_range", wfRange);
            props.put("wf_num", cachedValue.getWfNum());
        }

        if (!TextUtils.isEmpty(cachedValue.getBidSourceId())) {
            props.put("bid_source_id", cachedValue.getBidSourceId());
        }

        // 策略id
        if (!TextUtils.isEmpty(cachedValue.getAutoStg())) {
            props.put("auto_stg", cachedValue.getAutoStg());
        }
        // auto_stg_type below is written whatever appendMore is.
        if (appendMore) {
            props.put("wf_count", cachedValue.getWfCount());
        }
        props.put("auto_stg_type", cachedValue.getAutoStgType());
    }

    /**
     * 跳转去安装 上报
     */
    public static void reportInstallStart(final CachedValue cachedValue) {

        // The null check runs before posting; the payload is only fillAdInfo plus the extra
        // statistics.
        if (cachedValue == null) {
            return;
        }

        runOnMainOrCurrent(() -> {
            JSONObject props = new JSONObject();

            // No try is needed here: fillAdInfo catches its own JSONException and mergeExtraInfo
            // declares none.
            fillAdInfo(cachedValue, props);

            //添加统计因子
            mergeExtraInfo(props, cachedValue);

            getInstance().track("Mustang_install_start", props);
        });

    }

    /**
     * 开始下载 上报
     */
    public static void reportDownloadStart(final CachedValue cachedValue) {

        // Built the same way as reportInstallStart; only the event name differs.
        if (cachedValue == null) {
            return;
        }

        runOnMainOrCurrent(() -> {
            JSONObject props = new JSONObject();

            fillAdInfo(cachedValue, props);

            //添加统计因子
            mergeExtraInfo(props, cachedValue);

            getInstance().track("Mustang_download_start", props);
        });

    }

    /**
     * 下载完成 上报
     */
    public static void reportDownloadFinish(final CachedValue cachedValue) {

        // Built the same way as reportInstallStart; only the event name differs.
        if (cachedValue == null) {
            return;
        }

        runOnMainOrCurrent(() -> {
            JSONObject props = new JSONObject();

            fillAdInfo(cachedValue, props);

            //添加统计因子
            mergeExtraInfo(props, cachedValue);

            getInstance().track("Mustang_download_finish", props);
        });

    }

    /**
     * 安装完成 上报
     */
    public static void reportInstallFinish(final CachedValue cachedValue) {

        // Built the same way as reportInstallStart; only the event name differs.
        if (cachedValue == null) {
            return;
        }

        runOnMainOrCurrent(() -> {
            JSONObject props = new JSONObject();

            fillAdInfo(cachedValue, props);

            //添加统计因子
            mergeExtraInfo(props, cachedValue);

            getInstance().track("Mustang_install_finish", props);
        });

    }

    /**
     * 安装成功 上报
     */
    public static void reportInstallSuccess(CachedValue cachedValue) {

        // Unlike the other install events, this one adds request numbering, timing, click duration
        // and the install flag.
        if (cachedValue == null) {
            return;
        }

        runOnMainOrCurrent(() -> {
            JSONObject props = new JSONObject();
            try {

                fillAdInfo(cachedValue, props);

                //本次request广告的序号
                props.put("unit_request_num", cachedValue.getUnitRequestNum());
                //请求广告的业务类型
                props.put("unit_request_type", cachedValue.getUnitRequestType());

                //广告的开始请求时间和完成请求时间
                props.put("start_request_time", cachedValue.getStartRequestTime());
                props.put("finish_request_time", cachedValue.getFinishRequestTime());

                if (cachedValue.getAdPoolAdPosId() != null) {
                    props.put("adpool_adpos_id", cachedValue.getAdPoolAdPosId());
                }

                //展示到点击的时间
                props.put("take", cachedValue.getClickTake());
                //是否是安装广告资源
                props.put("is_install", cachedValue.isInstall());

                //添加统计因子
                mergeExtraInfo(props, cachedValue);

                getInstance().track("Mustang_install_success", props);
            } catch (JSONException ignored) {
                ignored.printStackTrace();
            }
        });
    }

    /**
     * 上报广告点击
     */
    public static void reportClick(final CachedValue cachedValue) {

        // The null check runs inside the posted task, so a null click still passes through
        // runOnMainOrCurrent but sends nothing.
        runOnMainOrCurrent(() -> {
            if (cachedValue == null) {
                return;
            }

            JSONObject props = new JSONObject();
            try {
                fillAdInfo(cachedValue, props);

                //本次request广告的序号
                props.put("unit_request_num", cachedValue.getUnitRequestNum());
                //请求广告的业务类型
                props.put("unit_request_type", cachedValue.getUnitRequestType());

                //广告的开始请求时间和完成请求时间
                props.put("start_request_time", cachedValue.getStartRequestTime());
                props.put("finish_request_time", cachedValue.getFinishRequestTime());

                if (cachedValue.getAdPoolAdPosId() != null) {
                    props.put("adpool_adpos_id", cachedValue.getAdPoolAdPosId());
                }

                //展示到点击的时间
                props.put("take", cachedValue.getClickTake());
                //是否是安装广告资源
                props.put("is_install", cachedValue.isInstall());

                // A null check result leaves the key out rather than sending false.
                if (cachedValue.getCheckClickSamePosition() != null) {
                    props.put("check_click_same_position", cachedValue.getCheckClickSamePosition());
                }

                //新增因子
                mergeExtraInfo(props, cachedValue);

                // Mustang_ad_click is one of the two names that trackEventWithProps also forwards
                // to ExtraEventReporter.
                getInstance().track("Mustang_ad_click", props);
            } catch (JSONException ignored) {
                ignored.printStackTrace();
            }
        });
    }

    /**
     * 上报激励视频点击
     */
    public static void reportClickRewarded(CachedValue cachedValue) {

        // The rewarded click uses the rewarded duration for take, not the click duration used by
        // reportClick.
        if (cachedValue == null) {
            return;
        }

        runOnMainOrCurrent(() -> {
            JSONObject props = new JSONObject();
            try {
                fillAdInfo(cachedValue, props);

                //本次request广告的序号
                props.put("unit_request_num", cachedValue.getUnitRequestNum());
                //请求广告的业务类型
                props.put("unit_request_type", cachedValue.getUnitRequestType());

                //广告的开始请求时间和完成请求时间
                props.put("start_request_time", cachedValue.getStartRequestTime());
                props.put("finish_request_time", cachedValue.getFinishRequestTime());

                props.put("take", cachedValue.getRewardedTake());
                //新增因子
                mergeExtraInfo(props, cachedValue);

                getInstance().track("Mustang_click_rewarded", props);
            } catch (JSONException ignore) {
                ignore.printStackTrace();
            }
        });
    }

    /**
     * 上报广告源请求结果
     */
    public static void reportSourceRequest(final CachedValue cachedValue, int code, String error) {

        // Reports the result of one source request. A value whose isReportHit is false is never
        // sent and is only dumped to the log in debug mode. For stg types 3 and 6, a failed
        // non-bid request is sent only when isErrorIgnorable accepts its code and message. Every
        // other case builds the full payload and tracks it.
        if (cachedValue == null) {
            //数据异常
            return;
        }

        runOnMainOrCurrent(() -> {

            // Reports only hit values; the debug block below just shows what would have been sent
            // and then returns without tracking.
            if (!cachedValue.isReportHit()) {
                //数据不满足上传几率
                if (AdSdk.isDebugMode()) {

                    try {
                        JSONObject props = new JSONObject();
                        fillAdInfo(cachedValue, props);

                        props.put("result_code", code);
                        props.put("result_info", error);
                        //广告的开始请求时间和完成请求时间
                        props.put("start_request_time", cachedValue.getStartRequestTime());
                        props.put("finish_request_time", cachedValue.getFinishRequestTime());
                        //广告的总耗时
                        props.put("take", cachedValue.getRequestTake());
                        //各个环节耗时
                        if (cachedValue.getPriceTake() > 0) {
                            props.put("price_take", cachedValue.getPriceTake());
                        }
                        if (cachedValue.getMaterialTake() > 0) {
                            props.put("material_take", cachedValue.getMaterialTake());
                        }

                        JSONObject jsonWrapper = new JSONObject();
                        // The wrapper exists only for the debug log: it labels why the event was
                        // held back and nests the payload under the event name.
                        jsonWrapper.put("事件拦截", "不满足上传几率");
                        jsonWrapper.put("Mustang_ad_source_request", props);

                        Logger4.debug(LOG_TAG, JsonUtils.formatJson(jsonWrapper.toString()));
                    } catch (JSONException ignored) {
                        ignored.printStackTrace();
                    }
                }
                return;
            }


            // Types 3 and 6 get the extra filter; any other stg type skips straight to the normal
            // send below.
            if (cachedValue.getStgType().equals("3") || cachedValue.getStgType().equals("6")) {

                // Bid requests of these types are always sent and only log a line first.
                if ("bid".equals(cachedValue.getPriority())) {
                    Logger4.info(LOG_TAG, "高价池/兜底池 Bidding不需要拦截请求事件");
                } else if (isErrorIgnorable(code, error)) {
                    //可忽略的错误照常上报
                } else {
                    // The rejected event is built only for the debug dump; outside debug mode the
                    // method just returns.
                    if (AdSdk.isDebugMode()) {
                        //调试模式下打印被拦截的事件
                        try {
                            JSONObject props = new JSONObject();
                            fillAdInfo(cachedValue, props);

                            props.put("result_code", code);
                            props.put("result_info", error);
                            //广告的开始请求时间和完成请求时间
                            props.put("start_request_time", cachedValue.getStartRequestTime());
                            props.put("finish_request_time", cachedValue.getFinishRequestTime());
                            //广告的总耗时
                            props.put("take", cachedValue.getRequestTake());
                            //各个环节耗时
                            if (cachedValue.getPriceTake() > 0) {
                                props.put("price_take", cachedValue.getPriceTake());
                            }
                            if (cachedValue.getMaterialTake() > 0) {
                                props.put("material_take", cachedValue.getMaterialTake());
                            }

                            JSONObject jsonWrapper = new JSONObject();
                            jsonWrapper.put("事件拦截", "高价池请求事件拦击不上传");
                            jsonWrapper.put("Mustang_ad_source_request", props);

                            Logger4.debug(LOG_TAG, JsonUtils.formatJson(jsonWrapper.toString()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Ends the task here, so a non-bid, non-ignorable request of type 3 or 6 never
                    // reaches track.
                    return;
                }
            }

            // Normal path: full ad info, timing, the optional price and material times, cache
            // price, bid type and the bid fields without wf_count.
            JSONObject props = new JSONObject();
            try {
                fillAdInfo(cachedValue, props);
                props.put("result_code", code);
                props.put("result_info", error);

                //广告的开始请求时间和完成请求时间
                props.put("start_request_time", cachedValue.getStartRequestTime());
                props.put("finish_request_time", cachedValue.getFinishRequestTime());
                //广告的总耗时
                props.put("take", cachedValue.getRequestTake());
                if (cachedValue.getPriceTake() > 0) {
                    props.put("price_take", cachedValue.getPriceTake());
                }
                if (cachedValue.getMaterialTake() > 0) {
                    props.put("material_take", cachedValue.getMaterialTake());
                }
                if (cachedValue.getCachePrice() != null) {
                    props.put("cache_price", cachedValue.getCachePrice());
                }
                if (!TextUtils.isEmpty(cachedValue.getBidType())) {
                    props.put("bid_type", cachedValue.getBidType());
                }
                // false leaves wf_count out of the source request event.
                putBidInfo(props, cachedValue, false);

                //新增因子
                mergeExtraInfo(props, cachedValue);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // track is outside the try, so a failing put still sends the keys written before it.
            getInstance().track("Mustang_ad_source_request", props);
        });
    }

    /**
     * 上报广告单元请求结果
     */
    public static void reportUnitRequest(final CachedValue cachedValue, long startTime, long finishTime, long take) {

        // Reports a whole unit request. The start, finish and take values come from the arguments
        // rather than from the CachedValue, so the caller's timing wins over the stored request
        // times.
        runOnMainOrCurrent(() -> {
            JSONObject props = new JSONObject();
            try {
                fillBaseInfo(cachedValue, props);
                // putBidInfo runs first, and its keys are not written again below, so its values
                // stay.
                putBidInfo(props, cachedValue, true);

                props.put("source_id", cachedValue.getSourceId());
                props.put("placement_id", cachedValue.getPlacementId());

                props.put("stg_id", cachedValue.getStgId());
                props.put("stg_name", cachedValue.getStgName());
                props.put("crowd_pack_id", cachedValue.getCrowdPackId());
                props.put("ad_module", cachedValue.getAdModule());
                props.put("ad_module_name", cachedValue.getAdModuleName());

                props.put("stg_type", cachedValue.getStgType());

                //填充个数
                int fillCount = cachedValue.getFillCount();
                props.put("fill_count", fillCount);
                //广告是否填充
                if (fillCount == 0) {
                    props.put("ad_ecpm_number", 0);
                    props.put("ad_ecpm_real", 0);
                } else {
                    props.put("ad_ecpm_number", cachedValue.getAdEcpmNumber());
                    props.put("ad_ecpm_real", cachedValue.getAdEcpmReal());
                }

                props.put("unit_request_num", cachedValue.getUnitRequestNum());
                props.put("unit_request_type", cachedValue.getUnitRequestType());

                props.put("priority", cachedValue.getPriority());
                props.put("weight", cachedValue.getWeight());
                // best_waiting is sent here even when it is -1, unlike fillAdInfo, which omits the
                // -1 case.
                props.put("best_waiting", cachedValue.getBestWaiting());

                //广告的开始请求时间和完成请求时间
                props.put("start_request_time", startTime);
                props.put("finish_request_time", finishTime);
                //广告的总耗时
                props.put("take", take);

                //会话信息
                props.put("session_id", cachedValue.getSessionId());
                props.put("is_local_config", cachedValue.isLocalConfig());

                props.put("cache_placement_id", cachedValue.getCachePlacementId());
                props.put("cache_source_id", cachedValue.getCacheSourceId());
                // -1 means no cache placement eCPM, so only that value is omitted; the same rule
                // applies to the current placement below.
                if (cachedValue.getCachePlacementEcpm() != -1) {
                    props.put("cache_placement_ecpm", cachedValue.getCachePlacementEcpm());
                }

                props.put("cache_placement_priority", cachedValue.getCachePlacementPriority());

                props.put("current_placement_id", cachedValue.getCurrentPlacementId());
                props.put("current_source_id", cachedValue.getCurrentSourceId());
                if (cachedValue.getCurrentPlacementEcpm() != -1) {
                    props.put("current_placement_ecpm", cachedValue.getCurrentPlacementEcpm());
                }

                props.put("current_placement_priority", cachedValue.getCurrentPlacementPriority());

                // cache_take is sent only when positive.
                if (cachedValue.getCacheTake() > 0) {
                    props.put("cache_take", cachedValue.getCacheTake());
                }

                props.put("limit_type", cachedValue.getLimitType());
                putLimitInfo(props, cachedValue);

                if (!TextUtils.isEmpty(cachedValue.getMSessionId())) {
                    props.put("M_session_id", cachedValue.getMSessionId());
                }

                props.put("preload_type", cachedValue.getPreloadType());

                props.put("is_predict", cachedValue.isPredict());
                if (!TextUtils.isEmpty(cachedValue.getPredictEcpm())) {
                    props.put("predict_ecpm", cachedValue.getPredictEcpm());
                }
                if (!TextUtils.isEmpty(cachedValue.getPredictId())) {
                    props.put("predict_id", cachedValue.getPredictId());
                }

                if (cachedValue.getHasAutoConfig() != null) {
                    props.put("has_auto_config", cachedValue.getHasAutoConfig());
                }
                if (cachedValue.getCachePrice() != null) {
                    props.put("cache_price", cachedValue.getCachePrice());
                }

                props.put("target_fill", cachedValue.getTargetFill());
                if (cachedValue.getHasAutoConfig() != null) {
                    props.put("has_auto_config", cachedValue.getHasAutoConfig());
                }
                // The app-start session id comes from the static config cache, not from the
                // CachedValue.
                props.put("appstart_sessionid", AdConfigCache.getSessionId());

                putLimitInfo(props, cachedValue);
                mergeExtraInfo(props, cachedValue);

                getInstance().track("Mustang_ad_unit_request", props);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Shorthand for a cache event without a reason; the null reason leaves cache_event_reason out.
     */
    public static void reportCacheEvent(CachedValue cachedValue, String cacheKey, final int eventType, final String eventInfo) {
        reportCacheEventDetailed(cachedValue, cacheKey, eventType, eventInfo, null);
    }

    /**
     * Reports one cache-pool event. The event type is always sent, and the info, cache key and
     * reason only when non-empty; the payload also carries impression order, cache eCPM and
     * impression counts.
     */
    public static void reportCacheEventDetailed(CachedValue cachedValue, String cacheKey, final int eventType, final String eventInfo, final String eventReason) {
        if (cachedValue == null) {
            return;
        }

        runOnMainOrCurrent(() -> {

            JSONObject props = new JSONObject();
            try {
                fillAdInfo(cachedValue, props);

                // eventType is sent on every cache event.
                props.put("cache_event_type", eventType);
                if (!TextUtils.isEmpty(eventInfo)) {
                    props.put("cache_event_info", eventInfo);
                }
                if (!TextUtils.isEmpty(cacheKey)) {
                    props.put("cache_event_cache_key", cacheKey);
                }

                if (!TextUtils.isEmpty(cachedValue.getCachePoolStatus())) {
                    props.put("cache_pool_status", cachedValue.getCachePoolStatus());
                }
                props.put("impression_type", cachedValue.getImpressionType());
                props.put("impression_order", cachedValue.getImpressionOrder());

                //广告的开始请求时间和完成请求时间
                props.put("start_request_time", cachedValue.getStartRequestTime());
                props.put("finish_request_time", cachedValue.getFinishRequestTime());

                if (cachedValue.getAdPoolAdPosId() != null) {
                    props.put("adpool_adpos_id", cachedValue.getAdPoolAdPosId());
                }
                // As in reportImpression, -1 marks an absent cache eCPM and leaves the key out.
                if (cachedValue.getCacheEcpm() != -1) {
                    //缓存池的出价
                    props.put("cache_placement_ecpm", cachedValue.getCacheEcpm());
                }

                // A null or empty reason leaves the key out, which is what reportCacheEvent relies
                // on.
                if (!TextUtils.isEmpty(eventReason)) {
                    props.put("cache_event_reason", eventReason);
                }

                //部分广告展示次数
                props.put("today_imp_times", cachedValue.getTodayImpTimes());
                props.put("total_imp_times", cachedValue.getTotalImpTimes());

                //新增因子
                mergeExtraInfo(props, cachedValue);

                getInstance().track("Mustang_ad_cache_event", props);
            } catch (JSONException ignored) {
                ignored.printStackTrace();
            }
        });
    }

    /**
     * A null value is logged as a warning and returns before anything is posted, so the missing
     * event shows up in the intercept log.
     */
    public static void reportCacheLimit(CachedValue cachedValue, int limitType, String errorInfo) {

        if (cachedValue == null) {
            Logger4.warn("ygsdk_AD_INTERCEPT", "上报埋点：Mustang_ad_cache_limit 异常：statisticsAdBean == null");
            return;
        }

        runOnMainOrCurrent(() -> {

            // Logs the placement id before building the payload, so this line appears even if a
            // later put fails.
            Logger4.debug("ygsdk_AD_INTERCEPT", "开始上报埋点：Mustang_ad_cache_limit[" + cachedValue.getPlacementId() + "]");

            JSONObject props = new JSONObject();
            try {
                fillAdInfo(cachedValue, props);

                props.put("start_request_time", cachedValue.getStartRequestTime());
                props.put("finish_request_time", cachedValue.getFinishRequestTime());
                props.put("take", cachedValue.getRequestTake());

                // The limit type is sent as a string here, while reportLimit sends its limit_type
                // as an int.
                props.put("cache_limit_type", String.valueOf(limitType));

                // result_info is optional; reportCacheLimitType passes null, so its events never
                // carry the key.
                if (!TextUtils.isEmpty(errorInfo)) {
                    props.put("result_info", errorInfo);
                }

                //新增因子
                mergeExtraInfo(props, cachedValue);

                getInstance().track("Mustang_ad_cache_limit", props);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The same cache-limit event without error text.
     */
    public static void reportCacheLimitType(CachedValue cachedValue, int limitType) {
        reportCacheLimit(cachedValue, limitType, null);
    }

    /**
     * The null check runs inside the posted task, as in reportImpression and reportClick.
     */
    public static void reportLimit(CachedValue cachedValue, int limitType) {

        runOnMainOrCurrent(() -> {
            if (cachedValue == null) {
                return;
            }

            JSONObject props = new JSONObject();
            try {
                fillAdInfo(cachedValue, props);

                //广告的开始请求时间和完成请求时间
                props.put("start_request_time", cachedValue.getStartRequestTime());
                props.put("finish_request_time", cachedValue.getFinishRequestTime());
                //广告的总耗时
                props.put("take", cachedValue.getRequestTake());

                // limitType is sent as an int under limit_type.
                props.put("limit_type", limitType);

                //新增因子
                mergeExtraInfo(props, cachedValue);
                getInstance().track("Mustang_ad_limit", props);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Called on the main thread, the work is handed to TaskExecutor.post and this call returns at
     * once. Called on any other thread, the runnable runs inline before returning. track and
     * trackDirect call this again, so an event built off the main thread stays on that thread all
     * the way through.
     */
    private static void runOnMainOrCurrent(Runnable runnable) {
        // Looper.myLooper is null on threads without a looper, so those threads take the inline
        // branch.
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            TaskExecutor.post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * A minimal postback event: win or loss, the price as a string, source, placement, eCPM and
     * one session id, without fillAdInfo.
     */
    public static void reportBidResult(CachedValue cachedValue, boolean isSuccess, int ecpm) {

        if (cachedValue == null) {
            return;
        }

        runOnMainOrCurrent(() -> {
            JSONObject props = new JSONObject();
            try {
                //bid_result 竞胜结果, price_postback 出价postback价格
                props.put("bid_result", isSuccess ? "竞胜" : "竞败");
                props.put("price_postback", String.valueOf(ecpm));
                props.put("source_id", cachedValue.getSourceId());
                props.put("placement_id", cachedValue.getPlacementId());
                props.put("ad_ecpm_number", cachedValue.getAdEcpmNumber());

                // The request session id is preferred, then the plain session id, and otherwise an
                // empty string, so session_id is always present. For example, an empty request id
                // with session s1 sends s1.
                if (!TextUtils.isEmpty(cachedValue.getReqSessionId())) {
                    props.put("session_id", cachedValue.getReqSessionId());
                } else if (!TextUtils.isEmpty(cachedValue.getSessionId())) {
                    props.put("session_id", cachedValue.getSessionId());
                } else {
                    props.put("session_id", "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mergeExtraInfo(props, cachedValue);

            getInstance().track("Bid_result_postback", props);
        });
    }

    /**
     * Goes through trackEvent and so trackDirect; a JSONException from either put drops the event
     * silently, since trackEvent is inside the try.
     */
    public static void reportCommonError(int eventId, String eventMessage) {
        runOnMainOrCurrent(() -> {
            JSONObject props = new JSONObject();
            try {
                props.put("result_code", eventId);
                props.put("result_info", eventMessage);
                trackEvent("common_error_event", props);
            } catch (JSONException ignored) {
            }
        });

    }

    /**
     * Runs reportSourceRequest as a task on AdThreadRunner; inside that task runOnMainOrCurrent
     * runs it inline unless that thread is the main looper.
     */
    public static void reportSourceRequestAsync(CachedValue cachedValue, int code, String error) {
        AdThreadRunner.execute(() -> reportSourceRequest(cachedValue, code, error));
    }

    /**
     * Copies limit settings from the position config onto the CachedValue. A non-empty limit
     * strategy sets the limit type to 7, and an empty one resets it to 0. The two lists are set
     * only when non-null and non-empty, so lists set before on the value stay when the config has
     * none.
     */
    public static void applyLimitConfig(CachedValue cachedValue, PositionConfigBean positionConfigBean) {
        if (!TextUtils.isEmpty(positionConfigBean.getLimitStg())) {
            //屏蔽策略
            Logger4.info("ygsdk_AD_INTERCEPT", "setLimitStg " + positionConfigBean.getLimitStg());
            cachedValue.setLimitStg(positionConfigBean.getLimitStg());
            cachedValue.setLimitType(7);
        } else {
            //清除屏蔽类型
            cachedValue.setLimitType(0);
        }
        // The JSON dump of the list is built only in debug mode, so release builds skip the
        // serialization cost.
        if (positionConfigBean.getLimitAdId() != null && positionConfigBean.getLimitAdId().size() > 0) {
            //屏蔽广告位
            if (AdSdk.isDebugMode()) {
                Logger4.info("ygsdk_AD_INTERCEPT", "setLimitAdId " + JSON.toJSONString(positionConfigBean.getLimitAdId()));
            }
            cachedValue.setLimitAdId(positionConfigBean.getLimitAdId());
        }

        if (positionConfigBean.getLimitPlatform() != null && positionConfigBean.getLimitPlatform().size() > 0) {
            //屏蔽广告来源
            if (AdSdk.isDebugMode()) {
                Logger4.info("ygsdk_AD_INTERCEPT", "setLimitPlatform " + JSON.toJSONString(positionConfigBean.getLimitPlatform()));
            }
            cachedValue.setLimitPlatform(positionConfigBean.getLimitPlatform());
        }

    }

    /**
     * Merges the common fields into the event. If buildEventProps throws, props keeps the original
     * event object, which is then tracked without the common fields. Next it schedules the extra
     * report on AdThreadRunner for the two event names that need it.
     */
    private void trackEventWithProps(JSONObject props, String eventName) {
        try {
            props = buildEventProps(eventName, props);
        } catch (JSONException e) {
        }

        // The local tracker always receives the event here, before the extra report is scheduled.
        EventTracker.getInstance(AdSdk.getApplication()).track(eventName, props);

        // Copied into a final local because the anonymous Runnable can only capture effectively
        // final variables, and props is reassigned above.
        final JSONObject finalProps = props;
        AdThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                // Only impressions and clicks go to ExtraEventReporter; every other event is
                // posted as a task that does nothing.
                if (eventName.equals("Mustang_ad_impression") || eventName.equals("Mustang_ad_click")) {
                    ExtraEventReporter.getInstance().report(AdSdk.getApplication(), eventName, finalProps);
                }

            }
        });

    }

    /**
     * Collects the device and app fields once for the singleton; they are stored in
     * commonProperties and copied into every event by buildEventProps. Most values are written
     * under both a $ key and an xm_ key, so both key sets carry the same data.
     */
    private Map<String, Object> buildDeviceInfo() {
        final Map<String, Object> deviceInfo = new HashMap<>();
        //设备系统
        deviceInfo.put("$os", "Android");
        deviceInfo.put("xm_os", "Android");

        //操作系统版本
        final String osVersion = Build.VERSION.RELEASE;
        // A null release string is sent as UNKNOWN rather than being dropped.
        deviceInfo.put("$os_version", (osVersion == null ? "UNKNOWN" : osVersion));
        deviceInfo.put("xm_os_version", (osVersion == null ? "UNKNOWN" : osVersion));

        //设备厂商
        deviceInfo.put("$manufacturer", DeviceStatisticsUtils.getManufacturer());
        deviceInfo.put("xm_manufacturer", DeviceStatisticsUtils.getManufacturer());
        // 设备品牌
        deviceInfo.put("$brand", android.os.Build.BRAND);
        //设备型号
        final String model = android.os.Build.MODEL;
        // An empty or null model becomes UNKNOWN; any other model is trimmed of surrounding
        // whitespace before it is stored.
        if (TextUtils.isEmpty(model)) {
            deviceInfo.put("$model", "UNKNOWN");
            deviceInfo.put("xm_model", "UNKNOWN");
        } else {
            deviceInfo.put("$model", model.trim());
            deviceInfo.put("xm_model", model.trim());
        }

        //SDK导入的APP 内部的版本。
        try {
            // Any failure reading the package info is swallowed, leaving the three app version
            // keys out of every event.
            final PackageManager manager = AdSdk.getApplication().getPackageManager();
            final PackageInfo info = manager.getPackageInfo(AdSdk.getApplication().getPackageName(), 0);
            deviceInfo.put("$app_version", info.versionName);
            deviceInfo.put("app_version", info.versionCode);
            deviceInfo.put("app_version_name", info.versionName);
        } catch (final Exception e) {
        }

        //获得屏幕的信息
        int screenWidth = 0;
        int screenHeight = 0;
        // Display metrics give the starting size, which is used as is if the code below cannot
        // read the real display size.
        final DisplayMetrics metrics = AdSdk.getApplication().getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        try {
            final WindowManager windowManager = (WindowManager) AdSdk.getApplication().getSystemService(Context.WINDOW_SERVICE);
            final Display display = windowManager.getDefaultDisplay();
            final int rotation = display.getRotation();
            // On API 17 and later getRealSize reports the full display size, including areas the
            // metrics may leave out, so it replaces the metrics values.
            if (android.os.Build.VERSION.SDK_INT >= 17) {
                final Point size = new Point();
                display.getRealSize(size);
                screenWidth = size.x;
                screenHeight = size.y;
            }

            // Rotation is passed along with both sizes so the helpers can pick width and height
            // for the current orientation.
            deviceInfo.put("$screen_width", DeviceStatisticsUtils.getScreenWidth(rotation, screenWidth, screenHeight));
            deviceInfo.put("$screen_height", DeviceStatisticsUtils.getScreenHeight(rotation, screenWidth, screenHeight));
            deviceInfo.put("xm_screen_width", DeviceStatisticsUtils.getScreenWidth(rotation, screenWidth, screenHeight));
            deviceInfo.put("xm_screen_height", DeviceStatisticsUtils.getScreenHeight(rotation, screenWidth, screenHeight));

        } catch (final Exception e) {
            // If the window manager or display lookup fails, the unrotated metric sizes are stored
            // instead, so the screen keys are still present.
            deviceInfo.put("$screen_width", screenWidth);
            deviceInfo.put("$screen_height", screenHeight);
            deviceInfo.put("xm_screen_width", screenWidth);
            deviceInfo.put("xm_screen_height", screenHeight);
        }


        //prdid
        deviceInfo.put("prd_id", AdSdk.getPrdId());
        deviceInfo.put("sdk_version", 31020);
        deviceInfo.put("sdk_version_name", "3.10.2.0");
        deviceInfo.put("xm_lib", "Android");
        deviceInfo.put("xm_lib_version", "3.10.2.0");

        // Returned read-only, so events can copy the map but not change the shared fields.
        return Collections.unmodifiableMap(deviceInfo);
    }

    private JSONObject buildEventProps(String event, JSONObject properties) throws JSONException {
        // Starts from a copy of the common fields, so per-event changes do not touch
        // commonProperties.
        JSONObject sourceProperties = new JSONObject(commonProperties);

        String network = NetworkTypeUtils.getNetworkType(AdSdk.getApplication());
        sourceProperties.put("xm_network_type", network);
        UserService userService = EnvironmentManager.getService(UserService.class);
        // As in fillBaseInfo, a missing userService is treated as having no user info.
        UserInfo userInfo = userService != null ? userService.getUserInfo() : null;
        String city = null;
        if (null != userInfo) {
            city = userInfo.getCurrentCity();
        }
        // A null city removes user_location from the payload instead of sending null.
        sourceProperties.put("user_location", city);

        // The event time comes from Timestamp.toString, which gives a yyyy-mm-dd
        // hh:mm:ss.fffffffff string in the device's local time zone.
        Timestamp ad_event_insertion_timestamp = new Timestamp((System.currentTimeMillis()));
        sourceProperties.put("ad_event_insertion_timestamp", ad_event_insertion_timestamp.toString());

        // The event's own properties are merged in after the common fields, network type, city and
        // timestamp.
        DeviceStatisticsUtils.mergeJsonObject(properties, sourceProperties);

        // These keys are set after the merge, so they take precedence over same-named keys coming
        // from the event; $is_first_day is fixed to true on every event.
        sourceProperties.put("$wifi", network.equals("WIFI"));
        sourceProperties.put("$network_type", network);
        sourceProperties.put("$is_first_day", true);

        if (AdSdk.isDebugMode()) {
            JSONObject debugLog = new JSONObject();
            // For Mustang events the debug log shows only the event's own properties; other events
            // log the full merged object.
            if (event.startsWith("Mustang")){
                debugLog.put(event, properties);
            }else {
                debugLog.put(event, sourceProperties);
            }

            Logger4.debug(LOG_TAG, JsonUtils.formatJson(debugLog.toString()));
        }
        return sourceProperties;
    }

    /**
     * Used by trackDirect: it builds the merged payload and tracks it, with no ExtraEventReporter
     * step. Unlike trackEventWithProps, a JSONException here drops the event rather than sending
     * it without the common fields.
     */
    private void sendEventLocal(String eventType, JSONObject properties) {
        try {
            JSONObject eventProperties = buildEventProps(eventType, properties);

            EventTracker.getInstance(AdSdk.getApplication()).track(eventType, eventProperties);

        } catch (JSONException e) {
        }
    }

    public static void reportErrorEvent(ErrorEventBean error) {
        runOnMainOrCurrent(() -> {
            // fastjson serializes the bean with ErrorEventPropertyFilter deciding which properties
            // go in, and the text is then parsed into an org.json object for track.
            String text = JSON.toJSONString(error, new ErrorEventPropertyFilter(error.getClass()), new SerializerFeature[0]);

            try {
                JSONObject props = new JSONObject(text);

                // A parse failure is printed and the event is not sent.
                getInstance().track("sceneadsdk_new_error_event", props);
            } catch (JSONException ignored) {
                ignored.printStackTrace();
            }
        });
    }

    /**
     * Static entry to trackDirect, used by reportCommonError.
     */
    public static void trackEvent(String event, JSONObject properties) {
        getInstance().trackDirect(event, properties);
    }

    //上报埋点事件
    public void track(String event, JSONObject properties) {

        // Every track call goes through runOnMainOrCurrent again, so calls made on the main thread
        // are deferred here even if the report method already posted once.
        runOnMainOrCurrent(() -> {
            trackEventWithProps(properties, event);
        });
    }

    //直接上报埋点事件，不经过额外上报
    public void trackDirect(String event, JSONObject properties) {

        // Sends through sendEventLocal only, so impressions and clicks sent this way never reach
        // ExtraEventReporter.
        runOnMainOrCurrent(() -> {
            sendEventLocal(event, properties);
        });
    }

}
