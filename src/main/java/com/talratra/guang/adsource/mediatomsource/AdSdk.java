/*
 * Static entry point that sets up the ad SDK for the host app and then hands many public calls on
 * to services, managers and singletons. Setup goes through initialize, and initApp may run first.
 * Together they store the Application and YGSdkParams in static fields and skip the
 * file-downloader process. They run initComponents once, load the ad and strategy configuration,
 * and set the initialized flag. In the main process, background work such as OAID, IMEI and
 * account creation is then started. The initializing and initialized flags gate later calls: some
 * throw through ensureInitialized, while others only log a warning and either return or go on.
 * Login info, the custom channel, the pending user id, the shared SdkParamsBuilder, the cached
 * process name and the heartbeat flag are process-wide static state shared by these methods.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;
import com.talratra.guang.adcore.core.managers.ProcessLifecycleObserver;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.log.LogConfigE;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.convert.Convert;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 对外入口。
 *
 * <p>统一承载初始化、登录、广告展示、调试入口、事件上报、日志开关等公开能力。
 */
public class AdSdk {
    /**
     * 初始化流程是否已经启动。
     *
     * <p>用于避免重复初始化和初始化中状态判断。
     */
    private static boolean initializing = false;
    private static boolean sdkFlag = false;
    /**
     * 标记SDK是否完成初始化
     */
    private static boolean initialized = false;

    /**
     * 全局应用 Application。
     *
     * <p>多个公开能力需要依赖 Application 进行初始化、网络监听或进程判断。
     */
    public static Application application;

    /**
     * SDK 初始配置。
     *
     * <p>保存来自调用方的配置参数。
     */
    private static YGSdkParams config;
    /**
     * 当前进程名称缓存
     */
    private static String processName;

    /**
     * 自定义渠道标识缓存。
     */
    private static String customChannel;

    /**
     * 登录回调，账号创建完成后收到用户信息。
     */
    private static WxLoginCallback listener;

    /**
     * 等待合并的 userId。
     *
     * <p>userId 先于 SDK 初始化完成设置时暂存，初始化完成后再设置。
     */
    private static String pendingUserId = null;

    /**
     * 对外暴露的参数构建器。
     */
    private static SdkParamsBuilder params = new SdkParamsBuilder();

    /**
     * 登录信息
     */
    private static LoginInfo loginInfo;

    /**
     * Private, so the class is used only through its static members.
     */
    private AdSdk() {
    }

    /**
     * Null until setLoginInfo has been called; hasLoginInfo also checks that the auth string is
     * non-empty.
     */
    public static LoginInfo getLoginInfo() {
        return loginInfo;
    }

    /**
     * Each call replaces the previous LoginInfo object as a whole, and authInfo is not checked
     * here, so hasLoginInfo is where an empty value shows up.
     */
    public static void setLoginInfo(String authInfo, long timeStamp) {
        AdSdk.loginInfo = new LoginInfo(authInfo, timeStamp);
    }

    /**
     * 获取登录回调。
     */
    public static WxLoginCallback getListener() {
        return listener;
    }

    /**
     * Full setup, meant for the main thread. It first applies the log level and core state through
     * initSdk, then returns if an earlier call already finished, so repeat calls redo only those
     * two steps. config must be non-null because its getters are used before any null check.
     */
    @MainThread
    public static void initialize(Application app, YGSdkParams config) {
        PFLog.setLevel(config.getLogLevel());
        initSdk(app, false);
        if (AdSdk.initialized) return;

        // In debug mode a non-empty TanxAppKey, which resolveChannel uses as the channel, must
        // parse as an int. For example "abc" throws NumberFormatException and aborts initialize
        // before config is stored, while "1001" passes.
        if (config.isDebug()) {
            String channel = config.getTanxAppKey();
            if (!TextUtils.isEmpty(channel)) {
                // 调试模式下渠道号必须为数字
                Integer.parseInt(channel);
            }
        }

        Utils.init(app);

        AdSdk.application = app;
        Logger4.setDebug(config.isDebug());
        // Stored before initComponents runs, because initComponents reads config.getLogConfig()
        // without a null check.
        AdSdk.config = config;
        NetworkProxy.init(app, config.isEnableHttpsCapture());//初始化网络代理
        AppEnvHelper.init(app);
        SystemClock.currentThreadTimeMillis();

        // Everything below is skipped in the process whose name suffix is filedownloader (see
        // isNotDownloaderProcess). In that process application and config are set, but initialized
        // stays false.
        if (!isNotDownloaderProcess(AdSdk.application)) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            disableHiddenApiWarning();
        }

        initIdentification();
        //初始化事件分发管理器
        EventManager.getInstance().init();
        //初始化网络状态监听器
        NetworkUtils2.init(application);
        //初始化组件
        if (!AdSdk.initializing) {
            // initApp sets initializing and runs initComponents itself. When it ran first this
            // call is skipped, so lifecycle callbacks and inner tracking are not registered a
            // second time.
            initComponents();
        }
        //初始化SDK抽象资源获取
        ResourceProvider.getInstance().init(application, config);
        //初始化 SDK
        SdkInitHelper.init(config);
        //初始化 AdConfigManager 网络请求配置管理器
        AdConfigManager.getAdSourceConfig();
        //初始化 AutoStrategyConfigManager 自动策略配置管理器
        AdConfigManager2.getInstance().initGlobalConfig();
        //初始化各项配置
        AdConfigManager2.getInstance().init();
        AdConfigManager2.getInstance().initKeywordConfig();
        AdConfigManager2.getInstance().runPendingReload();
        //初始化应用方任务调度相关
        TaskScheduler.init(application);
        AdSourceManager.with(config);
        // Set before the main-process work and flushPendingUserId below. While this flag is false,
        // setUserId only stashes the id again, and flushPendingUserId would then clear that stash.
        AdSdk.initialized = true;
        // Clears the flag initApp may have set, so isInitializing reports false once initialize
        // has finished.
        AdSdk.initializing = false;
        //主进程相关初始化
        if (isMainProcess(app)) {
            // Main process only: store setup, the lifecycle observer, then background post-init
            // work. Other processes never create an account or fetch OAID and IMEI through this
            // path.
            KeyValueStore.get(app).initMainProcess();
            ProcessLifecycleObserver.init();//生命周期观察者
            runPostInit(app);
        }

