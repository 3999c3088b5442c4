/*
 * Builds and sends an app-start attribution request, and reports install and screen-recording
 * events. attribute or prepareAppStart packs install time, user agents, optional location,
 * device-setting flags, a package name and a screen-recording flag into one JSONObject, then waits
 * for AttributionInitializer to be ready. continueAfterInit hands off to collectIdsAndAttribute,
 * which waits a bounded time for the did and its label before sendAppStart posts the request. A
 * server-returned retryAppStartDelay above zero schedules one more pass with retrying turned off.
 * The last reported install time is kept in preferences, so the install event is only sent when
 * that time changes.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.talratra.guang.adcore.core.managers.ProcessLifecycleObserver;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用归因模块
 */
public class AppAttribution extends BaseNetController {

    private PreferenceStore prefs;
    /**
     * Last install time already reported; it is loaded at construction, so a new instance does not
     * resend the event for the same value.
     */
    private long installTime;

    public AppAttribution(Context context) {
        super(context);
        prefs = new PreferenceStore(AdSdk.getApplication(), "scenesdkother");
        installTime = prefs.getLong("key_app_install_time");
    }

    private void reportInstall(long appInstallTime) {
        // The new value is stored before the JSON is built, so it counts as reported even if
        // building the event throws.
        if (appInstallTime == installTime) {
            return;
        }
        installTime = appInstallTime;
        prefs.putLong("key_app_install_time", installTime);
        JSONObject obj = new JSONObject();
        try {
            obj.put("prd_id", AdSdk.getPrdId());
            obj.put("install_time", DateTimeUtils.formatTime(installTime, null));
            boolean installNoWeChat = !DeviceInfo.isAppInstalled(context, "com.tencent.mm");
            obj.put("install_no_weChat", installNoWeChat);
            AdStatisticsReporter.trackEvent("attribution_install", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void reportScreenCapture(boolean isFront, String scene) {
        // The event is built and tracked inside a task given to AdThreadRunner.execute rather than
        // inline in the caller.
        AdThreadRunner.execute(() -> {
            try {
                JSONObject params = new JSONObject();
                params.put("prd_id", AdSdk.getPrdId());
                params.put("isFront", isFront);
                params.put("scene", scene);
                params.put("sdk_version_name", "3.10.2.0");
                params.put("$brand", Build.BRAND);
                String model = Build.MODEL;
                // The model is trimmed and left out when empty, while the brand is sent as it is.
                if (!TextUtils.isEmpty(model)) {
                    params.put("$model", model.trim());
                }
                // If the version lookup fails, the event is still tracked without $app_version.
                try {
                    PackageManager packageManager = AdSdk.getApplication().getPackageManager();
                    PackageInfo packageInfo = packageManager.getPackageInfo(
                            AdSdk.getApplication().getPackageName(), 0);
                    params.put("$app_version", packageInfo.versionName);
                } catch (Exception ignored) {
                }
                AdStatisticsReporter.trackEvent("sdk_screencap", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 并行获取Did和标签，最多等待指定时间后进入下一步。
     */
    private void collectIdsAndAttribute(boolean retryable,
                                        boolean isRetry,
                                        Callbacks.ResponseListener<JSONObject> listener,
                                        Callbacks.ErrorCallback error,
                                        final Set<String> marketPkgNameList,
                                        final JSONObject params,
                                        final String url,
                                        final long finalInstallTime) {

        // Counts the two id callbacks. Each path (did result, label success, label failure) counts
        // down exactly once.
        final CountDownLatch latch = new CountDownLatch(2);
        final AtomicBoolean hasDid = new AtomicBoolean(false);
        // Starts empty, so recordIdResult gets an empty label when the label call fails or has not
        // answered yet.
        final AtomicReference<String> tagRef = new AtomicReference<>("");

        // Deferred so the same send runs whether the wait completes, times out or throws.
        final Runnable continueAfterWait = () -> sendAppStart(
                marketPkgNameList, params, url,
                retryable, listener, error,
                isRetry, finalInstallTime,
                hasDid, tagRef
        );

        DeviceIdManager.getInstance().requestDid(() -> {
            String did = AdSdk.getParamBuilder().getParam();
            try {
                if (!TextUtils.isEmpty(did)) {
                    params.put("did", did);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // hasDid only reflects whether the fetched did is non-empty, even if putting it
                // into params threw.
                hasDid.set(!TextUtils.isEmpty(did));
                latch.countDown();
            }
        });

        DeviceIdManager.getInstance().requestDidLabel(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String level) {
                try {
                    params.put("didLabel", level);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The label is kept for statistics even when the put above failed.
                    tagRef.set(level);
                    latch.countDown();
                }
            }

            @Override
            public void onFail(String level) {
                // A failure still counts down, so the wait can end early instead of running to its
                // timeout.
                latch.countDown();
            }
        });

        AdThreadRunner.execute(() -> {
            final boolean finishIds;
            // A retry waits 0 ms and so only sees ids that have already arrived. For example, with
            // one callback still pending, await returns false at once and the request goes out
            // without that id.
            final long waitMs = isRetry ? 0 : AttributionConfig.getDidWaitTime();
            try {
                // True only if both callbacks counted down within waitMs; false means at least one
                // id is still missing.
                finishIds = latch.await(waitMs, TimeUnit.MILLISECONDS);

                if (AdSdk.isDebugMode()) {
                    if (finishIds) {
                        Logger4.info("ygsdk_USER", "异步拿各种Id参数完成，发起归因");
                    } else {
                        String t = params.has("did") ? "" : "数盟超时";
                        Logger4.warn("ygsdk_USER", "等待" + t + "(" + waitMs + "ms)，直接发起归因");
                    }
                }
            } catch (Exception ex) {
                if (AdSdk.isDebugMode()) {
                    String t = params.has("did") ? "" : "数盟超时";
                    Logger4.warn("ygsdk_USER", "等待" + t + "(" + waitMs + "ms)，直接发起归因");
                }
            } finally {
                // Kept in finally so the request is still sent when await throws, for example on
                // interrupt.
                AdThreadRunner.post(continueAfterWait);
            }
        });
    }

    /**
     * Returns true only when the app is in the foreground and recording is detected right now. In
     * the background it returns false and checks again after 2000 ms, sending additionalInfo
     * instead of a flag.
     */
    private boolean reportScreenIfFront() {
        if (ProcessLifecycleObserver.isForeground()) {
            boolean recordScreen = NetworkUtils2.isScreenRecording(context);
            if (recordScreen) {
                reportScreenCapture(true, "归因");
            }
            return recordScreen;
        } else {
            AdThreadRunner.runDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ProcessLifecycleObserver.isForeground() && NetworkUtils2.isScreenRecording(context)) {
                        reportAdditionalInfo(true, "归因后延迟");
                    }
                }
            }, 2000L);
            return false;
        }
    }

    /**
     * Entry point for a first attempt: isRetry is false, so the configured did wait applies.
     */
    public void attribute(boolean retryable, Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorCallback error) {
        prepareAppStart(retryable, false, listener, error);
    }

    public void prepareAppStart(boolean retryableAttribute, boolean isRetry,
                                Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorCallback error) {
        String url = buildUrl("/api/sdk/appStartNew");
        try {
            JSONObject params = new JSONObject();
            // Sent as a raw long and later passed to reportInstall for the change check.
            long finalInstallTime = NetworkUtils2.getInstallTime(context);
            params.put("installTime", finalInstallTime);

            String uaWeb = NetworkUtils2.getWebUserAgent();
            String uaHttp = NetworkUtils2.getHttpUserAgent();
            // User agents are URL-encoded before they go into the JSON, and empty ones are left
            // out.
            if (!TextUtils.isEmpty(uaWeb)) {
                params.put("uaWeb", URLEncoder.encode(uaWeb));
            }
            if (!TextUtils.isEmpty(uaHttp)) {
                params.put("uaHttp", URLEncoder.encode(uaHttp));
            }

            boolean needUserPoint = AdSdk.getConfig().isEnableLocationAttribution();
            // Only done when enabled in config; point1 and point2 take the first two entries of
            // the returned array.
            if (needUserPoint) {
                double[] point = NetworkUtils2.getLocation(context);
                if (point != null) {
                    params.put("point1", point[0]);
                    params.put("point2", point[1]);
                }
            }

            params.put("isDevelopmentSettings", NetworkUtils2.isDevelopmentSettingsEnabled(context));
            params.put("isUsbDebug", NetworkUtils2.isUsbDebugEnabled(context));
            params.put("isVpn", VpnDetector.isVpnConnected());
            params.put("isSimCardReady", NetworkUtils2.isSimCardReady());

            // packageNameList holds at most one entry, the helper's package name, and is absent
            // when that name is empty.
            String packageName = PackageHelper.getInstance().getPackageName();
            if (!TextUtils.isEmpty(packageName)) {
                JSONArray marketPkgArray = new JSONArray();
                marketPkgArray.put(packageName);
                params.put("packageNameList", marketPkgArray);
            }

            params.put("newAttribution", 1);
            params.put("oceanengineAttr", 1);

            // recordScreen is only present when the check is supported. It is 1 only for a
            // recording detected while in the foreground.
            if (NetworkUtils2.isScreenRecordCheckSupported()) {
                boolean screenCaptureState = reportScreenIfFront();
                params.put("recordScreen", screenCaptureState ? 1 : 0);
            }

            params.put("noWeChat", !DeviceInfo.isAppInstalled(context, "com.tencent.mm"));

            // sendAppStart serialises whatever this set holds at that moment, which may be nothing
            // if the market loader has not called back.
            final Set<String> marketPkgNameList = new HashSet<>();

            // 已安装应用市场列表异步填充，归因请求不等待
            MarketPackageManager.getInstance().loadInstalledMarkets(context, result -> {
                Set<String> all = MarketPackageManager.getInstance().getInstalledMarketPackages();
                marketPkgNameList.addAll(all);
            });

            Logger4.d("ygsdk_USER", "等待巨量归因初始化完成");
            // All later steps run through continueAfterInit, so no request goes out before the
            // initializer reports ready.
            AttributionInitializer.getInstance().whenReady(() -> continueAfterInit(
                    retryableAttribute, isRetry,
                    listener, error,
                    marketPkgNameList, params, url, finalInstallTime
            ));
        } catch (Exception e) {
            // A failure while building params ends this attempt here, and neither listener nor
            // error is called.
            e.printStackTrace();
        }
    }

    public void reportAdditionalInfo(boolean isFront, String scene) {
        // Posts isRecordScreen and front to a separate endpoint, then tracks the same
        // sdk_screencap event.
        String url = buildUrl("/api/sdk/additionalInfo");
        try {
            JSONObject params = new JSONObject();
            params.put("isRecordScreen", true);
            params.put("front", isFront);
            NetRequest request = (NetRequest) HttpClient.newRequest(context)
                    .url(url)
                    .json(params)
                    .method(1)
                    .build();
            // The result is not inspected; the screen-capture event is queued right after execute
            // returns.
            request.execute();
            reportScreenCapture(isFront, scene);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String buildUrl(String endpoint) {
        // Joins the shared host, the service name below and the endpoint path, such as
        // "/api/sdk/appStartNew".
        return UrlBuilder.buildUrl(UrlBuilder.getHost(), getServiceName(), endpoint);
    }

    @Override
    public String getServiceName() {
        return "commerce_attribution_service";
    }

    /**
     * Final step of the flow: it adds the market list, posts params, sends the install event and
     * records which ids were obtained.
     */
    public void sendAppStart(Set<String> marketPkgNameList,
                             JSONObject params,
                             String url,
                             boolean retryableAttribute,
                             Callbacks.ResponseListener<JSONObject> listener,
                             Callbacks.ErrorCallback error,
                             boolean isRetry,
                             long installTime,
                             AtomicBoolean hasDid,
                             AtomicReference<String> didLabel) {
        try {
            // Copies the set into indexes 0 to n-1 in iteration order, which a HashSet does not
            // fix.
            JSONArray marketPkgArray = new JSONArray();
            int i = 0;
            for (String pkg : marketPkgNameList) {
                marketPkgArray.put(i, pkg);
                i++;
            }
            params.put("installedMarketPkgNames", marketPkgArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (AdSdk.isDebugMode()) {
            Logger4.d("ygsdk_USER", "【归因】appStart传参 " + params.toString());
        }

        NetRequest request = (NetRequest) HttpClient.newRequest(context)
                .url(url)
                .json(params)
                .success(jsonObject -> {
                    // 服务端返回 retryAppStartDelay > 0 则，需要重试
                    int delay = jsonObject.optInt("retryAppStartDelay", -1);
                    // optInt defaults to -1, so a missing field means no retry. For example,
                    // retryable with delay 3000 retries after 3000 ms, and listener is not called
                    // for this response.
                    if (retryableAttribute && delay > 0) {
                        Logger4.d("ygsdk_USER", "服务端下发归因重试，延时：" + delay + "ms");
                        AdThreadRunner.runDelayed(() -> {
                            // 重试一遍归因接口
                            retryAttribution(listener, error);
                        }, delay);
                    } else {
                        // A retryable attempt that is told not to retry passes the response
                        // straight to listener.
                        if (retryableAttribute) {
                            Logger4.e("ygsdk_USER", "服务端下发【不需要】归因重试", 2);
                        }
                        listener.onResponse(jsonObject);
                    }

                    // On a pass from retryAttribution, retryableAttribute is false, so a positive
                    // delay here is only counted and the response still reaches listener.
                    if (isRetry && delay > 0) {
                        AttributionStatistics.recordRetry();
                    }
                })
                .fail(error)
                .method(1)
                .build();

        request.execute();
        // The install check runs after execute, whatever the outcome of the request.
        reportInstall(installTime);

        String labels;
        Map<String, Boolean> dias = new HashMap<>();
        // Recorded on every send: whether a non-empty did arrived, and the label or an empty
        // string.
        dias.put("shumengId", hasDid.get());
        labels = didLabel.get();
        Map<String, String> values = new HashMap<>();
        values.put("shumengLabels", labels);
        AttributionStatistics.recordIdResult(dias, values);
    }

    /**
     * 归因重试
     */
    private void retryAttribution(Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorCallback error) {
        Logger4.d("ygsdk_USER", "开始归因重试");
        // Runs the whole flow again with retryableAttribute false, so no further retry follows,
        // and isRetry true, so the did wait is 0 ms.
        prepareAppStart(false, true, listener, error);
    }

    /**
     * Invoked from whenReady once initialization is done; it only forwards to
     * collectIdsAndAttribute.
     */
    private void continueAfterInit(boolean retryableAttribute,
                                   boolean isRetry,
                                   Callbacks.ResponseListener<JSONObject> listener,
                                   Callbacks.ErrorCallback error,
                                   final Set<String> marketPkgNameList,
                                   final JSONObject params,
                                   final String url,
                                   final long finalInstallTime) {
        Logger4.d("ygsdk_USER", "巨量归因已初始化完成，继续调用归因接口");
        // 获取did和didLabel，收集参数，发起归因完整流程
        collectIdsAndAttribute(retryableAttribute, isRetry, listener, error, marketPkgNameList, params, url, finalInstallTime);
    }

}
