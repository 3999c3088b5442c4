/*
 * Starts the AdxSdk plugin once and reports the outcome to registered callbacks. initialize builds
 * the reporter from the config and publishes HostBridgeImpl as the IHostBridge service. It then
 * hands PluginHost the app id, SDK version, plugin name, an FDA reporter and the OAID, subscribes
 * to PluginEvent, and finally asks PluginHost to preload the plugin. Plugin events drive the rest:
 * a load success starts the plugin on a worker thread, and a run success or any check, load or run
 * failure goes to the callback registry. The static reporter is shared by the host bridge, the FDA
 * reporter and getReporter callers.
 */
package com.zm.adxsdk.bootstrap;

import android.content.Context;
import android.text.TextUtils;

import com.tide.protocol.bridge.TideProtocolBridge;
import com.tide.protocol.host.model.PluginEvent;
import com.tide.protocol.host.model.PluginEventType;
import com.tide.protocol.report.IFdaReporter;
import com.tide.protocol.transfer.TideEventBus;
import com.talratra.guang.adsource.mediatomsource.HostConfigs;
import com.talratra.guang.adsource.mediatomsource.PluginHost;
import com.zm.adxsdk.core.AdCallbackRegistry;
import com.zm.adxsdk.core.report.ReporterImpl;
import com.zm.adxsdk.core.report.SdkStarter;
import com.zm.adxsdk.core.bridge.HostBridgeImpl;
import com.zm.adxsdk.core.bridge.PluginRuntime;
import com.zm.adxsdk.core.log.DebugLog;
import com.zm.adxsdk.protocol.api.WfConfig;
import com.zm.adxsdk.protocol.api.interfaces.IWfLoadManager;
import com.zm.adxsdk.protocol.api.interfaces.IWfReporter;
import com.zm.adxsdk.protocol.bridge.IHostBridge;
import com.zm.fda.FobDeviceIdClient;
import com.zm.fda.FobEventClient;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * SDK 初始化器 —— 统一的启动入口。
 * 配置宿主能力桥接与插件宿主配置，预加载 AdxSdk 插件，并把插件事件回调给业务 callback。
 */
public class AdxSdkInitializer {
    /**
     * Stays null when initialize gets a null config, so every reader must check for null.
     */
    public static IWfReporter reporter = null;

    /**
     * Receives onSuccess on RUN_SUCCESS, and onFailed with code 0 and an empty message on any
     * failure event.
     */
    public interface InitCallback {
        void onSuccess();

        void onFailed(int code, String msg);
    }

    public static IWfReporter getReporter() {
        return reporter;
    }


