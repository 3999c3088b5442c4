/*
 * Initializes an ad SDK together with risk-control reporting, and decides whether an ad position
 * is a reward-video position. initWithRiskControl (or initSdk, which passes no RiskConfig) runs
 * only in the main process. It wraps the Shumeng init listener so that the returned ID reaches
 * queryDeviceStatus, then initializes the SDK and, unless the RiskConfig disables risk control,
 * calls initPlatform. initPlatform ties a connectivity receiver to foreground and background state
 * and, on a background thread, reports IP changes and device risk properties. The static
 * riskEnabled and fallbackPositionIds are shared state, and the "SceneAdExt_SP" preference store
 * holds the cached IP, the twin-app flag, the risk info and the server position list.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import scene.ext.network.receiver.NetworkChangeReceiver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RiskControlUtil {

    /**
     * Starts true and is overwritten by initWithRiskControl from the RiskConfig; isRiskEnabled
     * reads it.
     */
    public static boolean riskEnabled = true;
    /**
     * Null until setFallbackPositionIds is called, and consulted only when the stored server list
     * is empty or absent.
     */
    public static String[] fallbackPositionIds;

    public static void initPlatform(Application application) {
        String packageName = application.getPackageName();
        String processName = ProcessUtils.getCurrentProcessName();
        // Returns early in any process not named after the package, so the receivers and reports
        // are set up from the main process only.
        if (!packageName.equals(processName)) {
            return;
        }
        PreferenceStore prefStore = new PreferenceStore(application, "SceneAdExt_SP");
        prefStore.putBoolean("ext_gyroscope_changed", false);
        NetworkChangeReceiver receiver = new NetworkChangeReceiver(application);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered here once; after that, the foreground callback registers it again and the
        // background callback unregisters it.
        receiver.appContext.registerReceiver(receiver, intentFilter);
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {

            @Override
            public void onForeground(Activity activity) {
                try {
                    IntentFilter foregroundFilter = new IntentFilter();
                    foregroundFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    // Re-registers on return to the foreground, undoing the unregister in
                    // onBackground; any exception is only logged.
                    receiver.appContext.registerReceiver(receiver, foregroundFilter);
                } catch (Exception e) {
                    Logger4.log("ext", "onForeground error = " + e.getLocalizedMessage());
                }
            }

            @Override
            public void onBackground(Activity activity) {
                try {
                    // Android throws IllegalArgumentException when the receiver is not registered;
                    // here that is caught and logged.
                    receiver.appContext.unregisterReceiver(receiver);
                } catch (Exception e) {
                    Logger4.log("ext", "onBackground error = " + e.getLocalizedMessage());
                }
            }
        });
        // The IP lookup, the preference writes and the reports run off the calling thread.
        AdThreadRunner.execute(() -> {
            NetworkUtils.getIPAddressAsync(true, address -> {
                boolean ipChanged = false;
                String lastIp = prefStore.getString("ext_ip_address");
                if (!TextUtils.isEmpty(address) && (TextUtils.isEmpty(lastIp) || !lastIp.equals(address))) {
                    prefStore.putString("ext_ip_address", address);
                    ipChanged = true;
                }
                Logger4.log("ext", "初始化SDK，上报当前设备信息到服务器 isIpAddressChanged = " + ipChanged);
                new GyroscopeReporter(application).report(true, null, ipChanged, null, false, false, null, null);
            });
            // The scheduled task reads this flag and sets it true after its report, so it sends
            // the twin-app report at most once until the next initPlatform clears the flag again.
            prefStore.putBoolean("ext_has_twins_app", false);
            TaskScheduler scheduler = TaskScheduler.getInstance();
            scheduler.schedule(() -> {
                if (!prefStore.getBoolean("ext_has_twins_app", false)) {
                    Logger4.log("ext", "当前App存在多个分身");
                    prefStore.putBoolean("ext_has_twins_app", true);
                    new GyroscopeReporter(application).report(false, null, false, null, true, false, null, null);
                    // Sends only risk_has_twins_app, unlike the device fields sent by the call
                    // below.
                    reportRiskProperties(application, true);
                }
            }, false);
            // Registers the device risk properties right away, independent of the scheduled task.
            reportRiskProperties(application, false);
        });
    }

    /**
     * Registers the JSON with AdSdk as super properties: only risk_has_twins_app when hasTwinsApp
     * is true, otherwise SIM readiness, USB debug state and the SDK version. On a JSONException
     * the stack trace is printed and nothing is registered.
     */
    public static void reportRiskProperties(Context context, boolean hasTwinsApp) {
        try {
            JSONObject superProperties = new JSONObject();
            if (hasTwinsApp) {
                superProperties.put("risk_has_twins_app", true);
            } else {
                DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
                superProperties.put("risk_sim_card_ready", NetworkUtils2.isSimCardReady());
                superProperties.put("risk_usb_debug_open", NetworkUtils2.isUsbDebugOpen(context));
                superProperties.put("risk_sdk_version_name", getSdkVersionName());
            }
            AdSdk.registerSuperProperties(superProperties);
            Logger4.log("ext", "设置神策公共属性:" + superProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the current local date as yyyyMMdd, so counts stored under the key start fresh each
     * calendar day.
     */
    public static String rewardVideoCountKey() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date now = new Date(System.currentTimeMillis());
        String dateString = formatter.format(now);
        return "ext_current_reward_video_count" + dateString;
    }

    /**
     * Reads a value this class never writes; it returns whatever the preference store holds under
     * ext_user_risk_info.
     */
    public static String getUserRiskInfo(Context context) {
        PreferenceStore prefStore = new PreferenceStore(context, "SceneAdExt_SP");
        return prefStore.getString("ext_user_risk_info");
    }

    /**
     * Does a blocking HTTP GET, so it runs on AdThreadRunner through queryDeviceStatus. The
     * callback gets (true, deviceType, cheatType) on HTTP 200 and (false, -1, null) on an IO or
     * JSON failure. It is not called for an empty ID or for a non-200 response.
     */
    public static void performDeviceQuery(String shuMengId, Context context, QueryCallback queryCallback) {
        try {
            if (TextUtils.isEmpty(shuMengId)) {
                Logger4.log("ext", "数盟ID为空，无法查询设备状态");
                return;
            }
            GyroscopeReset reset = new GyroscopeReset(context);
            // Calls reset(true) before querying, the same call queryDeviceStatus makes on failure.
            reset.reset(true);
            URL url = new URL(String.format("https://ddi2.shuzilm.cn/q?protocol=2&did=%s&pkg=%s", shuMengId, context.getPackageName()));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Content-Type", "application/json");
            // A connect timeout after 5 s or a read timeout after 10 s surfaces as an IOException
            // and reaches the failure callback.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            conn.connect();
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                StringBuilder stringBuffer = new StringBuilder();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        stringBuffer.append(line);
                    }
                } finally {
                    // Disconnects even when reading throws.
                    conn.disconnect();
                }
                Logger4.log("ext", "shumeng query response：\n" + stringBuffer);
                JSONObject jsonResp = new JSONObject(stringBuffer.toString());
                // Missing fields default to -1 and "", so a response without device_type skips the
                // report below.
                int deviceType = jsonResp.optInt("device_type", -1);
                String cheatType = jsonResp.optString("cheat_type", "");
                if (queryCallback != null) {
                    queryCallback.onResult(true, deviceType, cheatType);
                }
                // A response of {"device_type":2} reports {"device_type":2}, and cheat_type is
                // added only when it is non-empty. A negative type still reaches the callback but
                // is not reported.
                if (deviceType >= 0) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("device_type", deviceType);
                    if (!TextUtils.isEmpty(cheatType)) {
                        jsonObject.put("cheat_type", cheatType);
                    }
                    Logger4.log("ext", "上报数盟设备状态到服务器 json = " + jsonObject);
                    GyroscopeReporter gyroscopeReporter = new GyroscopeReporter(context);
                    gyroscopeReporter.report(false, jsonObject.toString(), false, null, false, false, null, null);
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            if (queryCallback != null) {
                queryCallback.onResult(false, -1, null);
            }
        }
    }

    public static void initSdk(Application application,
                               YGSdkParams sdkConfig,
                               QueryCallback queryCallback) {
        // A null RiskConfig is treated as enabled.
        initWithRiskControl(application, sdkConfig, null, queryCallback);
    }

    public static void initWithRiskControl(Application application,
                                           YGSdkParams sdkConfig,
                                           RiskConfig riskConfig,
                                           QueryCallback queryCallback) {
        String packageName = application.getPackageName();
        String processName = DeviceInfo.INSTANCE.getProcessName(application);
        if (!TextUtils.equals(processName, packageName)) {
            return;
        }
        // The wrapper starts the device query and then, through super.onResult, still forwards the
        // result to the listener it wraps.
        sdkConfig.setShumengInitListener(new AdListenerBase(sdkConfig.getShumengInitListener()) {
            @Override
            public void onResult(boolean isSuccess, String shuMengId) {
                Logger4.log("xmscenesdk_WIND_CONTROL", "商业化数盟回调：isSuccess=" + isSuccess + ", id=" + shuMengId);
                if (riskConfig == null || riskConfig.isEnabled()) {
                    queryDeviceStatus(application, isSuccess, shuMengId, queryCallback);
                }
                super.onResult(isSuccess, shuMengId);
            }
        });
        // The listener is replaced on sdkConfig before initialize, so the SDK receives the
        // wrapper.
        AdSdk.initialize(application, sdkConfig);
        String androidId = SPUtils.getInstance().getString("localAndroidId");
        // Only in debug mode, and only with a non-empty stored localAndroidId, is that value
        // passed to AdSdk.setParam.
        if (sdkConfig.isDebug() && !TextUtils.isEmpty(androidId)) {
            AdSdk.setParam(androidId);
        }
        if (riskConfig == null || riskConfig.isEnabled()) {
            riskEnabled = true;
            initPlatform(application);
            AdEventTracker.track(sdkConfig.getPrdid(), sdkConfig.isSupportGroupPackages());
        } else {
            riskEnabled = false;
            Logger4.log("ext", "risk disabled");
        }
    }

    /**
     * Fails fast only when a callback exists: for example, isSuccess false gives onResult(false,
     * -1, null), a reset and no request. With a null callback the query still starts, and
     * performDeviceQuery returns early if the ID is empty.
     */
    public static void queryDeviceStatus(Context context, boolean isSuccess, String shuMengId, QueryCallback queryCallback) {
        if (queryCallback != null) {
            if (!isSuccess || TextUtils.isEmpty(shuMengId)) {
                queryCallback.onResult(false, -1, null);
                GyroscopeReset reset = new GyroscopeReset(context);
                reset.reset(true);
                return;
            }
        }
        AdThreadRunner.execute(() -> {
            performDeviceQuery(shuMengId, context, queryCallback);
        });
    }

    public static String getSdkVersionName() {
        // Fixed value, sent as risk_sdk_version_name.
        return "3.2.0.1";
    }

    public static boolean isRiskEnabled() {
        return riskEnabled;
    }

    /**
     * 设置本地兜底的激励视频广告位ID列表
     *
     * @param positionIds 广告位置ID
     */
    public static void setFallbackPositionIds(String[] positionIds) {
        // Stores the caller's array itself, so later changes to it are seen by
        // isRewardVideoPosition.
        RiskControlUtil.fallbackPositionIds = positionIds;
    }

    /**
     * 判断是否为激励视频广告源的位置ID
     *
     * @param positionId 广告位置ID
     * @return true：是激励视频广告源的位置，false：不是激励视频广告源的位置
     */
    public static boolean isRewardVideoPosition(String positionId) {
        // The server list is stored as a JSON array of objects, each with a "positionId" field.
        PreferenceStore prefStore = new PreferenceStore(AdSdk.getApplication(), "SceneAdExt_SP");
        String rewardVideoPositionIds = prefStore.getString("ext_reward_video_ad_position_array");
        Logger4.log("ext", "当前广告位ID = " + positionId);
        Logger4.log("ext", "服务器配置的激励视频广告位ID列表 = " + rewardVideoPositionIds);
        Logger4.log("ext", "本地兜底的激励视频广告位ID列表 = " + (fallbackPositionIds != null ? Arrays.toString(fallbackPositionIds) : null));
        try {
            if (!TextUtils.isEmpty(rewardVideoPositionIds)) {
                JSONArray jsonArray = new JSONArray(rewardVideoPositionIds);
                // With server list [{"positionId":"a"}] and fallback ["b"], "a" returns true and
                // "b" returns false, because the fallback is ignored whenever the server list is
                // non-empty; a stored "[]" falls through to the fallback.
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String id = jsonArray.getJSONObject(i).optString("positionId");
                        if (!TextUtils.isEmpty(id) && id.equals(positionId)) {
                            return true;
                        }
                    }
                } else if (fallbackPositionIds != null && fallbackPositionIds.length > 0) {
                    for (String positionId2 : fallbackPositionIds) {
                        if (!TextUtils.isEmpty(positionId2) && positionId2.equals(positionId)) {
                            return true;
                        }
                    }
                }
            } else if (fallbackPositionIds != null && fallbackPositionIds.length > 0) {
                for (String positionId2 : fallbackPositionIds) {
                    if (!TextUtils.isEmpty(positionId2) && positionId2.equals(positionId)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null positionId also ends here, because equals(null) is false for every non-empty id.
        return false;
    }
}