        //广告缓存失效时间
        if (config.getMaxAdCacheMinute() >= 0) {
            // A negative getMaxAdCacheMinute leaves AdCacheConfig at its own setting; 0 or more is
            // passed through, for example 30 sets a 30 minute limit.
            AdCacheConfig.getInstance().setMaxCacheMinutes(config.getMaxAdCacheMinute());
        }

        //合并等待设置的 userId
        flushPendingUserId();
        PostInitRunner.getInstance().run();

        // Debug tools and the debug channel helper are set up last, and only when config.isDebug()
        // is true; resolveChannel reads the debug channel from DebugTools in that mode.
        if (isDebugMode()) {
            DebugTools.init(app);
            DebugChannelHelper.init(app);
        }
    }

    /**
     * Requests user info from UserService unless SdkStateManager already reports a logged-in user.
     * The outcome goes to the current login listener, which is read when the callback fires, so a
     * listener set after the request still receives it. On success the listener gets the UserInfo
     * and on failure it gets null; with no listener the result is only logged.
     */
    private static void createAccount() {

        if (SdkStateManager.getInstance().isUserLoggedIn()) return;
        EnvironmentManager.getService(UserService.class).fetchUserInfo(new Callbacks.ResponseListener<UserInfo>() {
            @Override
            public void onResponse(UserInfo info) {
                Logger4.info("ygsdk_USER", "账号创建成功(login result) : " + info.toString());

                if (getListener() != null) {
                    getListener().onUserInfo(info);
                }
            }
        }, new Callbacks.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                Logger4.error("ygsdk_USER", "账号创建失败 : " + error.getMessage());

                if (getListener() != null) {
                    getListener().onUserInfo(null);
                }
            }
        });
    }

    /**
     * 主进程初始化完成后的后续任务
     */
    private static void runPostInit(Application application) {
        // Runs on a background thread so OAID, IMEI and the account request do not hold up the
        // caller. Each step rechecks config, and the OAID and IMEI steps run only when their
        // config flags are on, which keeps initOaid and initImei from throwing.
        ThreadUtils.runInBackground(() -> {
            if (config != null && config.isNeedInitOaid()) {
                initOaid();
            }
            if (config != null && config.isNeedRequestIMEI()) {
                initImei();
            }
            if (config != null) {
                createAccount();
            }
            StartupTasks.start();
            // Both values have fallbacks: the channel becomes "0" when nothing is configured, and
            // the device id comes from NetworkUtils2 when the params builder has none.
            Log.i("MTS", "channel = " + getChannelCode() + " ; deviceId = " + getDeviceId(application));
        });
    }

    /**
     * 添加自定义广告源
     *
     * @param sourceId  sdk源ID
     * @param adAdapter 广告适配器
     */
    public static void registerAdSource(String sourceId, AdSourceAdapter adAdapter) {
        AdSourceManager.getInstance().registerAdSource(sourceId, adAdapter);
    }

    /**
     * 设置登录回调
     *
     * @param listener 登录回调
     */
    public static void setListener(WxLoginCallback listener) {
        // Kept in the static field that createAccount reads and also handed to WxLoginService, so
        // both login paths report to the same callback.
        AdSdk.listener = listener;
        EnvironmentManager.getService(WxLoginService.class).setLoginCallback(listener);
    }

    /**
     * 获取自定义的渠道号
     */
    public static String getCustomChannel() {
        // Only returned here; resolveChannel does not read this value.
        return customChannel;
    }

    /**
     * 获取渠道号
     */
    public static String getChannelCode() {
        // Resolved against the stored application; see resolveChannel for the order of sources.
        return resolveChannel(application);
    }

    /**
     * 设置自定义的渠道号。
     *
     * @param customChannel 自定义的渠道号
     */
    public static void setCustomChannel(String customChannel) {
        AdSdk.customChannel = customChannel;
    }


    public static void putLongValue(String key, long value) {
        KeyValueStore.get(AdSdk.application).putLong(key, value);
    }

    public static long getStoredLong(String key) {
        return DeviceStore.getInstance().getLong(key);
    }

    public static void removeKey(String key) {
        KeyValueStore.get(AdSdk.application).remove(key);
    }

    public static void flushStorage() {
        KeyValueStore.get(AdSdk.application).flush();
    }

    /**
     * 初始化 SDK 核心
     *
     * @param application Application
     */
    public static void initSdk(Application application, boolean isMainProcess) {
        // Always enables automatic downgrade; initialize passes false for isMainProcess here.
        initCore(application, isMainProcess, true);
    }

    /**
     * Lowest-level setup. It only stores the Application and initializes SdkStateManager and needs
     * no config, so it can run before initialize.
     */
    public static void initCore(Application application, boolean isMainProcess, boolean enableAutoDowngrade) {
        AdSdk.application = application;
        SdkStateManager.getInstance().init(isMainProcess, enableAutoDowngrade);
    }

    /**
     * Lighter main-thread setup that may run before initialize. It stores config, starts
     * networking and events, runs initComponents once, and in the main process starts OAID and
     * account creation on the calling thread instead of a background thread. Unlike initialize, it
     * sets application before the downloader-process check and never sets initialized.
     */
    @MainThread
    public static void initApp(Application application, YGSdkParams config) {
        AdSdk.application = application;
        PFLog.setLevel(config.getLogLevel());
        if (!isNotDownloaderProcess(AdSdk.application)) return;
        AdSdk.config = config;
        Logger4.setDebug(config.isDebug());
        NetworkProxy.init(application, config.isEnableHttpsCapture());//初始化网络代理

        //初始化事件分发管理器
        EventManager.getInstance().init();

        //初始化网络状态监听器
        if (!ProcessFlags.Switches.skipNetworkMonitor()) {
            // ProcessFlags can switch off the network monitor here and OAID below; initialize does
            // not consult these switches.
            NetworkUtils2.init(application);
        }

        //初始化组件
        if (!AdSdk.initialized) {
            // Marks initialization as in progress, so initialize later skips initComponents and
            // methods guarded by isInitializing() already accept calls.
            AdSdk.initializing = true;
            initComponents();
        }
        // Passes SdkStateManager's current login state to SdkInitHelper.
        SdkInitHelper.onUserState(SdkStateManager.getInstance().isUserLoggedIn());

        if (isMainProcess(AdSdk.application)) {
            if (config != null && config.isNeedInitOaid()) {
                if (!ProcessFlags.Switches.skipOaid()) {
                    initOaid();
                }
            }
            if (config != null) {// 账号初始化接口请求
                createAccount();
            }
        }
    }

    /**
     * 关闭系统隐藏 API 调用警告
     */
    private static void disableHiddenApiWarning() {
        // Returns early below API 28, so the reflection runs only on Android P and later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        // Each reflective step has its own try, so a failure in the first does not skip the
        // second.
        try {
            Class clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = clazz.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Obtains the current ActivityThread through its static method and sets its
            // mHiddenApiWarningShown field to true, so the platform treats its hidden-API warning
            // as already shown. Any reflection failure is printed and ignored.
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns false only when the text after the last colon of the process name is contained in
     * "filedownloader". The greedy regex keeps that suffix: "com.app:filedownloader" becomes
     * "filedownloader" and returns false. "com.app" has no colon, stays whole and returns true. A
     * null name or any exception counts as a normal process.
     */
    private static boolean isNotDownloaderProcess(Application application) {
        try {
            String processName = getProcessName();
            String regex = ".*:(.*)";
            if (processName == null) {
                return true;
            }
            processName = processName.replaceAll(regex, "$1");
            if ("filedownloader".contains(processName)) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * One-time setup shared by initialize and initApp. It relies on application and config already
     * being set. Lifecycle callbacks and inner tracking are registered only in the main process,
     * and each run registers new callback objects, so running it twice in one process registers
     * them twice.
     */
    private static void initComponents() {
        Utils.init(application);
        //核心组件初始化
        try {
            // Throwable is caught rather than Exception because a missing native library surfaces
            // as an Error.
            MMKV.initialize(application);
            if (AdSdk.isDebugMode()) {
                MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
            }
        } catch (Throwable e) {
            // MMKV 原生库不可用（如 JVM 测试环境）时不影响启动
            Logger4.warn(null, "MMKV 初始化失败：" + e.getMessage());
        }
        EnvironmentManager.initServices(application);
        LogConfigE[] logConfig = config.getLogConfig();
        if (logConfig == null) { // 未设置日志参数走默认
            LogConfigE[] logConfigE = DebugTools.getDefaultLogConfig();
            LogConfigManager.getInstance().apply(logConfigE);
        } else {
            LogConfigManager.getInstance().apply(logConfig);
        }
        boolean isMainProcess = isMainProcess(application);
        if (isMainProcess) {
            // This is the only place OrangeConfigHandler is registered, and getTopActivity reads
            // from it, so top-activity tracking depends on this main-process branch.
            OrangeConfigHandler orangeConfigHandler = new OrangeConfigHandler(AdSdk.config);
            //记录栈顶 Activity
            application.registerActivityLifecycleCallbacks(orangeConfigHandler);
            //应用生命周期监听
            application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.getInstance());
            MainProcessInitializer.getInstance().init(application);
        }
        //初始缓存
        KeyValueStore.get(application).init();

        //内部上报
        if (isMainProcess) {
            // Inner tracking needs both the main process and the config flag.
            if (AdSdk.config != null && AdSdk.config.isEnableInnerTrack()) {
                final InnerTrackCallbacks trackerHandler = new InnerTrackCallbacks();
                application.registerActivityLifecycleCallbacks(trackerHandler);
                InnerTracker.init();
                InnerTracker.start();
            }
        }
        if (AdSdk.config != null) {
            // Mirrors the config's debug setting into DebugFlags.
            DebugFlags.debugEnabled = AdSdk.config.isDebug();
        }
        ComponentInitializer.init(application);
        new DeferredInitTask().execute();
        AdConfigManager2.getInstance().refreshAutoStrategy();
        AdConfigManager.getAdSourceConfig();
        PrivacyCategoryHelper.apply(config.getPrivacyCategory());
    }

    /**
     * 获取当前应用激活的Activity
     */
    public static Activity getTopActivity() {
        return OrangeConfigHandler.getTopActivity();
    }

    public static void loginWithCallback(Context activity,
                                         WxLoginCallback callback) {
        WxLoginService authentication = EnvironmentManager.getService(WxLoginService.class);
        authentication.login(activity, 1, callback);
    }


    /**
     * 展示/调起登录页
     *
     * @param context 当前 Activity 上下文
     */
    public static void showLoginPage(Activity context, LoginCallback loginCallBack) {
        LoginPageService loginManager = EnvironmentManager.getService(LoginPageService.class);
        // Same as showLoginPageOptional with isSkipable set to true.
        loginManager.showLoginPage(context, true, loginCallBack);
    }

    /**
     * 展示登录页，可指定是否允许跳过
     */
    public static void showLoginPageOptional(Activity context,
                                             boolean isSkipable,
                                             LoginCallback loginCallBack) {

        LoginPageService loginManager = EnvironmentManager.getService(LoginPageService.class);
        loginManager.showLoginPage(context, isSkipable, loginCallBack);
    }

    /**
     * Creates an account only when UserService exists and holds no user; createAccount also
     * returns early if SdkStateManager reports a login.
     */
    public static void ensureUserLogin() {
        UserService userService = EnvironmentManager.getService(UserService.class);
        if (userService == null) return;
        UserInfo user = userService.getUserInfo();
        if (user != null) return;
        createAccount();
    }

    public static YGSdkParams getConfig() {
        return config;
    }

    public static void setConfig(YGSdkParams config) {
        AdSdk.config = config;
    }

    public static Application getApplication() {
        // Falls back to the utilcode Utils application while the static field is still null.
        return application != null ? application : Utils.getApp();
    }

    public static SdkParamsBuilder getParamBuilder() {
        return params;
    }


    /**
     * Returns "InfoClear" only when config exists and reports no login module; with no config, or
     * with a login module present, it returns "Default".
     */
    public static String getPrivacyMode() {
        if (AdSdk.config != null && !AdSdk.config.isExistsLoginModule()){
            return "InfoClear";
        }
        return "Default";
    }

    /**
     * 获取设备id
     *
     * @param context
     */
    public static String getDeviceId(Context context) {

        // An id set on the shared params builder wins; a null or empty one falls back to
        // NetworkUtils2's device id.
        String imei = params.getDeviceId();
        if (TextUtils.isEmpty(imei)) return NetworkUtils2.getDeviceId(context);
        return imei;
    }

    public static String getAliUserId2() {
        UserService userService = EnvironmentManager.getService(UserService.class);
        // Null when either the service or its user info is missing.
        if (userService == null || userService.getUserInfo() == null) return null;
        else
            return userService.getUserInfo().getAliUserId();
    }

    public static int getUserNum() {
        UserService userService = EnvironmentManager.getService(UserService.class);
        if (userService == null) return 0;
        else {
            UserInfo userInfo = userService.getUserInfo();
            // 0 stands for both no service and no user, so callers cannot tell those cases from a
            // stored value of 0.
            return userInfo == null ? 0 : userInfo.getMustangUserNum();
        }
    }

    /**
     * 获取用户ID
     *
     * @return 用户ID，未获取到用户信息时为 null
     */
    public static String getUserId() {
        UserService userService = EnvironmentManager.getService(UserService.class);
        if (userService == null) {
            return null;
        } else {
            UserInfo userInfo = userService.getUserInfo();
            if (userInfo == null) {
                return null;
            }
            return userInfo.getUserId();
        }


    }

    public static int getAppId() {
        // Throws RuntimeException until initialize completes, then returns the config's app
        // version code.
        ensureInitialized();
        return config.getAppVersionCode();
    }

    @Deprecated
    public static void showLogoutTip(Activity act) {
        // Accepted while initialization is in progress as well as after it; the tip activity
        // starts only when the checker reports true.
        if (AdSdk.isInitializing() || AdSdk.isInitialized()) {
            LogoutChecker.get(act).check((val) -> {
                if (val) {
                    LogoutTipActivity.start(act);
                }
            });
        } else {
            Logger4.warn(null, "请先初始化再调用 onlyCheckUserLogout");
        }
    }

    public static AdHelper getAdHelper() {
        return AdHelper.getInstance();
    }

    public static String getProductId() {
        // Same initialization requirement as getAppId; returns config.getAppVersion().
        ensureInitialized();
        return config.getAppVersion();
    }

    public static String getAppName() {
        // No initialization or null check here, so config must already be set.
        return config.getWxAppId();
    }

    public static String getPrdId() {
        if (config != null) {
            return config.getPrdid();
        }
        // Returns an empty string rather than null when config is missing.
        return "";
    }

    public static boolean isFlagSet() {
        return sdkFlag;
    }

    public static boolean isDebugMode() {
        if (config == null) {
            return false;
        } else {
            return config.isDebug();
        }
    }

    /**
     * Checks only the initialized flag, so it throws during initApp or while initialize is still
     * running, unlike the isInitializing() || isInitialized() guards elsewhere.
     */
    private static void ensureInitialized() {
        if (!AdSdk.initialized) {
            throw new RuntimeException("please call the init() method first!");
        }
    }

    /**
     * 获取打包的时候配置的渠道编号. 默认值为0.
     *
     * @param context
     * @return
     */
    public static String resolveChannel(Context context) {
        // Sources are tried in this order: the config's TanxAppKey, then a non-null debug channel
        // in debug mode, then ChannelReader if the value is still empty. With a null context only
        // the config value is used. An empty result becomes "0": for example, no config, no debug
        // channel and an empty packaged channel gives "0".
        String channel = null;
        if (config != null) {
            channel = config.getTanxAppKey();
        }

        if (context != null) {
            if (isDebugMode()) {
                String debugChannel = DebugTools.getDebugChannel();
                if (debugChannel != null) {
                    channel = debugChannel;
                }
            }
            if (TextUtils.isEmpty(channel)) {
                channel = ChannelReader.readChannel(context);
            }
        }
        return !TextUtils.isEmpty(channel) ? channel : "0";
    }

    public static boolean isMainProcess(Context context) {
        // False when the process name cannot be resolved, since TextUtils.equals with a null name
        // and the package name is false.
        return TextUtils.equals(getProcessName(), context.getPackageName());
    }

    /**
     * 获取进程名称
     */
    public static String getProcessName() {
        // Uses the stored application, which stays null until initSdk, initCore or initApp sets
        // it.
        return resolveProcessName(application);
    }

    public static String resolveProcessName(Context context) {
        // Caches the first non-empty name for the whole process, after which the context argument
        // is ignored. A null or empty result is not cached, so the lookup repeats on the next
        // call.
        if (TextUtils.isEmpty(processName)) {
            processName = DeviceInfo.getProcessName(context);
        }
        return processName;
    }

    /**
     * 是否打开SDK日志开关
     *
     * @param enable boolean
     */
    public static void setLogEnabled(boolean enable) {
        // Ignored until config has been set.
        if (config == null) return;
        AdSourceManager util = AdSourceManager.with(config);
        util.setLogEnabled(enable);
    }

    public static void initOaid() {
        // Throws IllegalStateException unless config enables OAID, and config must be non-null.
        // The completion Runnable is empty, so nothing here waits for or reacts to the result.
        if (!config.isNeedInitOaid()) {
            throw new IllegalStateException("请先设置 SceneAdParams.builder().needInitOaid(true)");
        }
        OaidHelper.get(application)
                .init(application, new Runnable() {
                    @Override
                    public void run() {
                    }
                });
    }

    public static void initImei() {
        // Throws IllegalStateException unless config enables IMEI requests, and config must be
        // non-null.
        if (!config.isNeedRequestIMEI()) {
            throw new IllegalStateException("请先设置 SceneAdParams.builder().needRequestIMEI(true)");
        }
        DeviceStore.getInstance().requestImei(application);
    }

    public static String getSdkVersion() {
        return "3.10.2.0";
    }

    public static int getSdkVersionCode() {
        return 31020;
    }

    public static int getState() {
        // Returns 1, which equals STATUS_DEFAULT, when there is no config; otherwise returns the
        // config's net mode.
        if (config == null) return 1;
        return config.getNetMode();
    }

    public static boolean isStatusReady() {
        // False when there is no config or when the net mode equals STATUS_DEFAULT.
        return AdSdk.getState() != STATUS_DEFAULT;
    }

    public static void preloadAdOption(boolean preLoadFlag) {
        // Preloading requires initialized; isInitializing alone is not enough, and early calls are
        // logged and dropped.
        if (!isInitialized()) {
            Logger4.warn(null, "请先初始化再调用 preLoadAd");
            return;
        }
        //预加载广告池
        AdPosIdManager.getInstance().startPreLoadAds(preLoadFlag);
    }

    public static void preloadAd() {
        if (!isInitialized()) {
            Logger4.warn(null, "请先初始化再调用 preLoadAd");
            return;
        }
        //预加载广告池
        AdPosIdManager.getInstance().startPreLoad();
    }

    public static void preloadHighEcpmAd() {
        if (!isInitialized()) {
            Logger4.warn(null, "请先初始化再调用 preLoadHighEcpmPoolAd");
            return;
        }
        //预加载高ecpm广告池
        AdPosIdManager.getInstance().startFillHighPricePool();
    }

    public static void setAdPolicy(int policy) {
        EventManager.getInstance().setPolicy(policy);
    }

    public static void resetAdPolicy() {
        EventManager.getInstance().resetPolicy();
    }

    /**
     * 清除广告缓存
     */
    public static void clearAdCache() {
        AdCacheManager.getInstance().clear();
    }

    /**
     * 创建参数
     *
     * @param params String
     * @return 参数构建器
     */
    public static SdkParamsBuilder setParam(String params) {
        // Changes the single shared builder and returns it, so chained calls from different places
        // all edit the same parameters.
        AdSdk.params.setParam(params);
        return AdSdk.params;
    }

    /**
     * 创建参数
     *
     * @param extraParam String
     * @return 参数构建器
     */
    public static SdkParamsBuilder setExtraParam(String extraParam) {
        AdSdk.params.setExtraParam(extraParam);
        return AdSdk.params;
    }

    /**
     * 设置用户ID。初始化完成前设置的会暂存，初始化完成后生效。
     *
     * @param userId 自定义用户ID
     */
    public static void setUserId(String userId) {
        // Before initialize finishes the id is only stashed, replacing any earlier stash, even
        // with null or empty. After that, empty ids are ignored. Otherwise the id is written both
        // as the config's activity channel, which getSceneTag returns, and to UserIdStore.
        if (!AdSdk.initialized) {
            pendingUserId = userId;
            return;
        }
        ensureInitialized();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (config != null) {
            config.setActivityChannel(userId);
        }
        UserIdStore.get(application).setUserId(userId);
    }

    public static String getSceneTag() {
        // Returns the value setUserId stores as the activity channel, or "" without config.
        return config != null ? config.getActivityChannel() : "";
    }

    /**
     * 设置用户参数，并启动心跳上报
     */
    public static SdkParamsBuilder setUserParam(String identifier) {
        AdSdk.params.setUserParam(identifier);

        // Posted only on the first call in the process; see startHeartbeat.
        startHeartbeat(identifier);
        return AdSdk.params;
    }


    /**
     * 显示隐私协议界面
     *
     * @param activity Activity 当前 Activity 上下文
     */

    public static void showPrivacyPage(Activity activity,
                                       PrivacyCallback privacyCallBack) {
        SdkStateManager.getInstance().showPrivacyPage(activity, privacyCallBack);
    }

    /**
     * 跳转至H5页面
     *
     * @param context 上下文
     * @param url     JSONObject : {type:"web/webview/browser", param:"{"withHead":true, "webUrl":"", ...}"}
     */
    public static void openWebPage(Context context, String url) {
        PageLauncher.launch(context, url);
    }

    /**
     * 获取服务端时间戳(最后一次请求)
     */

    public static long getServerTime() {
        AccountManager accountManager =
                EnvironmentManager.getService(AccountManager.class);
        // 0 when AccountManager is not available.
        if (accountManager == null) return 0L;
        else
            return accountManager.getServerTime();
    }

    /**
     * 是否开启广告配置
     */
    public static boolean isAdEnabled() {
        return EventManager.getInstance().isAdEnabled();
    }

    /**
     * 标记SDK是否初始化完成
     */
    public static boolean isInitialized() {
        return AdSdk.initialized;
    }

    /**
     * 是否正在初始化
     */
    public static boolean isInitializing() {
        return AdSdk.initializing;
    }

    /**
     * 构建带签名的请求参数
     *
     * @param context 上下文
     */
    public static String buildRequestParams(Context context) {
        JSONObject jsonObject = UrlBuilder.buildBaseParams(context);
        try {
            // The timestamp is added before the signature is computed, so it is part of what gets
            // signed. AccountTracker adds its fields after signing. On JSONException the JSON
            // built so far is still returned.
            jsonObject.put("timestamp", System.currentTimeMillis());
            jsonObject.put("signature", Convert.signJson(jsonObject));
            AccountTracker.attach(jsonObject);
        } catch (JSONException ignored) {
            // JSON 异常不影响主流程
        }
        return jsonObject.toString();
    }

    /**
     * 对请求内容进行签名
     */
    public static String signRequestBody(@NonNull String content) {
        return Convert.signRequestBody(content);
    }

    /**
     * 创建签名参数
     *
     * @return
     */
    public static JSONObject buildSignedInfo() {
        // Needs config to be non-null. If the first block throws JSONException, the object is
        // returned with only what was added so far. Both signatures are empty strings when the
        // device id is empty. A signing failure is printed and the object is returned without the
        // remaining fields.
        JSONObject dataJson = new JSONObject();
        String data;
        try {
            data = NetworkUtils2.getDeviceId(application);
            dataJson.put("prdid", config.getPrdid());
            dataJson.put("platform", "android");
        } catch (JSONException e) {
            e.printStackTrace();
            return dataJson;
        }
        try {
            dataJson.put("signatureD", !TextUtils.isEmpty(data) ? SignUtils.sign(data) : "");
            dataJson.put("signatureWebD", !TextUtils.isEmpty(data) ? Convert.webSign(data) : "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dataJson;
    }

    public static void openDebugPage(Activity currentActivity) {
        if (isInitializing() || isInitialized()) {
            DebugTools.openDebugPage(currentActivity);
        } else {
            Logger4.warn(null, "请先初始化再调用 SceneAdSdk.openDebugPage");
        }
    }

    /**
     * 查询用户账号
     *
     * @param query    查询的字符串
     * @param callback 回调
     */
    public static void queryAccount(String query, AccountManager.ResultCallback callback) {
        AccountManager accountManager =
                EnvironmentManager.getService(AccountManager.class);
        if (accountManager == null) {
            // Without AccountManager the callback receives a failure with code "-9999" and an
            // empty JSON object; a null callback is tolerated.
            if (callback != null)
                callback.onResult(false, "-9999", "初始化服务异常", new JSONObject());
            return;
        }
        accountManager.queryAccount(query, callback);

    }

    /**
     * 鉴定账号
     *
     * @param callback 回调
     */
    public static void authenticate(String mobile, String idCard, AccountManager.ResultCallback callback) {
        AccountManager accountManager =
                EnvironmentManager.getService(AccountManager.class);
        if (accountManager == null) {
            if (callback != null)
                callback.onResult(false, "-9999", "初始化服务异常", new JSONObject());
            return;
        }
        accountManager.authenticate(mobile, idCard, callback);
    }

    /**
     * 检查账号是否已经绑定
     */
    public static boolean isAccountBound() {
        AccountManager accountManager =
                EnvironmentManager.getService(AccountManager.class);
        // False when AccountManager is not available.
        if (accountManager == null) return false;
        else
            return accountManager.isAccountBound();
    }

    public static String getAccountInfo() {
        AccountManager accountManager =
                EnvironmentManager.getService(AccountManager.class);
        // Null when AccountManager is not available.
        if (accountManager == null) return null;
        else
            return accountManager.getAccountInfo();
    }


    public static boolean hasLoginInfo() {
        // True only when login info exists and its auth string is non-empty.
        return loginInfo != null && !TextUtils.isEmpty(loginInfo.getAuthInfo());
    }

    /**
     * 通知各广告源 Activity 已启动
     *
     * @param activity 上下文
     */
    public static void notifyActivityStart(Activity activity) {
        // Requires full initialization, then calls initWhenActivityStart on each ad source
        // AdSourceManager returns, in list order.
        ensureInitialized();
        List<AdSource> adConfigs = AdSourceManager.getInstance().getAdConfigs();
        for (int i = 0; i < adConfigs.size(); i++) {
            adConfigs.get(i).initWhenActivityStart(activity);
        }
    }

    /**
     * 绑定Activity生命周期
     *
     * @param activity 上下文
     */
    public static void attachActivity(Activity activity) {
        SdkStateManager.getInstance().attach(activity);
    }

    /**
     * 释放Activity引用
     *
     * @param activity 上下文
     */
    public static void detachActivity(Activity activity) {
        SdkStateManager.getInstance().detach(activity);
    }

    public static boolean dispatchEvent(SdkEvent event) {
        return SdkStateManager.getInstance().dispatch(event);
    }

    @Nullable
    public static PointQueryable getOrderHelper() {
        // Null before initialization or when no BuyBridgeService is registered.
        if (isInitialized()) {
            BuyBridgeService buyBridge =
                    EnvironmentManager.getService(BuyBridgeService.class);
            if (buyBridge != null) return buyBridge;
        }
        return null;
    }

    @Nullable
    public static FunctionInnerBuy getInnerBuy() {
        // Null before initialization or when no InnerBuyService is registered.
        if (isInitialized()) {
            InnerBuyService innerBuy =
                    EnvironmentManager.getService(InnerBuyService.class);
            if (innerBuy != null) return innerBuy;
        }
        return null;
    }

    /**
     * 是否存在待处理的注销状态
     *
     * @return
     */
    @Deprecated
    public static boolean isLogoutPending() {
        if (isInitializing() || isInitialized()) {
            // Logs and returns false when called before initialization has started.
            return LogoutChecker.get(application).isLogoutPending();
        } else {
            Logger4.warn(null, "请先初始化再调用 checkUserLogout");
        }
        return false;
    }

    public static void restoreAccount(Context act) {
        // Requires initialized; in-progress initialization is rejected with a warning.
        if (isInitialized()) {
            LogoutChecker.get(act).restoreAccount(null, null);
        } else {
            Logger4.warn(null, "请先初始化再调用 restoreAccount");
        }
    }

    public static void checkAppState(Activity activity, AppStateCallback callback) {
        // Only warns when not initialized, then still resets AppCheckState to 0 and runs the
        // check.
        if (!isInitializing() && !isInitialized()) {
            Logger4.warn(null, "请先初始化再调用 checkAppUnusable");
        }
        AppCheckState.setState(0);
        AppUsableChecker.getInstance().check(callback);
    }

    public static boolean isAppUnusable() {
        if (isInitializing() || isInitialized()) {
            // Logs and returns false when called before initialization has started.
            return AppUsableChecker.getInstance().checkOffline();
        } else {
            Logger4.warn(null, "请先初始化再调用 checkAppUnusableOffline");
        }
        return false;
    }

    public static void openLogoutPage(Activity act) {
        if (isInitialized()) {
            try {
                // Builds the JSON shape that openWebPage accepts: type "webview" plus a param
                // object with htmlUrl and withHead true. htmlUrl is UrlBuilder's host followed by
                // "scenead-frontend/logout/agreement?appname=" and the app name. Any exception is
                // printed and no page opens.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "webview");
                JSONObject pObj = new JSONObject();

                pObj.put("htmlUrl",
                        UrlBuilder.getHost() + "scenead-frontend/" + "logout/agreement" + "?appname=" + DeviceInfo.getAppName(AdSdk.getApplication()));
                pObj.put("withHead", true);

                jsonObject.put("param", pObj);
                PageLauncher.launch(act, jsonObject.toString());

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger4.warn(null, "请先初始化再调用 openLogoutPage");
        }
    }

    @Deprecated
    public static void checkUserLogout(Activity act) {
        if (isInitializing() || isInitialized()) {
            LogoutChecker.get(act).checkAndShow(act);
        } else {
            Logger4.warn(null, "请先初始化再调用 checkUserLogout");
        }
    }

    /**
     * 上报统计
     */
    public static void reportEvent(String event, String properties) {
        // Posted on EventPoster's default instance with no initialization check.
        EventPoster.getDefault().post(new ReportEvent(0,
                new ReportData(event, properties)));
    }

    /**
     * 媒体私有上报
     */
    public static void setCustomParams(String param1, String param2,
                                       String param3, String param4) {
        AdStatisticsReporter.reportInfoImpression(param1, param2,
                param3, param4);
    }

    /**
     * 动态缓存监听
     */
    public static void registerCacheMonitor(int type,
                                            CacheListener listener) {
        AdCacheMonitor.register(type, listener);
    }

    public static void unregisterCacheMonitor(
            @NonNull CacheObserver listener) {
        AdCacheMonitor.unregister(listener);
    }

    /**
     * 生命周期广告缓存监听
     */
    public static void observeCache(@Nullable LifecycleOwner owner,
                                    @NonNull CacheObserver listener) {
        AdCacheMonitor.observe(owner,
                listener);
    }

    /**
     * 主动添加事件监听
     *
     * @param eventArray  事件
     * @param eventDelete 事件监听
     */
    public static void addEventListener(String eventArray, EventListener eventDelete) {
        EventManager.getInstance().addEventListener(eventArray, eventDelete);
    }

    /**
     * 计算字符串的哈希值
     *
     * @param value 原始值
     */
    public static String hashValue(String value) {
        return HashUtils.hash(value);
    }


    public static void reportError(int error, String event) {
        // Codes 5, 6, 7, 10, 10029 and 10030 are dropped here, and every other code is forwarded
        // to EventManager. For example reportError(10, e) reports nothing, while reportError(11,
        // e) is forwarded.
        switch (error) {
            case 5:
            case 6:
            case 7:
            case 10:
            case 10029:
            case 10030:
                break;
            default:
                EventManager.getInstance().reportError(error, event);
        }
    }

    /**
     * 添加用户信息监听
     */
    public static void setUserListener(UserInfoListener listener) {
        // Requires UserService to be registered, as the result is used without a null check.
        UserService eventDelete = EnvironmentManager.getService(UserService.class);
        eventDelete.addListener(listener);
    }

    public static boolean isUserLoggedIn() {
        return SdkStateManager.getInstance().isUserLoggedIn();
    }

    /**
     * The net mode getState returns without config; isStatusReady treats this value as not ready.
     */
    private static final int STATUS_DEFAULT = 1; // 默认值
    private static final int STATUS_ALTERNATE = 2; // 替补状态

    @Deprecated
    public static void clearSession() {
        EventManager.getInstance().clear(6);
    }

    public static void track(String eventName, JSONObject properties) {
        // Tracking calls are accepted while initialization is in progress as well as after it;
        // earlier calls are only logged.
        if (isInitializing() || isInitialized()) {
            Tracker.getInstance().track(eventName, properties);
        } else {
            Logger4.warn(null, "请先初始化再调用 SceneAdSdk.track");
        }
    }

    public static void profileSet(JSONObject jsonObject) {
        if (isInitializing() || isInitialized()) {
            Tracker.getInstance().profileSet(jsonObject);
        } else {
            Logger4.warn(null, "请先初始化再调用 SceneAdSdk.profileSet");
        }
    }

    public static void profileSetOnce(JSONObject jsonObject) {
        if (isInitializing() || isInitialized()) {
            Tracker.getInstance().profileSetOnce(jsonObject, null, null);
        } else {
            Logger4.warn(null, "请先初始化再调用 SceneAdSdk.profileSetOnce");
        }
    }

    public static void registerSuperProperties(JSONObject jsonObject) {
        if (isInitializing() || isInitialized()) {
            Tracker.getInstance().registerSuperProperties(jsonObject);
        } else {
            Logger4.warn(null, "请先初始化再调用 SceneAdSdk.registerSuperProperties");
        }
    }

    public static void registerListener(int taskType, TaskListener listener) {
        EventManager.getInstance().addTaskListener(taskType, listener);
    }

    /**
     * Applies a stashed id only if it is non-empty, then clears the stash. It must run after
     * initialized is true; otherwise setUserId would stash the id again and this method would
     * erase it.
     */
    private static void flushPendingUserId() {
        if (!TextUtils.isEmpty(pendingUserId)) {
            setUserId(pendingUserId);
            pendingUserId = null;
        }
    }

    /**
     * Process-wide flag that makes startHeartbeat post at most once; it is never reset.
     */
    private static boolean heartbeatSent = false;
    /**
     * 发布心跳事件，只发布一次
     */
    private static void startHeartbeat(String identifier) {
        // Later identifiers are still stored by setUserParam but are never sent as a heartbeat.
        if (heartbeatSent) return;
        Logger4.warn("CsjAttributionInitializer", "巨量归因 启用心跳事件[发布]");
        EventPoster.getDefault().post(new HeartbeatEvent(identifier));

        heartbeatSent = true;
    }

    public static void clearAdCaches() {
        // Requires initialization, then calls onComplete on the handler returned by
        // config.getGotoLoginHandler().
        ensureInitialized();
        config.getGotoLoginHandler().onComplete();
    }

    public static void initIdentification() {
        IdentificationManager.getInstance().init(application);
    }

    public static void setIdentifier(String identifier) {
        DeviceStore.getInstance().setIdentifier(identifier);
    }

    public static boolean isAllowed(String channel) {
        return DebugChannelHelper.isAllowed(application, channel);
    }

    public static BigDecimal getRevenue() {
        return RevenueManager.getInstance().getRevenue();
    }

    public interface Callback2 {
        void onComplete();
    }

    /** 同 getApplication() */
    public static Application application() {
        return getApplication();
    }

    public static Context getApplicationContext() {
        // getApplication may fall back to Utils.getApp(), so this can work before the static field
        // is set.
        return getApplication().getApplicationContext();
    }

    /** 同 isDebugMode() */
    public static boolean isDebug() {
        return isDebugMode();
    }

    /** 场景标识，同 getSceneTag() */
    public static String getTag() {
        return getSceneTag();
    }

    /** 神策上报日志是否开启（日志配置包含 INNER_SENSORS_DATA） */
    public static boolean isShenceLogEnabled() {
        return LogConfigManager.getInstance().isEnabled(LogConfigE.INNER_SENSORS_DATA);
    }
}
