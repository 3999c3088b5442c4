/*
 * Bootstraps the DAI/Walle on-device engine through static methods only. initialize checks its
 * arguments, the API level and the database size, then starts the Python engine and loads the
 * walle_base native library through loadBaseLib. It then records the configuration and user
 * adapter in the SdkContext singleton. The rest of setup runs in a listener that the config
 * service calls once the base config check succeeds: database, data collector, task and bridge
 * registration, the MRT thread pool, marking DAI available, registering MRT tasks and broadcasting
 * completion. A shared Python init callback starts the downloader, broadcasts a fixed basic config
 * and then removes itself. Phase timings are logged at the end.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elravo.sdk.util.at;
import com.taobao.android.alinnpython.AliNNPython;
import com.taobao.android.alinnpython.AliNNPythonInitCallback;
import com.taobao.dai.adapter.MRTWalleConfig;
import com.taobao.downloader.Downloader;
import com.taobao.mrt.MRT;
import com.taobao.mrt.task.MRTJobManager;
import com.taobao.walle.datacollector.WADataCollector;
import com.tmall.android.dai.DAI;
import com.tmall.android.dai.DAIConfiguration;
import com.tmall.android.dai.DBFSInterface;
import com.tmall.android.dai.internal.SdkContext;
import com.tmall.android.dai.internal.adapter.AdapterBinder;
import com.tmall.android.dai.internal.behaviorcollect.trigger.TimingTrigger;
import com.tmall.android.dai.internal.compute.ServiceListener;
import com.tmall.android.dai.internal.compute.TaskDispatcher;
import com.tmall.android.dai.internal.config.ConfigService;
import com.tmall.android.dai.internal.database.DAIDatabase;
import com.tmall.android.dai.internal.database.SQLiteDatabase;
import com.tmall.android.dai.internal.datacollector.WADataCollectorPlugin;
import com.tmall.android.dai.internal.jsbridge.WalleJsEventHandle;
import com.tmall.android.dai.internal.jsbridge.WalleJsToJavaBridgeRegisterCallBack;
import com.tmall.android.dai.internal.util.DbUtil;
import com.tmall.android.dai.internal.util.DeviceLevel;
import com.tmall.android.dai.internal.utlink.UtLink;
import com.tmall.android.dai.tasks.DeviceInfoTask;
import com.tmall.android.dai.tasks.DownloadResourceTask;
import com.tmall.android.dai.tasks.ExceptionAlarmTask;
import com.tmall.android.dai.tasks.NetTask;
import com.tmall.android.dai.tasks.OrangeConfigTask;
import com.tmall.android.dai.tasks.ReadInfoTask;

import java.util.HashMap;
import java.util.Map;

import org.tensorflow.contrib.tmall.task.TaskManager;

public class WalleDaiProxy {

    /**
     * Tag used by every log line in this class.
     */
    private static final String TAG = "NoahDAIProxy";
    /**
     * Written only by registerMrtTasks. It holds the parsed config whose core library and task set
     * are registered with the MRT job manager.
     */
    private static MRTWalleConfig walleConfig;

    /**
     * A single shared instance. initialize registers it, and removal obtains it through
     * getPythonInitCallback, so both calls refer to the same object.
     */
    private static AliNNPythonInitCallback initCallback = new AliNNPythonInitCallback() {
        @Override
        public void a(Map map) {
            startDownloader();
            sendBasicConfig();
            unregisterCallback();
        }

        @Override
        public void c(Exception exc) {
            unregisterCallback();
        }

        private void unregisterCallback() {
            // Removal is wrapped in a Runnable and passed to bo.a rather than run inline inside
            // the callback itself.
            com.elravo.sdk.util.bo.a(1, new Runnable() {
                @Override
                public void run() {
                    AliNNPython.unregisterPythonInitCallback(getPythonInitCallback());
                }
            });
        }
    };

    /**
     * Not instantiable; all state and entry points are static.
     */
    private WalleDaiProxy() {
        // hide default.
    }

    /**
     * Public entry used by the Python init callback; it delegates to the private initializer.
     */
    public static void startDownloader() {
        initDownloader();
    }

    public static void sendBasicConfig() {
        broadcastBasicConfig();
    }

    private static void registerMrtTasks() {
        // The config string comes from the a_2 chain and is parsed into walleConfig. The core
        // library is registered first when present, then the task set.
        walleConfig = new MRTWalleConfig(com.elravo.dai.imp.a_2.ka().kb());
        if (walleConfig.coreLib != null) {
            MRTJobManager.getInstance().registerTask(walleConfig.coreLib);
        }
        MRTJobManager.getInstance().registerTask(walleConfig.tasks);
    }

    private static void broadcastBasicConfig() {
        // A fixed basic_config JSON with empty model and library lists. It is parsed and its raw
        // form is broadcast unchanged.
        MRTWalleConfig mrtWalleConfig = new MRTWalleConfig("{\"models\":[],\"dll\":\"always\",\"dbfs\":{\"cacheEnable\":\"0\"},\"ute\":[],\"ute\":[],\"noDevices\":[],\"py\":{},\"config_deploy_time\":\"0\",\"n\":\"basic_config\",\"noOsVersions\":[],\"eam\":1,\"tf\":1,\"dcr\":1,\"utr\":1,\"dcw\":1,\"ena\":10000,\"utw\":1,\"id\":0,\"libs\":[]}");
        // The raw config travels in the "result" extra, and only receivers registered with
        // LocalBroadcastManager in this process get it.
        Intent intent = new Intent("com.taobao.mrt.walle_config");
        intent.putExtra("result", mrtWalleConfig.rawConfig);
        // Relies on SdkContext already holding a context. initialize stores one before it
        // registers the Python callback that calls this method.
        LocalBroadcastManager.getInstance(SdkContext.getInstance().getContext()).sendBroadcast(intent);
    }

    private static void initDownloader() {
        // Uses the same SdkContext context as the broadcast, so the same ordering applies.
        Downloader.init(SdkContext.getInstance().getContext());
    }

    /**
     * Synchronized and guarded by the base-library flag. It returns 1 when the library is already
     * loaded or loads now, and -2 on every failure. initialize aborts only on -2.
     */
    public synchronized static int loadBaseLib() {
        if (SdkContext.getInstance().isBaseSoLoaded()) {
            Log.d(TAG, "so is inited");
            return 1;
        }
        try {
            Log.d(TAG, "loadBaseLib");
            Context context = SdkContext.getInstance().getContext();
            // Falls back to the data collector's context when SdkContext has none yet.
            if (context == null) {
                context = WADataCollector.getInstance().getContext();
            }
            if (context != null) {
                AliNNPython.initialize(context);
                Log.d(TAG, "call python initialize()");
            } else {
                // Without any context the method continues only if the new Python engine is in
                // use; otherwise it returns -2 at once.
                if (!AliNNPython.isNewPythonEngine()) {
                    Log.e(TAG, "python not load, context is null");
                    return -2;
                }
            }
            Log.d(TAG, "AliNNPython.isNewPythonEngine():" + AliNNPython.isNewPythonEngine());
            // The native Python layer must be available before the library is loaded. On Android,
            // System.loadLibrary("walle_base") resolves libwalle_base.so.
            if (AliNNPython.nativeAvailable()) {
                System.loadLibrary("walle_base");
                Log.d(TAG, "加载libwalle_base.so成功");
                SdkContext.getInstance().setBaseSoLoaded(true);
                new SQLiteDatabase();
                TaskManager.getInstance().initializeAliFeature();
            } else {
                Log.e(TAG, "python not load failed2");
                return -2;
            }
        } catch (Throwable e) {
            Log.e(TAG, "libwalle_base.so失败，Walle降级", e);
            return -2;
        }
        return 1;
    }

    /**
     * 注册DAI的MRT任务
     */
    public static void registerTasks() {
        // Public entry to MRT task registration; the config-check listener also calls it near the
        // end of setup.
        registerMrtTasks();
    }

    public static AliNNPythonInitCallback getPythonInitCallback() {
        return initCallback;
    }

    /**
     * 初始化Walle
     */
    public synchronized static void initialize(final Context context, DAIConfiguration configuration) {
        // Start mark for the whole run and the base of the timing differences computed at the end.
        long initAllStart = System.currentTimeMillis();
        // A null context or configuration only logs and returns, so none of the SdkContext setup
        // runs.
        if (context == null) {
            Log.e(TAG, "context is null,initialize failed");
            return;
        }
        if (configuration == null) {
            Log.e(TAG, "configuration is null,initialize failed");
            return;
        }

        // The application context is stored before the API-level check, so it is set even when the
        // method degrades right after.
        SdkContext.getInstance().setContext(context.getApplicationContext());
        // API level 20 and below return here without setting the downgrade flag.
        if (Build.VERSION.SDK_INT <= 20) {
            Log.e(TAG, "4.x ,walle degrade !!");
            return;
        }

        // Each timestamp closes the phase before it, and the logged durations are differences
        // between consecutive marks.
        long orangeSwitchStart = System.currentTimeMillis();


        long hardwareSwitchStart = System.currentTimeMillis();

        // A failed database size check stops initialization before Python or native libraries are
        // touched.
        if (!DbUtil.checkDbSize()) {
            Log.e(TAG, "数据库文件大小检测失败，Walle降级");
            return;
        }

        long dbCheckStart = System.currentTimeMillis();

        try {
            // Errors here are only printed. loadBaseLib calls initialize again and makes the real
            // decision.
            AliNNPython.initialize(SdkContext.getInstance().getContext());
            AliNNPython.nativeRedirectStdioToLogCat();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        long pythonInitStart = System.currentTimeMillis();

        // Only -2 aborts; 1 covers both a fresh load and a library that was already loaded.
        if (loadBaseLib() == -2) {
            Log.e(TAG, "init load so error");
            return;
        }

        long loadBaseSoStart = System.currentTimeMillis();

        // The configuration is stored before the adapter check, so it remains in SdkContext even
        // when that check returns early.
        SdkContext.getInstance().setApiConfig(configuration.apiConfig);
        SdkContext.getInstance().setDebugMode(configuration.isDebugMode());
        SdkContext.getInstance().setConfiguration(configuration);


        // An adapter class takes precedence over an adapter instance. Having neither marks the SDK
        // downgraded and stops before DAI.mInit is set.
        if (configuration.getUserAdapterClass() != null) {
            AdapterBinder.registerUserAdapter(configuration.getUserAdapterClass());
        } else {
            if (configuration.getUserAdapter() == null) {
                Log.w(TAG, "UserAdapter is null!");
                SdkContext.getInstance().setDaiDowngrade(true);
                return;
            }
            AdapterBinder.registerUserAdapter(configuration.getUserAdapter());
        }
        DAI.mInit = true;

        long monitorThreadStart = System.currentTimeMillis();

        // The body of this a() override does the remaining setup once the config service reports a
        // successful base config check.
        SdkContext.getInstance().getConfigService().setBaseConfigCheckListener(new ConfigService.BaseConfigCheckSuccessListener() {
            @Override
            public void a() {
                // The flag is set before any step below runs, so later calls return at once even
                // if this run stopped partway.
                if (SdkContext.getInstance().isInitWalleCore()) {
                    return;
                }
                SdkContext.getInstance().setInitWalleCore(true);

                //关闭Ut通道
                try {
                    UtLink.setTraceEnable(false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                //数据库
                try {
                    // Database setup failure ends the setup with code 49, and reportInitFailure
                    // marks the SDK downgraded.
                    DAIDatabase.getInstance();
                } catch (Throwable e) {
                    Log.e(TAG, "数据库初始化失败。", e);
                    reportInitFailure(49, e.getMessage());
                    return;
                }

                /** 初始化数据采集 */
                try {
                    // Data collector failures are only logged, and setup continues.
                    WADataCollector.initialize(context);
                    WADataCollectorPlugin.registerPlugin();
                } catch (Throwable e) {
                    Log.e(TAG, "WADataCollector初始化失败.", e);
                }

                /** 注册其他任务 */
                try {
                    // Tasks are registered under ids 8 to 13 in order. A throw skips the remaining
                    // registrations in this block but does not stop setup.
                    TaskDispatcher.getInstance().addTaskInner(
                            8, new NetTask());
                    TaskDispatcher.getInstance().addTaskInner(
                            9, new ReadInfoTask());
                    TaskDispatcher.getInstance().addTaskInner(
                            10, new OrangeConfigTask());
                    TaskDispatcher.getInstance().addTaskInner(
                            11, new DeviceInfoTask(SdkContext.getInstance().getContext()));
                    TaskDispatcher.getInstance().addTaskInner(
                            12, new ExceptionAlarmTask());
                    TaskDispatcher.getInstance().addTaskInner(
                            13, new DownloadResourceTask());
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                try {
                    // Failure to add the service listener ends setup with code 181.
                    TaskManager.getInstance().addListener(new ServiceListener());
                } catch (Throwable e) {
                    Log.e(TAG, "TensorFlow插件注册失败.", e);
                    reportInitFailure(181, e.getMessage());
                    return;
                }

                try {
                    // Failure to set the registrable tables also ends setup with code 181, the
                    // same code as the listener failure above.
                    DBFSInterface.nativeSetRegistrableTables(SdkContext.getInstance().getRegistrableTables());
                } catch (Throwable e) {
                    Log.e(TAG, "TensorFlow插件注册失败.", e);
                    reportInitFailure(181, e.getMessage());
                    return;
                }

                // 注册bridge
                try {
                    // Each handler name is looked up, and names without a registered callback are
                    // skipped.
                    final String[] HANDLER_CLASS = new String[]{
                            "WVDAIHandler",
                            "WVTaobaoDeviceAIWithParam"};

                    for (String handlerName : HANDLER_CLASS) {
                        WalleJsToJavaBridgeRegisterCallBack callback = WalleJsEventHandle.getRegisterCallbackMap(handlerName);
                        if (callback != null) {
                            callback.register();
                        }
                    }
                    WalleJsEventHandle.checkAndTryOpenRealTimeDebug();
                } catch (Throwable e) {
                    Log.e(TAG, "WV插件注册失败。", e);
                }

                //DAI setting 设备分层
                Map<String, Object> settingParam = new HashMap<>(3/*一共1，默认容量能存的下*/);
                // The device level is stored under "deviceLevel" and logged.
                settingParam.put("deviceLevel", DeviceLevel.getDeviceLevel());
                Log.d(TAG, "device_coverage: " + settingParam);

                //MRT环境初始化
                MRT.init(context);
                // 值为负数时使用默认值
                int highThreadCount = com.elravo.sdk.service.i.getAdContext().qx().p("dai_high_priority_thread_count", 2);
                // Negative settings fall back to the defaults, while zero is kept; for example -1
                // becomes 2 high-priority threads and 1 low-priority thread.
                highThreadCount = highThreadCount >= 0 ? highThreadCount : 2;
                int lowThreadCount = com.elravo.sdk.service.i.getAdContext().qx().p("dai_low_priority_thread_count", 1);
                lowThreadCount = lowThreadCount >= 0 ? lowThreadCount : 1;
                // The pool is created after MRT.init and before DAI is marked available and MRT
                // tasks are registered.
                MRTJobManager.getInstance().createThreadPool(highThreadCount, lowThreadCount, "ODCP");
                //设为完成状态
                at.setField(DAI.class, "available", true);

                //注册MRT任务
                registerTasks();
                try {
                    // The completion broadcast is limited to this app's own package. A failure to
                    // send it is only logged.
                    Intent intent = new Intent("com.tmall.android.dai.intent.action.INITIALIZE_COMPLETE");
                    intent.setPackage(SdkContext.getInstance().getContext().getPackageName());
                    SdkContext.getInstance().getContext().sendBroadcast(intent);
                } catch (Throwable e) {
                    Log.e(TAG, e.getMessage(), e);
                }
                // The timing task starts last and still runs if the completion broadcast failed.
                TimingTrigger.getInstance().startTimingTask();
            }
        });
        // The listener is installed before config updates are registered, so the success callback
        // has a target when it fires.
        SdkContext.getInstance().getConfigService().registerConfigUpdate();
        // The Python init callback is registered last, after the SdkContext context it relies on
        // has been stored.
        AliNNPython.registerPythonInitCallback(initCallback);
        long end = System.currentTimeMillis();

        // For example, with hardwareSwitchStart at 1000 ms and dbCheckStart at 1012 ms, dbCheck is
        // 12 ms, the time spent in DbUtil.checkDbSize.
        long orangeSwitch = orangeSwitchStart - initAllStart;
        long hardwareSwitch = hardwareSwitchStart - orangeSwitchStart;
        long dbCheck = dbCheckStart - hardwareSwitchStart;
        long pythonInit = pythonInitStart - dbCheckStart;
        long baseSo = loadBaseSoStart - pythonInitStart;
        long monitorThread = monitorThreadStart - loadBaseSoStart;
        // Reads the clock again rather than using end, so it can differ slightly from end minus
        // monitorThreadStart.
        long soLoad = System.currentTimeMillis() - monitorThreadStart;
        Log.d(TAG, "Initialization takes ,orange switch:" + orangeSwitch
                + ",Hardware switch :" + hardwareSwitch
                + ",db check:" + dbCheck
                + ",python init:" + pythonInit
                + ",base so:" + baseSo
                + ",monitor thread:" + monitorThread
                + ",so load :" + soLoad);

        Map<String, String> initInfo = new HashMap<String, String>(7);
        initInfo.put("dai_init_all", "" + (end - initAllStart));
        initInfo.put("dai_init_orange_switch", "" + orangeSwitch);
        initInfo.put("dai_init_db_check", "" + dbCheck);
        initInfo.put("dai_init_python_init", "" + pythonInit);
        initInfo.put("dai_init_base_so", "" + baseSo);

        // Info-level summary of the total run and four of the phase durations.
        Log.i(TAG, "dai_init_all:" + (end - initAllStart) + "ms "
                + "dai_init_orange_switch:" + orangeSwitch
                + " dai_init_db_check:" + dbCheck
                + " dai_init_python_init:" + pythonInit
                + " dai_init_base_so:" + baseSo);
    }

    private static void logInitFailure(int errorCode, String errorMessage) {
        // Every reported failure marks the SDK downgraded before logging the code and message.
        SdkContext.getInstance().setDaiDowngrade(true);
        Log.d(TAG, "initializeFailure, errorCode: " + errorCode + " ,errorMessage: " + errorMessage);
    }

    /**
     * Public wrapper used by the config-check listener with codes 49 and 181.
     */
    public static void reportInitFailure(int errorCode, String errorMessage) {
        logInitFailure(errorCode, errorMessage);
    }

}