    // 保证初始化流程只执行一次
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * 统一初始化入口：回调每次都会注册，初始化流程只执行一次。
     */
    public static void initialize(Context ctx, WfConfig config, final InitCallback callback) {
        // Registration happens before the once-only check, so callers after the first still join
        // the registry that the event listener reports to.
        AdCallbackRegistry.getInstance().register(callback);
        if (initialized.get()) {
            return;
        }
        initialized.set(true);

        // Taken before any setup, so logged durations cover the whole startup; for example, a
        // start at 1000 ms and RUN_SUCCESS at 1850 ms logs 850.
        final long startTime = System.currentTimeMillis();
        // 根据 config 构造 reporter，并按 useFda 开关 FDA 上报
        if (config != null) {
            DebugLog.debug = config.isDebug();
            boolean useFda = config.useFda();
            FobEventClient.setFuncOpen(ctx, useFda);
            // The FDA flag is applied both to FobEventClient and to the reporter, and SdkStarter
            // is started only when the flag is on.
            reporter = new ReporterImpl(config.getReporter(), useFda);
            if (useFda) {
                SdkStarter.getInstance().init(ctx, config);
            }
        }

        // 向插件提供宿主能力
        HostBridgeImpl hostBridge = HostBridgeImpl.getInstance();
        hostBridge.setConfig(config);
        hostBridge.setReporter(reporter);
        // The bridge is published even with a null config, in which case it holds a null config
        // and reporter.
        TideProtocolBridge.putService(IHostBridge.class, hostBridge);

        // 订阅插件事件 → 回调业务 callback
        final InitCallback callbacks = AdCallbackRegistry.getInstance();
        // Without a config, no host config is set on PluginHost.
        if (config != null) {
            HostConfigs.Builder configBuilder = new HostConfigs.Builder();
            configBuilder.appId(config.getAppId()).versionCode(getSdkVersionCode()).versionName(getSdkVersionName())
                    .pluginName("AdxSdk")
                    .fdaReporter(createFdaReporter());
            if (config.getWfRuntime() != null) {
                String oaid = config.getWfRuntime().getOAid();
                // When checkoutOAID accepts the runtime OAID, it is replaced by the value
                // FobDeviceIdClient supplies.
                if (FobDeviceIdClient.checkoutOAID(oaid)) {
                    oaid = FobDeviceIdClient.getOaid();
                }
                // A null or empty OAID is passed as an empty string.
                configBuilder.oaid(TextUtils.isEmpty(oaid) ? "" : oaid);
            }
            PluginHost.getInstance().setHostConfig(configBuilder.build());
        }

        // Subscribing before preload lets events raised during preload reach this listener; events
        // for other plugin names are ignored.
        TideEventBus.subscribe(PluginEvent.class, event -> {
            String pluginName = event.getPluginName();
            PluginEventType type = event.getType();
            if (!TextUtils.equals(pluginName, "AdxSdk")) {
                return;
            }
            if (type == PluginEventType.LOAD_SUCCESS) {
                // initPlugin runs on a new thread, so the event thread is not blocked, and its
                // duration is logged when it returns.
                new Thread(() -> {
                    long initStart = System.currentTimeMillis();
                    // 启动核心插件
                    PluginHost.getInstance().initPlugin("AdxSdk");
                    DebugLog.log(new String[]{"initPlugin duration", String.valueOf(System.currentTimeMillis() - initStart)});
                }).start();
            } else if (type == PluginEventType.RUN_SUCCESS) {
                DebugLog.logTag("WfSdk", new String[]{"RUN_SUCCESS duration", String.valueOf(System.currentTimeMillis() - startTime)});
                if (callbacks != null) {
                    callbacks.onSuccess();
                }
            } else if (type == PluginEventType.CHECK_FAILED || type == PluginEventType.LOAD_FAILED || type == PluginEventType.RUN_FAILED) {
                // All three failure types share one log label and the same onFailed(0, "") call.
                DebugLog.logTag("WfSdk", new String[]{"LOAD_FAILED duration", String.valueOf(System.currentTimeMillis() - startTime)});
                if (callbacks != null) {
                    callbacks.onFailed(0, "");
                }
            }
        });

        // Preloading is the step that makes PluginHost emit the events handled above.
        PluginHost.getInstance().preload(ctx, "AdxSdk");
    }

    public static int getSdkVersionCode() {
        return 1004939;
    }

    public static String getSdkVersionName() {
        return "1.0.49.39-tide-javaPb";
    }

    public static long getPluginVersionCode() {
        return PluginRuntime.getInstance().getPluginVersionCode();
    }

    public static String getPluginVersionName() {
        return PluginRuntime.getInstance().getPluginVersionName();
    }

    public static IWfLoadManager getLoadManager() {
        return LoadManagerProvider.getLoadManager();
    }

    /**
     * 创建 {@link IFdaReporter}：把事件透传给宿主 reporter（未设置时忽略）。
     */
    public static IFdaReporter createFdaReporter() {
        // Each call reads getReporter() afresh, so events go to whatever reporter is current and
        // are dropped while it is null.
        return new IFdaReporter() {
            @Override
            public void onEvent(String eventId) {
                if (getReporter() != null) {
                    getReporter().onEvent(eventId);
                }
            }

            @Override
            public void onEvent(String eventId, Map<String, Object> params) {
                if (getReporter() != null) {
                    getReporter().onEvent(eventId, params);
                }
            }

            @Override
            public void onEvent(String eventId, JSONObject params) {
                if (getReporter() != null) {
                    getReporter().onEvent(eventId, params);
                }
            }
        };
    }
}
