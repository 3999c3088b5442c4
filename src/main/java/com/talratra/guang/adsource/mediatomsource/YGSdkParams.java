/*
 * Holds the start-up settings of the ad SDK: app and channel data, ids and keys for each ad
 * source, privacy, logging and tracking flags, and callback hooks. Instances come from
 * YGSdkParamsBuilder.build(). For each never-set field that has a *Set flag, build() takes the
 * value from the static getDefault* methods, then passes every value positionally to the
 * constructor. toBuilder() goes the other way, so a copy can be changed and rebuilt. Many
 * ad-source getters call resolveConfigValue instead of returning their field; it checks the
 * AdSourceRegistry singleton on every call and lets a non-empty delivered id, key or secret
 * replace the local one. A few setters, getBannerIntervalTime and setProductIdLoaded change an
 * instance after it is built.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Built through newBuilder()/build() or through the public constructor directly. The constructor
 * applies no defaults, so a direct call must supply every value, including the ones build() would
 * otherwise default.
 */
public class YGSdkParams {

    /**
     * PRIVACY_MODE_UNSET equals the value getDefaultPrivacyMode returns, so a privacyMode never
     * set on the builder compares equal to it. PRIVACY_MODE_ENABLED and PRIVACY_MODE_NORMAL hold
     * the same value 1, so a comparison against privacyMode cannot tell them apart.
     */
    public static final int PRIVACY_MODE_ENABLED = 1;
    public static final int PRIVACY_MODE_UNSET = 0;
    public static final int PRIVACY_MODE_NORMAL = 1;
    public static final int PRIVACY_MODE_STRICT = 2;

    /**
     * Set through the builder; when setNetMode is never called, build() stores
     * defaultNetModeValue(), which is 1.
     */
    private int netMode;
    private boolean isDebug;
    private boolean enableHttpsCapture;
    /**
     * Only some ad-source fields are resolved through resolveConfigValue when read. xiaomiAppId,
     * oceanAppId, csjGameAppId, csjGameMinimumAdId, the mustang keys, kuaiShouAppWebKey and the wx
     * values are returned exactly as stored.
     */
    private String xiaomiAppId;
    private String gdtAppId;
    private String csjAppId;
    private String csjMediationAppId;
    private String baiduAppId;
    private String baiduAppKey;
    private String prdid;
    private String policyPageUrl;
    private String agreementPageUrl;
    private String channel;
    private String activityChannel;
    private String appName;
    private String appPackageName;
    private String appVersion;
    private int appVersionCode;
    private int appPversionCode;
    private String wxAppId;
    private String wxSecret;
    private AdSdk.Callback2 gotoLoginHandler;
    private String mobvistaAppId;
    private String mobvistaAppKey;
    private String bingomobiAppId;
    private String kuaiShouAppId;
    private String kuaiShouAppKey;
    private String kuaiShouAppWebKey;
    private String sigmobAppId;
    private String sigmobAppKey;
    private String iqiyiAppId;
    private String umAppKey;
    private String umAppSecret;
    private String oceanAppId;
    /**
     * Defaults to true when the builder's setNeedInitOaid is never called, so a field left out of
     * the builder chain reads as true here, not false.
     */
    private boolean needInitOaid;
    /**
     * When never set on the builder, build() fills in the literal "65" from
     * defaultYingyongbaoChannelValue. An explicit setYingyongbaoChannel(null) keeps null.
     */
    private String yingyongbaoChannel;
    /**
     * When never set on the builder, build() fills in the literal "68" from
     * defaultXiaomiChannelValue.
     */
    private String xiaomiChannel;
    /**
     * Has no *Set flag in the builder, so it stays null unless a list is passed. The list is
     * stored by reference, so later changes to the caller's list show through
     * getPrivacyDelayCallbackChannels.
     */
    private List<String> privacyDelayCallbackChannels;
    private boolean needRequestIMEI;
    private boolean enableInnerTrack;
    private String mustangAppKey;
    private String mustangSecurityKey;
    private String oppoAppId;
    private String vivoAppId;
    private String splashSlogan;
    private String beiZiAppId;
    private String zhongJianAppId;
    private String meteorAppId;
    private String feiSuoAppId;
    private String feiSuoAppToken;
    private String huiChuanAppId;
    private String mediatomAppId;
    private boolean enableLocationAttribution;
    private boolean forceNatureUser;
    /**
     * Still carried through the constructor, builder and toBuilder so that existing values survive
     * a rebuild. Its default comes from defaultUseTTCustomImeiValue, which is false.
     */
    @Deprecated
    private boolean useTTCustomImei;
    private String shuMengAppKey;
    private String csjGameAppId;
    private String csjGameMinimumAdId;
    private String tanxAppId;
    private String tanxAppKey;
    /**
     * Has no *Set flag, so an omitted setUseLocalAndroid leaves the Java default false.
     */
    private boolean useLocalAndroid;
    private boolean canWriteLogFile;
    /**
     * Defaults to -1 when the builder never sets it. Code reading getMaxAdCacheMinute therefore
     * sees -1, not 0, for "not configured".
     */
    private int maxAdCacheMinute;
    private boolean supportGroupPackages;
    private boolean enableProductId;
    private String listenUsageTimeActivityFullName;
    private boolean enableAidRiskManagement;
    private Class<? extends EventCallback> thirdPartyStatisticsClass;
    private Class<? extends LogoutHint> beforeLogoutHint;
    private ShumengInitListener shumengInitListener;
    private PrivacyPolicyListener privacyPolicyListener;
    private Class<? extends Activity> mainActivityClass;
    private CustomAttributionController customAttributionController;
    private String companyName;
    private String privacyCategory;
    private boolean privacySupportExit;
    private boolean enablePerformanceMode;
    /**
     * Defaults to null when never set. It is read with Arrays.deepToString only in the builder's
     * toString, which prints "null" for a null array.
     */
    private LogConfigE[] logConfig;
    /**
     * Defaults to 1 from defaultLogLevelValue when setLogLevel is never called.
     */
    private int logLevel;
    private boolean enableAdClickStatisticsInstall;
    /**
     * Defaults to 0, which equals PRIVACY_MODE_UNSET.
     */
    private int privacyMode;
    private List<String> privacyActivityChannels;
    private int privacyDialogStyle;
    private ExtraRewardParamCreator extraRewardParamCreator;
    private boolean existsLoginModule;
    /**
     * When setCustomAdapters is never called, build() stores a fresh empty ArrayList, so each
     * built instance gets its own list. An explicit setCustomAdapters(null) is kept as null,
     * because the *Set flag is then true.
     */
    private List<CustomAdapter> customAdapters;
    private boolean enableMTrack;
    private boolean privacyPureMode;
    private CustomHeartbeatController customHeartbeatController;
    /**
     * Holds the raw value given at build or through setBannerIntervalTime. getBannerIntervalTime
     * clamps it and writes the clamped value back into this field.
     */
    private int bannerIntervalTime;
    private String[] maskKeywords;
    private String huaweiIapPublicKey;
    /**
     * Maps the string passed to getMAppKeysFor to a list. When the builder never sets it, it is a
     * new empty HashMap.
     */
    private Map<String, List<String>> mAppKeys;

    /**
     * Assigns every argument straight to its field, with no checks, copies or defaults. The
     * parameter order must stay in step with the argument list in YGSdkParamsBuilder.build(),
     * because a swap between two params of the same type would compile and silently store values
     * in the wrong fields.
     */
    public YGSdkParams(int netMode, boolean isDebug, boolean enableHttpsCapture, String xiaomiAppId, String gdtAppId,
            String csjAppId, String csjMediationAppId, String baiduAppId, String baiduAppKey, String prdid,
            String policyPageUrl, String agreementPageUrl, String channel, String activityChannel, String appName,
            String appPackageName, String appVersion, int appVersionCode, int appPversionCode, String wxAppId,
            String wxSecret, AdSdk.Callback2 gotoLoginHandler, String mobvistaAppId, String mobvistaAppKey,
            String bingomobiAppId, String kuaiShouAppId, String kuaiShouAppKey, String kuaiShouAppWebKey,
            String sigmobAppId, String sigmobAppKey, String iqiyiAppId, String umAppKey, String umAppSecret,
            String oceanAppId, boolean needInitOaid, String yingyongbaoChannel, String xiaomiChannel,
            List<String> privacyDelayCallbackChannels, boolean needRequestIMEI, boolean enableInnerTrack,
            String mustangAppKey, String mustangSecurityKey, String oppoAppId, String vivoAppId, String splashSlogan,
            String beiZiAppId, String zhongJianAppId, String meteorAppId, String feiSuoAppId, String feiSuoAppToken,
            String huiChuanAppId, String mediatomAppId, boolean enableLocationAttribution, boolean forceNatureUser,
            boolean useTTCustomImei, String shuMengAppKey, String csjGameAppId, String csjGameMinimumAdId,
            String tanxAppId, String tanxAppKey, boolean useLocalAndroid, boolean canWriteLogFile,
            int maxAdCacheMinute, boolean supportGroupPackages, boolean enableProductId,
            String listenUsageTimeActivityFullName, boolean enableAidRiskManagement,
            Class<? extends EventCallback> thirdPartyStatisticsClass, Class<? extends LogoutHint> beforeLogoutHint,
            ShumengInitListener shumengInitListener, PrivacyPolicyListener privacyPolicyListener,
            Class<? extends Activity> mainActivityClass, CustomAttributionController customAttributionController,
            String companyName, String privacyCategory, boolean privacySupportExit, boolean enablePerformanceMode,
            LogConfigE[] logConfig, int logLevel, boolean enableAdClickStatisticsInstall, int privacyMode,
            List<String> privacyActivityChannels, int privacyDialogStyle,
            ExtraRewardParamCreator extraRewardParamCreator, boolean existsLoginModule,
            List<CustomAdapter> customAdapters, boolean enableMTrack, boolean privacyPureMode,
            CustomHeartbeatController customHeartbeatController, int bannerIntervalTime, String[] maskKeywords,
            String huaweiIapPublicKey, Map<String, List<String>> mAppKeys) {
        this.netMode = netMode;
        this.isDebug = isDebug;
        this.enableHttpsCapture = enableHttpsCapture;
        this.xiaomiAppId = xiaomiAppId;
        this.gdtAppId = gdtAppId;
        this.csjAppId = csjAppId;
        this.csjMediationAppId = csjMediationAppId;
        this.baiduAppId = baiduAppId;
        this.baiduAppKey = baiduAppKey;
        this.prdid = prdid;
        this.policyPageUrl = policyPageUrl;
        this.agreementPageUrl = agreementPageUrl;
        this.channel = channel;
        this.activityChannel = activityChannel;
        this.appName = appName;
        this.appPackageName = appPackageName;
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
        this.appPversionCode = appPversionCode;
        this.wxAppId = wxAppId;
        this.wxSecret = wxSecret;
        this.gotoLoginHandler = gotoLoginHandler;
        this.mobvistaAppId = mobvistaAppId;
        this.mobvistaAppKey = mobvistaAppKey;
        this.bingomobiAppId = bingomobiAppId;
        this.kuaiShouAppId = kuaiShouAppId;
        this.kuaiShouAppKey = kuaiShouAppKey;
        this.kuaiShouAppWebKey = kuaiShouAppWebKey;
        this.sigmobAppId = sigmobAppId;
        this.sigmobAppKey = sigmobAppKey;
        this.iqiyiAppId = iqiyiAppId;
        this.umAppKey = umAppKey;
        this.umAppSecret = umAppSecret;
        this.oceanAppId = oceanAppId;
        this.needInitOaid = needInitOaid;
        this.yingyongbaoChannel = yingyongbaoChannel;
        this.xiaomiChannel = xiaomiChannel;
        this.privacyDelayCallbackChannels = privacyDelayCallbackChannels;
        this.needRequestIMEI = needRequestIMEI;
        this.enableInnerTrack = enableInnerTrack;
        this.mustangAppKey = mustangAppKey;
        this.mustangSecurityKey = mustangSecurityKey;
        this.oppoAppId = oppoAppId;
        this.vivoAppId = vivoAppId;
        this.splashSlogan = splashSlogan;
        this.beiZiAppId = beiZiAppId;
        this.zhongJianAppId = zhongJianAppId;
        this.meteorAppId = meteorAppId;
        this.feiSuoAppId = feiSuoAppId;
        this.feiSuoAppToken = feiSuoAppToken;
        this.huiChuanAppId = huiChuanAppId;
        this.mediatomAppId = mediatomAppId;
        this.enableLocationAttribution = enableLocationAttribution;
        this.forceNatureUser = forceNatureUser;
        this.useTTCustomImei = useTTCustomImei;
        this.shuMengAppKey = shuMengAppKey;
        this.csjGameAppId = csjGameAppId;
        this.csjGameMinimumAdId = csjGameMinimumAdId;
        this.tanxAppId = tanxAppId;
        this.tanxAppKey = tanxAppKey;
        this.useLocalAndroid = useLocalAndroid;
        this.canWriteLogFile = canWriteLogFile;
        this.maxAdCacheMinute = maxAdCacheMinute;
        this.supportGroupPackages = supportGroupPackages;
        this.enableProductId = enableProductId;
        this.listenUsageTimeActivityFullName = listenUsageTimeActivityFullName;
        this.enableAidRiskManagement = enableAidRiskManagement;
        this.thirdPartyStatisticsClass = thirdPartyStatisticsClass;
        this.beforeLogoutHint = beforeLogoutHint;
        this.shumengInitListener = shumengInitListener;
        this.privacyPolicyListener = privacyPolicyListener;
        this.mainActivityClass = mainActivityClass;
        this.customAttributionController = customAttributionController;
        this.companyName = companyName;
        this.privacyCategory = privacyCategory;
        this.privacySupportExit = privacySupportExit;
        this.enablePerformanceMode = enablePerformanceMode;
        this.logConfig = logConfig;
        this.logLevel = logLevel;
        this.enableAdClickStatisticsInstall = enableAdClickStatisticsInstall;
        this.privacyMode = privacyMode;
        this.privacyActivityChannels = privacyActivityChannels;
        this.privacyDialogStyle = privacyDialogStyle;
        this.extraRewardParamCreator = extraRewardParamCreator;
        this.existsLoginModule = existsLoginModule;
        this.customAdapters = customAdapters;
        this.enableMTrack = enableMTrack;
        this.privacyPureMode = privacyPureMode;
        this.customHeartbeatController = customHeartbeatController;
        this.bannerIntervalTime = bannerIntervalTime;
        this.maskKeywords = maskKeywords;
        this.huaweiIapPublicKey = huaweiIapPublicKey;
        this.mAppKeys = mAppKeys;
    }

    /**
     * Each public getDefault* method wraps a private default*Value method. build() calls these
     * only for fields whose *Set flag is still false, so changing a default*Value changes only
     * builds that never called the matching setter.
     */
    public static LogConfigE[] getDefaultLogConfig() {
        return defaultLogConfigValue();
    }

    public static int getDefaultLogLevel() {
        return defaultLogLevelValue();
    }

    public static int getDefaultPrivacyMode() {
        return defaultPrivacyModeValue();
    }

    public static int getDefaultPrivacyDialogStyle() {
        return defaultPrivacyDialogStyleValue();
    }

    public static boolean getDefaultExistsLoginModule() {
        return defaultExistsLoginModuleValue();
    }

    /**
     * Returns a raw List backed by a new ArrayList on each call, so instances that fall back to it
     * never share one adapter list.
     */
    public static List getDefaultCustomAdapters() {
        return newCustomAdapterList();
    }

    public static boolean getDefaultEnableMTrack() {
        return defaultEnableMTrackValue();
    }

    public static boolean getDefaultPrivacyPureMode() {
        return defaultPrivacyPureModeValue();
    }

    public static String getDefaultYingyongbaoChannel() {
        return defaultYingyongbaoChannelValue();
    }

    public static int getDefaultBannerIntervalTime() {
        return defaultBannerIntervalValue();
    }

    /**
     * Returns a raw Map backed by a new HashMap on each call; build() uses it when setMAppKeys was
     * never called.
     */
    public static Map getDefaultMAppKeys() {
        return newMAppKeysMap();
    }

    public static String getDefaultXiaomiChannel() {
        return defaultXiaomiChannelValue();
    }

    public static boolean getDefaultForceNatureUser() {
        return defaultForceNatureUserValue();
    }

    public static boolean getDefaultUseTTCustomImei() {
        return defaultUseTTCustomImeiValue();
    }

    public static boolean getDefaultCanWriteLogFile() {
        return defaultCanWriteLogFileValue();
    }

    public static int getDefaultMaxAdCacheMinute() {
        return defaultMaxAdCacheMinuteValue();
    }

    public static boolean getDefaultSupportGroupPackages() {
        return defaultSupportGroupPackagesValue();
    }

    public static boolean getDefaultEnableProductId() {
        return defaultEnableProductIdValue();
    }

    /**
     * A new builder starts with every *Set flag false, so build() on it yields all the
     * default*Value results and null, false or 0 for every other field.
     */
    public static YGSdkParamsBuilder newBuilder() {
        return new YGSdkParamsBuilder();
    }

    /**
     * Prefers the value delivered by the remote ad source config over the local one.
     * index: 0 app id, 1 app key, 2 app secret; -1 always uses the local value.
     */
    private String resolveConfigValue(String defaultValue, String sourceId, int index) {
        // Index -1 returns the local value at once, without reading the registry and without
        // logging.
        if (index == -1) {
            return defaultValue;
        }
        // The registry map is read again on every getter call and nothing is cached. A config
        // delivered after this object was built therefore takes effect on the next call, and two
        // calls can return different values.
        Map<String, AdSourceIDConfig> configs = AdSourceRegistry.getInstance().getAdSourceIdConfigs();
        // Registry keys are matched in upper case, so "Sigmob" becomes "SIGMOB" and "meteor"
        // becomes "METEOR". A null sourceId throws a NullPointerException here, before any
        // fallback.
        String key = sourceId.toUpperCase();
        // A key that maps to null passes containsKey but fails the null check below, and falls
        // through to the local value.
        if (configs.containsKey(key)) {
            AdSourceIDConfig sourceIdConfig = configs.get(key);
            if (sourceIdConfig != null) {
                String value = null;
                // An index other than 0, 1 or 2 matches no case, leaves value null and so ends in
                // the local fallback below.
                switch (index) {
                    case 0:
                        value = sourceIdConfig.appId;
                        break;
                    case 1:
                        value = sourceIdConfig.appKey;
                        break;
                    case 2:
                        value = sourceIdConfig.appSecret;
                        break;
                    default:
                }
                // TextUtils.isEmpty treats null and "" alike. Example: a "CSJ" entry whose appId
                // is "" does not override; getCsjAppId then returns the local csjAppId.
                if (!TextUtils.isEmpty(value)) {
                    // keys and secrets are not written to the log
                    LogUtils.d("ygsdk_AD_SOURCE", "初始化广告源使用配置下发，" + sourceId + "，"
                            + (index == 0 ? value : "***"));
                    return value;
                }
            }
        }
        // Reached when the registry has no usable entry or the chosen slot is empty. The local
        // value is returned unchanged even when it is null or empty, and only an index-0 value is
        // written to the log as is.
        LogUtils.d("ygsdk_AD_SOURCE", "初始化广告源使用本地配置，" + sourceId + "，"
                + (index == 0 ? defaultValue : "***"));
        return defaultValue;
    }

    /**
     * Each call builds a new ArrayList; getDefaultCustomAdapters passes it straight on.
     */
    private static List<CustomAdapter> newCustomAdapterList() {
        return new ArrayList<>();
    }

    private static Map<String, List<String>> newMAppKeysMap() {
        return new HashMap<>();
    }

    public static int getDefaultNetMode() {
        return defaultNetModeValue();
    }

    public static boolean getDefaultNeedInitOaid() {
        return defaultNeedInitOaidValue();
    }

    public static boolean getDefaultEnableAidRiskManagement() {
        return defaultEnableAidRiskManagementValue();
    }

    public static boolean getDefaultPrivacySupportExit() {
        return defaultPrivacySupportExitValue();
    }

    /**
     * Like most ad-source getters, this one passes its local field, a source id and a slot index
     * to resolveConfigValue. Example: if the registry holds "IQIYI" with appId "a1", this returns
     * "a1" whatever iqiyiAppId holds. If that entry is absent or its appId is empty, it returns
     * iqiyiAppId.
     */
    public String getIqiyiAppId() {
        return resolveConfigValue(iqiyiAppId, "IQIYI", 0);
    }

    public boolean isEnableInnerTrack() {
        return enableInnerTrack;
    }

    /**
     * Returns null for a string with no entry. When mAppKeys was set explicitly to null, this call
     * throws a NullPointerException instead; the default empty map avoids that.
     */
    public List<String> getMAppKeysFor(String slotId) {
        return mAppKeys.get(slotId);
    }

    public boolean isEnableLocationAttribution() {
        return enableLocationAttribution;
    }

    /**
     * Reads slot 0, the appId, of the "KUAISHOU" registry entry.
     */
    public String getKuaiShouAppId() {
        return resolveConfigValue(kuaiShouAppId, "KuaiShou", 0);
    }

    public boolean isEnableMTrack() {
        return enableMTrack;
    }

    public String getListenUsageTimeActivityFullName() {
        return listenUsageTimeActivityFullName;
    }

    public boolean isEnablePerformanceMode() {
        return enablePerformanceMode;
    }

    public LogConfigE[] getLogConfig() {
        return logConfig;
    }

    public boolean isEnableProductId() {
        return enableProductId;
    }

    /** 产品 ID 是否已加载（运行时状态，由加载方设置） */
    private volatile boolean productIdLoaded;

    /**
     * The field is volatile, so a value written by setProductIdLoaded on one thread is visible to
     * this read on another. toBuilder does not copy it, so an instance rebuilt from a builder
     * starts with false.
     */
    public boolean isProductIdLoaded() {
        return productIdLoaded;
    }

    public void setProductIdLoaded(boolean productIdLoaded) {
        this.productIdLoaded = productIdLoaded;
    }

    /** 是否异步加载广告（性能模式下开启） */
    public boolean isAsyncLoadEnabled() {
        // Reads the same enablePerformanceMode field as isEnablePerformanceMode, so the two always
        // return the same value.
        return enablePerformanceMode;
    }

    /** 是否为群包中的子包 */
    public boolean isSubPackage() {
        // Reads the same field as isSupportGroupPackages and isGroupMode.
        return supportGroupPackages;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public boolean isExistsLoginModule() {
        return existsLoginModule;
    }

    public Map<String, List<String>> getMAppKeys() {
        return mAppKeys;
    }

    public boolean isForceNatureUser() {
        return forceNatureUser;
    }

    public Class<? extends Activity> getMainActivityClass() {
        return mainActivityClass;
    }

    public boolean isNeedInitOaid() {
        return needInitOaid;
    }

    public String[] getMaskKeywords() {
        return maskKeywords;
    }

    public boolean isNeedRequestIMEI() {
        return needRequestIMEI;
    }

    public int getMaxAdCacheMinute() {
        return maxAdCacheMinute;
    }

    public boolean isPrivacyPureMode() {
        return privacyPureMode;
    }

    /**
     * The source id "Mediatom" is matched as "MEDIATOM".
     */
    public String getMediatomAppId() {
        return resolveConfigValue(mediatomAppId, "Mediatom", 0);
    }

    public boolean isPrivacySupportExit() {
        return privacySupportExit;
    }

    /**
     * Although written here in lower case, the id is matched as "METEOR" because
     * resolveConfigValue upper-cases it.
     */
    public String getMeteorAppId() {
        return resolveConfigValue(meteorAppId, "meteor", 0);
    }

    public boolean isSupportGroupPackages() {
        return supportGroupPackages;
    }

    /**
     * The app id and the app key below share the "MOBVISTA" entry and read slots 0 and 1 of it.
     */
    public String getMobvistaAppId() {
        return resolveConfigValue(mobvistaAppId, "mobvista", 0);
    }

    public boolean isUseLocalAndroid() {
        return useLocalAndroid;
    }

    /**
     * Slot 1 is the appKey of the registry entry. When it is delivered, the log shows "***" in
     * place of the value.
     */
    public String getMobvistaAppKey() {
        return resolveConfigValue(mobvistaAppKey, "mobvista", 1);
    }

    @Deprecated
    public boolean isUseTTCustomImei() {
        return useTTCustomImei;
    }

    /**
     * Returns the value from AdSdk.getPrdId(), not this instance's prdid field, so getSdkVersion
     * and getPrdid can return different values.
     */
    public String getSdkVersion() {
        return AdSdk.getPrdId();
    }

    /**
     * Changes an already-built instance in place, with no locking. A reader on another thread may
     * keep seeing the previous value.
     */
    public void setActivityChannel(String activityChannel) {
        this.activityChannel = activityChannel;
    }

    public String getMustangAppKey() {
        return mustangAppKey;
    }

    /**
     * Stores the raw value; the next getBannerIntervalTime call clamps it. Example: setting 10
     * makes the next read return 30.
     */
    public void setBannerIntervalTime(int bannerIntervalTime) {
        this.bannerIntervalTime = bannerIntervalTime;
    }

    public String getMustangSecurityKey() {
        return mustangSecurityKey;
    }

    /**
     * Changes the built instance in place. Builders made earlier with toBuilder keep the channel
     * they copied.
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getNetMode() {
        return netMode;
    }

    /**
     * Changes the built flag after construction; isEnableMTrack reads it directly.
     */
    public void setEnableMTrack(boolean enableMTrack) {
        this.enableMTrack = enableMTrack;
    }

    public String getOceanAppId() {
        return oceanAppId;
    }

    /**
     * Stores the array reference itself, so later writes to the caller's array show through
     * getMaskKeywords.
     */
    public void setMaskKeywords(String[] maskKeywords) {
        this.maskKeywords = maskKeywords;
    }

    /**
     * Matched as "OPPO" in the registry.
     */
    public String getOppoAppId() {
        return resolveConfigValue(oppoAppId, "OPPO", 0);
    }

    /**
     * Replaces the listener on the built instance; getPrivacyPolicyListener returns the latest one
     * set.
     */
    public void setPrivacyPolicyListener(PrivacyPolicyListener privacyPolicyListener) {
        this.privacyPolicyListener = privacyPolicyListener;
    }

    public String getActivityChannel() {
        return activityChannel;
    }

    public String getPolicyPageUrl() {
        return policyPageUrl;
    }

    public void setShumengInitListener(ShumengInitListener shumengInitListener) {
        this.shumengInitListener = shumengInitListener;
    }

    public String getAgreementPageUrl() {
        return agreementPageUrl;
    }

    public String getPrdid() {
        return prdid;
    }

    /**
     * Copies every constructor field into a new builder through its setters, so each *Set flag in
     * the builder becomes true. A rebuild therefore keeps the current values, including ones that
     * had come from defaults, and does not apply defaults again.
     */
    public YGSdkParamsBuilder toBuilder() {
        // Lists, arrays, maps, listeners and classes are passed as references, so the rebuilt
        // instance shares them with this one. productIdLoaded is not passed on. privacyPureMode
        // goes through the differently named setEnablePrivacyPureMode.
        return new YGSdkParamsBuilder()
                .setNetMode(this.netMode)
                .setIsDebug(this.isDebug)
                .setEnableHttpsCapture(this.enableHttpsCapture)
                .setXiaomiAppId(this.xiaomiAppId)
                .setGdtAppId(this.gdtAppId)
                .setCsjAppId(this.csjAppId)
                .setCsjMediationAppId(this.csjMediationAppId)
                .setBaiduAppId(this.baiduAppId)
                .setBaiduAppKey(this.baiduAppKey)
                .setPrdid(this.prdid)
                .setPolicyPageUrl(this.policyPageUrl)
                .setAgreementPageUrl(this.agreementPageUrl)
                .setChannel(this.channel)
                .setActivityChannel(this.activityChannel)
                .setAppName(this.appName)
                .setAppPackageName(this.appPackageName)
                .setAppVersion(this.appVersion)
                .setAppVersionCode(this.appVersionCode)
                .setAppPversionCode(this.appPversionCode)
                .setWxAppId(this.wxAppId)
                .setWxSecret(this.wxSecret)
                .setGotoLoginHandler(this.gotoLoginHandler)
                .setMobvistaAppId(this.mobvistaAppId)
                .setMobvistaAppKey(this.mobvistaAppKey)
                .setBingomobiAppId(this.bingomobiAppId)
                .setKuaiShouAppId(this.kuaiShouAppId)
                .setKuaiShouAppKey(this.kuaiShouAppKey)
                .setKuaiShouAppWebKey(this.kuaiShouAppWebKey)
                .setSigmobAppId(this.sigmobAppId)
                .setSigmobAppKey(this.sigmobAppKey)
                .setIqiyiAppId(this.iqiyiAppId)
                .setUmAppKey(this.umAppKey)
                .setUmAppSecret(this.umAppSecret)
                .setOceanAppId(this.oceanAppId)
                .setNeedInitOaid(this.needInitOaid)
                .setYingyongbaoChannel(this.yingyongbaoChannel)
                .setXiaomiChannel(this.xiaomiChannel)
                .setPrivacyDelayCallbackChannels(this.privacyDelayCallbackChannels)
                .setNeedRequestIMEI(this.needRequestIMEI)
                .setEnableInnerTrack(this.enableInnerTrack)
                .setMustangAppKey(this.mustangAppKey)
                .setMustangSecurityKey(this.mustangSecurityKey)
                .setOppoAppId(this.oppoAppId)
                .setVivoAppId(this.vivoAppId)
                .setSplashSlogan(this.splashSlogan)
                .setBeiZiAppId(this.beiZiAppId)
                .setZhongJianAppId(this.zhongJianAppId)
                .setMeteorAppId(this.meteorAppId)
                .setFeiSuoAppId(this.feiSuoAppId)
                .setFeiSuoAppToken(this.feiSuoAppToken)
                .setHuiChuanAppId(this.huiChuanAppId)
                .setMediatomAppId(this.mediatomAppId)
                .setEnableLocationAttribution(this.enableLocationAttribution)
                .setForceNatureUser(this.forceNatureUser)
                .setUseTTCustomImei(this.useTTCustomImei)
                .setShuMengAppKey(this.shuMengAppKey)
                .setCsjGameAppId(this.csjGameAppId)
                .setCsjGameMinimumAdId(this.csjGameMinimumAdId)
                .setTanxAppId(this.tanxAppId)
                .setTanxAppKey(this.tanxAppKey)
                .setUseLocalAndroid(this.useLocalAndroid)
                .setCanWriteLogFile(this.canWriteLogFile)
                .setMaxAdCacheMinute(this.maxAdCacheMinute)
                .setSupportGroupPackages(this.supportGroupPackages)
                .setEnableProductId(this.enableProductId)
                .setListenUsageTimeActivityFullName(this.listenUsageTimeActivityFullName)
                .setEnableAidRiskManagement(this.enableAidRiskManagement)
                .setThirdPartyStatisticsClass(this.thirdPartyStatisticsClass)
                .setBeforeLogoutHint(this.beforeLogoutHint)
                .setShumengInitListener(this.shumengInitListener)
                .setPrivacyPolicyListener(this.privacyPolicyListener)
                .setMainActivityClass(this.mainActivityClass)
                .setCustomAttributionController(this.customAttributionController)
                .setCompanyName(this.companyName)
                .setPrivacyCategory(this.privacyCategory)
                .setPrivacySupportExit(this.privacySupportExit)
                .setEnablePerformanceMode(this.enablePerformanceMode)
                .setLogConfig(this.logConfig)
                .setLogLevel(this.logLevel)
                .setEnableAdClickStatisticsInstall(this.enableAdClickStatisticsInstall)
                .setPrivacyMode(this.privacyMode)
                .setPrivacyActivityChannels(this.privacyActivityChannels)
                .setPrivacyDialogStyle(this.privacyDialogStyle)
                .setExtraRewardParamCreator(this.extraRewardParamCreator)
                .setExistsLoginModule(this.existsLoginModule)
                .setCustomAdapters(this.customAdapters)
                .setEnableMTrack(this.enableMTrack)
                .setEnablePrivacyPureMode(this.privacyPureMode)
                .setCustomHeartbeatController(this.customHeartbeatController)
                .setBannerIntervalTime(this.bannerIntervalTime)
                .setMaskKeywords(this.maskKeywords)
                .setHuaweiIapPublicKey(this.huaweiIapPublicKey)
                .setMAppKeys(this.mAppKeys);
    }

    public String getAppName() {
        return appName;
    }

    public List<String> getPrivacyActivityChannels() {
        return privacyActivityChannels;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getPrivacyCategory() {
        return privacyCategory;
    }

    public int getAppPversionCode() {
        return appPversionCode;
    }

    public List<String> getPrivacyDelayCallbackChannels() {
        return privacyDelayCallbackChannels;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getPrivacyDialogStyle() {
        return privacyDialogStyle;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public int getPrivacyMode() {
        return privacyMode;
    }

    /**
     * Matched as "BAIDU" and reads slot 0.
     */
    public String getBaiduAppId() {
        return resolveConfigValue(baiduAppId, "baidu", 0);
    }

    public PrivacyPolicyListener getPrivacyPolicyListener() {
        return privacyPolicyListener;
    }

    /**
     * Reads slot 1, the appKey, of the "BAIDU" entry.
     */
    public String getBaiduAppKey() {
        return resolveConfigValue(baiduAppKey, "baidu", 1);
    }

    /** 解密百度竞价 ECPM 的 AES 密钥：百度的 app key（百度初始化只用 app id） */
    public String getBaiduEcpmKey() {
        // Goes through resolveConfigValue with slot 1, so a delivered BAIDU appKey overrides the
        // local baiduAppKey here as well.
        return getBaiduAppKey();
    }

    /**
     * Reads shuMengAppKey directly, without resolveConfigValue. When that field is null or empty,
     * it returns the fixed literal instead.
     */
    public String getRsaPublicKey() {
        return TextUtils.isEmpty(shuMengAppKey) ? "YOUR_SHUMENG_APP_KEY" : shuMengAppKey;
    }

    /**
     * Clamps a positive interval to [30, 120]; zero or negative disables it.
     */
    public int getBannerIntervalTime() {
        // A positive value is kept within 30 to 120. Examples: 10 gives 30, 60 stays 60, 200 gives
        // 120.
        if (bannerIntervalTime > 0) {
            if (bannerIntervalTime < 30) {
                bannerIntervalTime = 30;
            } else if (bannerIntervalTime > 120) {
                bannerIntervalTime = 120;
            }
        } else {
            // Zero and every negative value become 0; the default interval from the builder is
            // also 0.
            bannerIntervalTime = 0;
        }
        // The clamped value has already been written to the field, so later reads and a toBuilder
        // copy see the clamped number, not the one originally set.
        return bannerIntervalTime;
    }

    public ShumengInitListener getShumengInitListener() {
        return shumengInitListener;
    }

    public Class<? extends LogoutHint> getBeforeLogoutHint() {
        return beforeLogoutHint;
    }

    /**
     * The app id below and the app key that follows share the "SIGMOB" entry and read slots 0 and
     * 1.
     */
    public String getSigmobAppId() {
        return resolveConfigValue(sigmobAppId, "Sigmob", 0);
    }

    /**
     * Matched as "BEIZI".
     */
    public String getBeiZiAppId() {
        return resolveConfigValue(beiZiAppId, "BeiZi", 0);
    }

    public String getSigmobAppKey() {
        return resolveConfigValue(sigmobAppKey, "Sigmob", 1);
    }

    /**
     * Matched as "BINGOMOBI" and reads slot 0.
     */
    public String getBingomobiAppId() {
        return resolveConfigValue(bingomobiAppId, "bingomobi", 0);
    }

    public String getSplashSlogan() {
        return splashSlogan;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * The app id and the app key below share the "TANX" entry and read slots 0 and 1.
     */
    public String getTanxAppId() {
        return resolveConfigValue(tanxAppId, "tanx", 0);
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getTanxAppKey() {
        return resolveConfigValue(tanxAppKey, "tanx", 1);
    }

    /**
     * Matched as "CSJ". This entry is separate from the "CSJMEDIATION" entry used by
     * getCsjMediationAppId.
     */
    public String getCsjAppId() {
        return resolveConfigValue(csjAppId, "CSJ", 0);
    }

    public Class<? extends EventCallback> getThirdPartyStatisticsClass() {
        return thirdPartyStatisticsClass;
    }

    /**
     * Returned as stored; no registry value replaces it.
     */
    public String getCsjGameAppId() {
        return csjGameAppId;
    }

    /**
     * The Umeng app key is read from slot 0, the appId, of the "UMENG" entry.
     */
    public String getUmAppKey() {
        return resolveConfigValue(umAppKey, "Umeng", 0);
    }

    public String getCsjGameMinimumAdId() {
        return csjGameMinimumAdId;
    }

    /**
     * The Umeng app secret is read from slot 1, the appKey, of the "UMENG" entry.
     */
    public String getUmAppSecret() {
        return resolveConfigValue(umAppSecret, "Umeng", 1);
    }

    /**
     * Upper-cased to "CSJMEDIATION", so it needs its own registry entry, separate from "CSJ".
     */
    public String getCsjMediationAppId() {
        return resolveConfigValue(csjMediationAppId, "CSJMediation", 0);
    }

    /**
     * Matched as "VIVO" and reads slot 0.
     */
    public String getVivoAppId() {
        return resolveConfigValue(vivoAppId, "VIVO", 0);
    }

    public List<CustomAdapter> getCustomAdapters() {
        return customAdapters;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    /**
     * Takes any source id, with an empty local value. It returns the delivered appId when one
     * exists and "" otherwise, never a locally configured field.
     */
    public String getAppIdFor(String sourceId) {
        return resolveConfigValue("", sourceId, 0);
    }

    public String getWxSecret() {
        return wxSecret;
    }

    /**
     * Takes any source id and returns the delivered appKey, or "" when there is none.
     */
    public String getAppKeyFor(String sourceId) {
        return resolveConfigValue("", sourceId, 1);
    }

    public String getXiaomiAppId() {
        return xiaomiAppId;
    }

    /**
     * Takes any source id and reads slot 2, the appSecret, of that source's registry entry, or ""
     * when there is none.
     */
    public String getAppSecretFor(String sourceId) {
        return resolveConfigValue("", sourceId, 2);
    }

    public String getXiaomiChannel() {
        return xiaomiChannel;
    }

    public CustomAttributionController getCustomAttributionController() {
        return customAttributionController;
    }

    public String getYingyongbaoChannel() {
        return yingyongbaoChannel;
    }

    public CustomHeartbeatController getCustomHeartbeatController() {
        return customHeartbeatController;
    }

    /**
     * Matched as "ZHONGJIAN".
     */
    public String getZhongJianAppId() {
        return resolveConfigValue(zhongJianAppId, "ZhongJian", 0);
    }

    public ExtraRewardParamCreator getExtraRewardParamCreator() {
        return extraRewardParamCreator;
    }

    /**
     * Reads slot 1 of the "KUAISHOU" entry, the same entry getKuaiShouAppId reads slot 0 from.
     */
    public String getKuaiShouAppKey() {
        return resolveConfigValue(kuaiShouAppKey, "KuaiShou", 1);
    }

    public String getFeiSuoAppId() {
        return resolveConfigValue(feiSuoAppId, "FeiSuo", 0);
    }

    /**
     * Returned as stored; unlike the app id and key, it is never replaced by a delivered value.
     */
    public String getKuaiShouAppWebKey() {
        return kuaiShouAppWebKey;
    }

    /**
     * Reads slot 2, the appSecret, of the "FEISUO" entry, so a delivered secret replaces the local
     * token.
     */
    public String getFeiSuoAppToken() {
        return resolveConfigValue(feiSuoAppToken, "FeiSuo", 2);
    }

    public boolean isCanWriteLogFile() {
        return canWriteLogFile;
    }

    /**
     * Matched as "GDT".
     */
    public String getGdtAppId() {
        return resolveConfigValue(gdtAppId, "GDT", 0);
    }

    public boolean isDebug() {
        return isDebug;
    }

    public AdSdk.Callback2 getGotoLoginHandler() {
        return gotoLoginHandler;
    }

    public boolean isEnableAdClickStatisticsInstall() {
        return enableAdClickStatisticsInstall;
    }

    public String getHuaweiIapPublicKey() {
        return huaweiIapPublicKey;
    }

    public boolean isEnableAidRiskManagement() {
        return enableAidRiskManagement;
    }

    /**
     * Matched as "HUICHUAN".
     */
    public String getHuiChuanAppId() {
        return resolveConfigValue(huiChuanAppId, "HuiChuan", 0);
    }

    public boolean isEnableHttpsCapture() {
        return enableHttpsCapture;
    }

    /**
     * These private methods hold the values build() applies to fields whose setter was never
     * called. They are reached only through the public getDefault* wrappers.
     */
    private static int defaultBannerIntervalValue() {
        return 0;
    }

    private static boolean defaultCanWriteLogFileValue() {
        return false;
    }

    private static boolean defaultEnableAidRiskManagementValue() {
        return false;
    }

    private static boolean defaultEnableMTrackValue() {
        return false;
    }

    private static boolean defaultEnableProductIdValue() {
        return false;
    }

    /**
     * The login-module flag defaults to true, so the builder's setExistsLoginModule(false) is the
     * only way to turn it off.
     */
    private static boolean defaultExistsLoginModuleValue() {
        return true;
    }

    private static boolean defaultForceNatureUserValue() {
        return false;
    }

    /**
     * A null default, so getLogConfig returns null unless setLogConfig was called.
     */
    private static LogConfigE[] defaultLogConfigValue() {
        return null;
    }

    private static int defaultLogLevelValue() {
        return 1;
    }

    /**
     * -1 is returned for an unset max cache time; getMaxAdCacheMinute passes it on as is.
     */
    private static int defaultMaxAdCacheMinuteValue() {
        return -1;
    }

    private static boolean defaultNeedInitOaidValue() {
        return true;
    }

    private static int defaultNetModeValue() {
        return 1;
    }

    private static int defaultPrivacyDialogStyleValue() {
        return 0;
    }

    private static int defaultPrivacyModeValue() {
        return 0;
    }

    private static boolean defaultPrivacyPureModeValue() {
        return false;
    }

    private static boolean defaultPrivacySupportExitValue() {
        return false;
    }

    private static boolean defaultSupportGroupPackagesValue() {
        return false;
    }

    private static boolean defaultUseTTCustomImeiValue() {
        return false;
    }

    /**
     * Returned as a fixed string; its meaning is left to the code that reads getXiaomiChannel.
     */
    private static String defaultXiaomiChannelValue() {
        return "68";
    }

    private static String defaultYingyongbaoChannelValue() {
        return "65";
    }

    /**
     * Collects values through chained setters, each returning this. build() can be called more
     * than once, and each call makes a new YGSdkParams from the current state, but the instances
     * share any list, map or array references held by the builder.
     */
    public static class YGSdkParamsBuilder {

        /**
         * Each *Set flag records that its setter ran at least once. Without it, an explicit false,
         * 0 or null could not be told apart from "never set". Example: setNeedInitOaid(false) must
         * give false, while an omitted call must give the default true.
         */
        private boolean netModeSet;
        private int netMode;
        private boolean isDebug;
        private boolean enableHttpsCapture;
        private String xiaomiAppId;
        private String gdtAppId;
        private String csjAppId;
        private String csjMediationAppId;
        private String baiduAppId;
        private String baiduAppKey;
        private String prdid;
        private String policyPageUrl;
        private String agreementPageUrl;
        private String channel;
        private String activityChannel;
        private String appName;
        private String appPackageName;
        private String appVersion;
        private int appVersionCode;
        private int appPversionCode;
        private String wxAppId;
        private String wxSecret;
        private AdSdk.Callback2 gotoLoginHandler;
        private String mobvistaAppId;
        private String mobvistaAppKey;
        private String bingomobiAppId;
        private String kuaiShouAppId;
        private String kuaiShouAppKey;
        private String kuaiShouAppWebKey;
        private String sigmobAppId;
        private String sigmobAppKey;
        private String iqiyiAppId;
        private String umAppKey;
        private String umAppSecret;
        private String oceanAppId;
        private boolean needInitOaidSet;
        private boolean needInitOaid;
        private boolean yingyongbaoChannelSet;
        private String yingyongbaoChannel;
        private boolean xiaomiChannelSet;
        private String xiaomiChannel;
        private List<String> privacyDelayCallbackChannels;
        private boolean needRequestIMEI;
        private boolean enableInnerTrack;
        private String mustangAppKey;
        private String mustangSecurityKey;
        private String oppoAppId;
        private String vivoAppId;
        private String splashSlogan;
        private String beiZiAppId;
        private String zhongJianAppId;
        private String meteorAppId;
        private String feiSuoAppId;
        private String feiSuoAppToken;
        private String huiChuanAppId;
        private String mediatomAppId;
        private boolean enableLocationAttribution;
        private boolean forceNatureUserSet;
        private boolean forceNatureUser;
        private boolean useTTCustomImeiSet;
        private boolean useTTCustomImei;
        private String shuMengAppKey;
        private String csjGameAppId;
        private String csjGameMinimumAdId;
        private String tanxAppId;
        private String tanxAppKey;
        private boolean useLocalAndroid;
        private boolean canWriteLogFileSet;
        private boolean canWriteLogFile;
        private boolean maxAdCacheMinuteSet;
        private int maxAdCacheMinute;
        private boolean supportGroupPackagesSet;
        private boolean supportGroupPackages;
        private boolean enableProductIdSet;
        private boolean enableProductId;
        private String listenUsageTimeActivityFullName;
        private boolean enableAidRiskManagementSet;
        private boolean enableAidRiskManagement;
        private Class<? extends EventCallback> thirdPartyStatisticsClass;
        private Class<? extends LogoutHint> beforeLogoutHint;
        private ShumengInitListener shumengInitListener;
        private PrivacyPolicyListener privacyPolicyListener;
        private Class<? extends Activity> mainActivityClass;
        private CustomAttributionController customAttributionController;
        private String companyName;
        private String privacyCategory;
        private boolean privacySupportExitSet;
        private boolean privacySupportExit;
        private boolean enablePerformanceMode;
        private boolean logConfigSet;
        private LogConfigE[] logConfig;
        private boolean logLevelSet;
        private int logLevel;
        private boolean enableAdClickStatisticsInstall;
        private boolean privacyModeSet;
        private int privacyMode;
        private List<String> privacyActivityChannels;
        private boolean privacyDialogStyleSet;
        private int privacyDialogStyle;
        private ExtraRewardParamCreator extraRewardParamCreator;
        private boolean existsLoginModuleSet;
        private boolean existsLoginModule;
        private boolean customAdaptersSet;
        private List<CustomAdapter> customAdapters;
        private boolean enableMTrackSet;
        private boolean enableMTrack;
        private boolean enablePrivacyPureModeSet;
        private boolean privacyPureMode;
        private CustomHeartbeatController customHeartbeatController;
        private boolean bannerIntervalTimeSet;
        private int bannerIntervalTime;
        private String[] maskKeywords;
        private String huaweiIapPublicKey;
        private boolean mAppKeysSet;
        private Map<String, List<String>> mAppKeys;

        /**
         * Setters of fields that have a default store the value and raise the *Set flag; once
         * raised, the flag is never cleared.
         */
        public YGSdkParamsBuilder setEnableAidRiskManagement(boolean enableAidRiskManagement) {
            this.enableAidRiskManagement = enableAidRiskManagement;
            this.enableAidRiskManagementSet = true;
            return this;
        }

        /**
         * Fields without a *Set flag keep the last value given, or null, false or 0 when their
         * setter is never called; build() applies no default to them.
         */
        public YGSdkParamsBuilder setSigmobAppKey(String sigmobAppKey) {
            this.sigmobAppKey = sigmobAppKey;
            return this;
        }

        public YGSdkParamsBuilder setEnableHttpsCapture(boolean enableHttpsCapture) {
            this.enableHttpsCapture = enableHttpsCapture;
            return this;
        }

        public YGSdkParamsBuilder setSupportGroupPackages(boolean supportGroupPackages) {
            this.supportGroupPackages = supportGroupPackages;
            this.supportGroupPackagesSet = true;
            return this;
        }

        public YGSdkParamsBuilder setEnableInnerTrack(boolean enableInnerTrack) {
            this.enableInnerTrack = enableInnerTrack;
            return this;
        }

        public YGSdkParamsBuilder setTanxAppId(String tanxAppId) {
            this.tanxAppId = tanxAppId;
            return this;
        }

        public YGSdkParamsBuilder setEnableLocationAttribution(boolean enableLocationAttribution) {
            this.enableLocationAttribution = enableLocationAttribution;
            return this;
        }

        public YGSdkParamsBuilder setTanxAppKey(String tanxAppKey) {
            this.tanxAppKey = tanxAppKey;
            return this;
        }

        public YGSdkParamsBuilder setEnableMTrack(boolean enableMTrack) {
            this.enableMTrack = enableMTrack;
            this.enableMTrackSet = true;
            return this;
        }

        public YGSdkParamsBuilder setThirdPartyStatisticsClass(Class<? extends EventCallback> thirdPartyStatisticsClass) {
            this.thirdPartyStatisticsClass = thirdPartyStatisticsClass;
            return this;
        }

        public YGSdkParamsBuilder setEnablePerformanceMode(boolean enablePerformanceMode) {
            this.enablePerformanceMode = enablePerformanceMode;
            return this;
        }

        public YGSdkParamsBuilder setUmAppKey(String umAppKey) {
            this.umAppKey = umAppKey;
            return this;
        }

        public YGSdkParamsBuilder setEnableProductId(boolean enableProductId) {
            this.enableProductId = enableProductId;
            this.enableProductIdSet = true;
            return this;
        }

        public YGSdkParamsBuilder setUmAppSecret(String umAppSecret) {
            this.umAppSecret = umAppSecret;
            return this;
        }

        public YGSdkParamsBuilder setExistsLoginModule(boolean existsLoginModule) {
            this.existsLoginModule = existsLoginModule;
            this.existsLoginModuleSet = true;
            return this;
        }

        public YGSdkParamsBuilder setUseLocalAndroid(boolean useLocalAndroid) {
            this.useLocalAndroid = useLocalAndroid;
            return this;
        }

        public YGSdkParamsBuilder setExtraRewardParamCreator(ExtraRewardParamCreator extraRewardParamCreator) {
            this.extraRewardParamCreator = extraRewardParamCreator;
            return this;
        }

        /**
         * Raises useTTCustomImeiSet like the other defaulted setters, so the value passed here
         * wins over defaultUseTTCustomImeiValue.
         */
        @Deprecated
        public YGSdkParamsBuilder setUseTTCustomImei(boolean useTTCustomImei) {
            this.useTTCustomImei = useTTCustomImei;
            this.useTTCustomImeiSet = true;
            return this;
        }

        public YGSdkParamsBuilder setFeiSuoAppId(String feiSuoAppId) {
            this.feiSuoAppId = feiSuoAppId;
            return this;
        }

        public YGSdkParamsBuilder setVivoAppId(String vivoAppId) {
            this.vivoAppId = vivoAppId;
            return this;
        }

        public YGSdkParamsBuilder setFeiSuoAppToken(String feiSuoAppToken) {
            this.feiSuoAppToken = feiSuoAppToken;
            return this;
        }

        public YGSdkParamsBuilder setWxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
            return this;
        }

        public YGSdkParamsBuilder setForceNatureUser(boolean forceNatureUser) {
            this.forceNatureUser = forceNatureUser;
            this.forceNatureUserSet = true;
            return this;
        }

        public YGSdkParamsBuilder setWxSecret(String wxSecret) {
            this.wxSecret = wxSecret;
            return this;
        }

        public YGSdkParamsBuilder setGdtAppId(String gdtAppId) {
            this.gdtAppId = gdtAppId;
            return this;
        }

        public YGSdkParamsBuilder setXiaomiAppId(String xiaomiAppId) {
            this.xiaomiAppId = xiaomiAppId;
            return this;
        }

        public YGSdkParamsBuilder setGotoLoginHandler(AdSdk.Callback2 gotoLoginHandler) {
            this.gotoLoginHandler = gotoLoginHandler;
            return this;
        }

        /**
         * An explicit null is kept: xiaomiChannelSet becomes true, so build() does not replace the
         * null with "68".
         */
        public YGSdkParamsBuilder setXiaomiChannel(String xiaomiChannel) {
            this.xiaomiChannel = xiaomiChannel;
            this.xiaomiChannelSet = true;
            return this;
        }

        public YGSdkParamsBuilder setHuaweiIapPublicKey(String huaweiIapPublicKey) {
            this.huaweiIapPublicKey = huaweiIapPublicKey;
            return this;
        }

        public YGSdkParamsBuilder setYingyongbaoChannel(String yingyongbaoChannel) {
            this.yingyongbaoChannel = yingyongbaoChannel;
            this.yingyongbaoChannelSet = true;
            return this;
        }

        public YGSdkParamsBuilder setHuiChuanAppId(String huiChuanAppId) {
            this.huiChuanAppId = huiChuanAppId;
            return this;
        }

        public YGSdkParamsBuilder setZhongJianAppId(String zhongJianAppId) {
            this.zhongJianAppId = zhongJianAppId;
            return this;
        }

        public YGSdkParamsBuilder setIqiyiAppId(String iqiyiAppId) {
            this.iqiyiAppId = iqiyiAppId;
            return this;
        }

        public YGSdkParamsBuilder setIsDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public YGSdkParamsBuilder setKuaiShouAppId(String kuaiShouAppId) {
            this.kuaiShouAppId = kuaiShouAppId;
            return this;
        }

        public YGSdkParamsBuilder setKuaiShouAppKey(String kuaiShouAppKey) {
            this.kuaiShouAppKey = kuaiShouAppKey;
            return this;
        }

        public YGSdkParamsBuilder setKuaiShouAppWebKey(String kuaiShouAppWebKey) {
            this.kuaiShouAppWebKey = kuaiShouAppWebKey;
            return this;
        }

        public YGSdkParamsBuilder setListenUsageTimeActivityFullName(String listenUsageTimeActivityFullName) {
            this.listenUsageTimeActivityFullName = listenUsageTimeActivityFullName;
            return this;
        }

        /**
         * Passing null still raises logConfigSet. The result is the same null the default gives,
         * but the flag is now set.
         */
        public YGSdkParamsBuilder setLogConfig(LogConfigE[] logConfig) {
            this.logConfig = logConfig;
            this.logConfigSet = true;
            return this;
        }

        public YGSdkParamsBuilder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            this.logLevelSet = true;
            return this;
        }

        /**
         * Stores the map reference, so changes the caller makes after build show through
         * getMAppKeys and getMAppKeysFor.
         */
        public YGSdkParamsBuilder setMAppKeys(Map<String, List<String>> mAppKeys) {
            this.mAppKeys = mAppKeys;
            this.mAppKeysSet = true;
            return this;
        }

        public YGSdkParamsBuilder setMainActivityClass(Class<? extends Activity> mainActivityClass) {
            this.mainActivityClass = mainActivityClass;
            return this;
        }

        public YGSdkParamsBuilder setSplashSlogan(String splashSlogan) {
            this.splashSlogan = splashSlogan;
            return this;
        }

        public YGSdkParamsBuilder setMaskKeywords(String[] maskKeywords) {
            this.maskKeywords = maskKeywords;
            return this;
        }

        public YGSdkParamsBuilder setActivityChannel(String activityChannel) {
            this.activityChannel = activityChannel;
            return this;
        }

        /**
         * Any int is accepted as is, including negatives; only an omitted call gives -1.
         */
        public YGSdkParamsBuilder setMaxAdCacheMinute(int maxAdCacheMinute) {
            this.maxAdCacheMinute = maxAdCacheMinute;
            this.maxAdCacheMinuteSet = true;
            return this;
        }

        public YGSdkParamsBuilder setAgreementPageUrl(String agreementPageUrl) {
            this.agreementPageUrl = agreementPageUrl;
            return this;
        }

        public YGSdkParamsBuilder setMediatomAppId(String mediatomAppId) {
            this.mediatomAppId = mediatomAppId;
            return this;
        }

        public YGSdkParamsBuilder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public YGSdkParamsBuilder setMeteorAppId(String meteorAppId) {
            this.meteorAppId = meteorAppId;
            return this;
        }

        public YGSdkParamsBuilder setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
            return this;
        }

        public YGSdkParamsBuilder setMobvistaAppId(String mobvistaAppId) {
            this.mobvistaAppId = mobvistaAppId;
            return this;
        }

        public YGSdkParamsBuilder setAppPversionCode(int appPversionCode) {
            this.appPversionCode = appPversionCode;
            return this;
        }

        public YGSdkParamsBuilder setMobvistaAppKey(String mobvistaAppKey) {
            this.mobvistaAppKey = mobvistaAppKey;
            return this;
        }

        public YGSdkParamsBuilder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public YGSdkParamsBuilder setMustangAppKey(String mustangAppKey) {
            this.mustangAppKey = mustangAppKey;
            return this;
        }

        public YGSdkParamsBuilder setAppVersionCode(int appVersionCode) {
            this.appVersionCode = appVersionCode;
            return this;
        }

        public YGSdkParamsBuilder setMustangSecurityKey(String mustangSecurityKey) {
            this.mustangSecurityKey = mustangSecurityKey;
            return this;
        }

        public YGSdkParamsBuilder setBaiduAppId(String baiduAppId) {
            this.baiduAppId = baiduAppId;
            return this;
        }

        /**
         * The OAID flag defaults to true when this is not called.
         */
        public YGSdkParamsBuilder setNeedInitOaid(boolean needInitOaid) {
            this.needInitOaid = needInitOaid;
            this.needInitOaidSet = true;
            return this;
        }

        public YGSdkParamsBuilder setBaiduAppKey(String baiduAppKey) {
            this.baiduAppKey = baiduAppKey;
            return this;
        }

        public YGSdkParamsBuilder setNeedRequestIMEI(boolean needRequestIMEI) {
            this.needRequestIMEI = needRequestIMEI;
            return this;
        }

        /**
         * Stores the raw interval; the clamp to 0 or 30 to 120 happens in
         * YGSdkParams.getBannerIntervalTime.
         */
        public YGSdkParamsBuilder setBannerIntervalTime(int bannerIntervalTime) {
            this.bannerIntervalTime = bannerIntervalTime;
            this.bannerIntervalTimeSet = true;
            return this;
        }

        /**
         * Without this call, build() uses 1 from getDefaultNetMode.
         */
        public YGSdkParamsBuilder setNetMode(int netMode) {
            this.netMode = netMode;
            this.netModeSet = true;
            return this;
        }

        public YGSdkParamsBuilder setBeforeLogoutHint(Class<? extends LogoutHint> beforeLogoutHint) {
            this.beforeLogoutHint = beforeLogoutHint;
            return this;
        }

        public YGSdkParamsBuilder setOceanAppId(String oceanAppId) {
            this.oceanAppId = oceanAppId;
            return this;
        }

        public YGSdkParamsBuilder setBeiZiAppId(String beiZiAppId) {
            this.beiZiAppId = beiZiAppId;
            return this;
        }

        public YGSdkParamsBuilder setOppoAppId(String oppoAppId) {
            this.oppoAppId = oppoAppId;
            return this;
        }

        public YGSdkParamsBuilder setBingomobiAppId(String bingomobiAppId) {
            this.bingomobiAppId = bingomobiAppId;
            return this;
        }

        public YGSdkParamsBuilder setPolicyPageUrl(String policyPageUrl) {
            this.policyPageUrl = policyPageUrl;
            return this;
        }

        /**
         * Works out the defaulted values first, then passes them together with the plain fields to
         * the constructor. build() leaves the builder's own fields and flags unchanged.
         */
        public YGSdkParams build() {
            // Example: a builder that never called setNetMode has netModeSet false, so netMode
            // here is 1. After setNetMode(0), it is 0.
            int _netModeValue = (netModeSet ? netMode : YGSdkParams.getDefaultNetMode());
            boolean _needInitOaidValue = (needInitOaidSet ? needInitOaid : YGSdkParams.getDefaultNeedInitOaid());
            String _yingyongbaoChannelValue = (yingyongbaoChannelSet ? yingyongbaoChannel : YGSdkParams.getDefaultYingyongbaoChannel());
            String _xiaomiChannelValue = (xiaomiChannelSet ? xiaomiChannel : YGSdkParams.getDefaultXiaomiChannel());
            boolean _forceNatureUserValue = (forceNatureUserSet ? forceNatureUser : YGSdkParams.getDefaultForceNatureUser());
            boolean _useTTCustomImeiValue = (useTTCustomImeiSet ? useTTCustomImei : YGSdkParams.getDefaultUseTTCustomImei());
            boolean _canWriteLogFileValue = (canWriteLogFileSet ? canWriteLogFile : YGSdkParams.getDefaultCanWriteLogFile());
            int _maxAdCacheMinuteValue = (maxAdCacheMinuteSet ? maxAdCacheMinute : YGSdkParams.getDefaultMaxAdCacheMinute());
            boolean _supportGroupPackagesValue = (supportGroupPackagesSet ? supportGroupPackages : YGSdkParams.getDefaultSupportGroupPackages());
            boolean _enableProductIdValue = (enableProductIdSet ? enableProductId : YGSdkParams.getDefaultEnableProductId());
            boolean _enableAidRiskManagementValue = (enableAidRiskManagementSet ? enableAidRiskManagement : YGSdkParams.getDefaultEnableAidRiskManagement());
            boolean _privacySupportExitValue = (privacySupportExitSet ? privacySupportExit : YGSdkParams.getDefaultPrivacySupportExit());
            LogConfigE[] _logConfigValue = (logConfigSet ? logConfig : YGSdkParams.getDefaultLogConfig());
            int _logLevelValue = (logLevelSet ? logLevel : YGSdkParams.getDefaultLogLevel());
            int _privacyModeValue = (privacyModeSet ? privacyMode : YGSdkParams.getDefaultPrivacyMode());
            int _privacyDialogStyleValue = (privacyDialogStyleSet ? privacyDialogStyle : YGSdkParams.getDefaultPrivacyDialogStyle());
            boolean _existsLoginModuleValue = (existsLoginModuleSet ? existsLoginModule : YGSdkParams.getDefaultExistsLoginModule());
            // When the flag is false, a new ArrayList is made for this build. When it is true, the
            // builder's list, possibly null, is shared with the built instance.
            List<CustomAdapter> _customAdaptersValue = (customAdaptersSet ? customAdapters : YGSdkParams.getDefaultCustomAdapters());
            boolean _enableMTrackValue = (enableMTrackSet ? enableMTrack : YGSdkParams.getDefaultEnableMTrack());
            boolean _privacyPureModeValue = (enablePrivacyPureModeSet ? privacyPureMode : YGSdkParams.getDefaultPrivacyPureMode());
            int _bannerIntervalTimeValue = (bannerIntervalTimeSet ? bannerIntervalTime : YGSdkParams.getDefaultBannerIntervalTime());
            // When the flag is false, each build gets its own new HashMap.
            Map<String, List<String>> _mAppKeysValue = (mAppKeysSet ? mAppKeys : YGSdkParams.getDefaultMAppKeys());

            // The arguments are positional and must follow the constructor's parameter order
            // exactly; the _*Value locals replace the raw fields only where a default applies.
            return new YGSdkParams(_netModeValue, isDebug, enableHttpsCapture, xiaomiAppId, gdtAppId, csjAppId, csjMediationAppId,
                    baiduAppId, baiduAppKey, prdid, policyPageUrl, agreementPageUrl, channel, activityChannel, appName,
                    appPackageName, appVersion, appVersionCode, appPversionCode, wxAppId, wxSecret, gotoLoginHandler,
                    mobvistaAppId, mobvistaAppKey, bingomobiAppId, kuaiShouAppId, kuaiShouAppKey, kuaiShouAppWebKey, sigmobAppId,
                    sigmobAppKey, iqiyiAppId, umAppKey, umAppSecret, oceanAppId, _needInitOaidValue, _yingyongbaoChannelValue,
                    _xiaomiChannelValue, privacyDelayCallbackChannels, needRequestIMEI, enableInnerTrack, mustangAppKey,
                    mustangSecurityKey, oppoAppId, vivoAppId, splashSlogan, beiZiAppId, zhongJianAppId, meteorAppId, feiSuoAppId,
                    feiSuoAppToken, huiChuanAppId, mediatomAppId, enableLocationAttribution, _forceNatureUserValue,
                    _useTTCustomImeiValue, shuMengAppKey, csjGameAppId, csjGameMinimumAdId, tanxAppId, tanxAppKey,
                    useLocalAndroid, _canWriteLogFileValue, _maxAdCacheMinuteValue, _supportGroupPackagesValue, _enableProductIdValue,
                    listenUsageTimeActivityFullName, _enableAidRiskManagementValue, thirdPartyStatisticsClass, beforeLogoutHint,
                    shumengInitListener, privacyPolicyListener, mainActivityClass, customAttributionController, companyName,
                    privacyCategory, _privacySupportExitValue, enablePerformanceMode, _logConfigValue, _logLevelValue,
                    enableAdClickStatisticsInstall, _privacyModeValue, privacyActivityChannels, _privacyDialogStyleValue,
                    extraRewardParamCreator, _existsLoginModuleValue, _customAdaptersValue, _enableMTrackValue,
                    _privacyPureModeValue, customHeartbeatController, _bannerIntervalTimeValue, maskKeywords, huaweiIapPublicKey,
                    _mAppKeysValue);
        }

        public YGSdkParamsBuilder setPrdid(String prdid) {
            this.prdid = prdid;
            return this;
        }

        public YGSdkParamsBuilder setCanWriteLogFile(boolean canWriteLogFile) {
            this.canWriteLogFile = canWriteLogFile;
            this.canWriteLogFileSet = true;
            return this;
        }

        public YGSdkParamsBuilder setPrivacyActivityChannels(List<String> privacyActivityChannels) {
            this.privacyActivityChannels = privacyActivityChannels;
            return this;
        }

        public YGSdkParamsBuilder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public YGSdkParamsBuilder setPrivacyCategory(String privacyCategory) {
            this.privacyCategory = privacyCategory;
            return this;
        }

        public YGSdkParamsBuilder setCompanyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        public YGSdkParamsBuilder setPrivacyDelayCallbackChannels(List<String> privacyDelayCallbackChannels) {
            this.privacyDelayCallbackChannels = privacyDelayCallbackChannels;
            return this;
        }

        public YGSdkParamsBuilder setCsjAppId(String csjAppId) {
            this.csjAppId = csjAppId;
            return this;
        }

        public YGSdkParamsBuilder setPrivacyDialogStyle(int privacyDialogStyle) {
            this.privacyDialogStyle = privacyDialogStyle;
            this.privacyDialogStyleSet = true;
            return this;
        }

        public YGSdkParamsBuilder setCsjGameAppId(String csjGameAppId) {
            this.csjGameAppId = csjGameAppId;
            return this;
        }

        /**
         * Sets privacyModeSet, so setPrivacyMode(0) and an omitted call both end as 0, by
         * different paths.
         */
        public YGSdkParamsBuilder setPrivacyMode(int privacyMode) {
            this.privacyMode = privacyMode;
            this.privacyModeSet = true;
            return this;
        }

        @Override
        public String toString() {
            // Prints the builder's raw fields, not the values build() would produce. Example: with
            // setNeedInitOaid never called, it shows needInitOaid$value=false, while build()
            // yields true. Arrays go through Arrays.deepToString, and the key and secret fields
            // are printed as they are.
            return "YGSdkParams.YGSdkParamsBuilder(netMode$value=" + netMode + ", isDebug=" + isDebug + ", enableHttpsCapture=" + enableHttpsCapture
                    + ", xiaomiAppId=" + xiaomiAppId + ", gdtAppId=" + gdtAppId + ", csjAppId=" + csjAppId + ", csjMediationAppId=" + csjMediationAppId
                    + ", baiduAppId=" + baiduAppId + ", baiduAppKey=" + baiduAppKey + ", prdid=" + prdid + ", policyPageUrl=" + policyPageUrl
                    + ", agreementPageUrl=" + agreementPageUrl + ", channel=" + channel + ", activityChannel=" + activityChannel + ", appName=" + appName
                    + ", appPackageName=" + appPackageName + ", appVersion=" + appVersion + ", appVersionCode=" + appVersionCode + ", appPversionCode=" + appPversionCode
                    + ", wxAppId=" + wxAppId + ", wxSecret=" + wxSecret + ", gotoLoginHandler=" + gotoLoginHandler + ", mobvistaAppId=" + mobvistaAppId
                    + ", mobvistaAppKey=" + mobvistaAppKey + ", bingomobiAppId=" + bingomobiAppId + ", kuaiShouAppId=" + kuaiShouAppId + ", kuaiShouAppKey="
                    + kuaiShouAppKey + ", kuaiShouAppWebKey=" + kuaiShouAppWebKey + ", sigmobAppId=" + sigmobAppId + ", sigmobAppKey=" + sigmobAppKey + ", iqiyiAppId="
                    + iqiyiAppId + ", umAppKey=" + umAppKey + ", umAppSecret=" + umAppSecret + ", oceanAppId=" + oceanAppId + ", needInitOaid$value=" + needInitOaid
                    + ", yingyongbaoChannel$value=" + yingyongbaoChannel + ", xiaomiChannel$value=" + xiaomiChannel
                    + ", privacyDelayCallbackChannels=" + privacyDelayCallbackChannels + ", needRequestIMEI=" + needRequestIMEI + ", enableInnerTrack=" + enableInnerTrack
                    + ", mustangAppKey=" + mustangAppKey + ", mustangSecurityKey=" + mustangSecurityKey + ", oppoAppId=" + oppoAppId + ", vivoAppId=" + vivoAppId
                    + ", SplashSlogan=" + splashSlogan + ", beiZiAppId=" + beiZiAppId + ", zhongJianAppId=" + zhongJianAppId + ", meteorAppId=" + meteorAppId
                    + ", feiSuoAppId=" + feiSuoAppId + ", feiSuoAppToken=" + feiSuoAppToken + ", huiChuanAppId=" + huiChuanAppId + ", mediatomAppId="
                    + mediatomAppId + ", enableLocationAttribution=" + enableLocationAttribution + ", forceNatureUser$value=" + forceNatureUser
                    + ", useTTCustomImei$value=" + useTTCustomImei + ", shuMengAppKey=" + shuMengAppKey + ", csjGameAppId=" + csjGameAppId
                    + ", csjGameMinimumAdId=" + csjGameMinimumAdId + ", tanxAppId=" + tanxAppId + ", tanxAppKey=" + tanxAppKey + ", useLocalAndroid="
                    + useLocalAndroid + ", canWriteLogFile$value=" + canWriteLogFile + ", maxAdCacheMinute$value=" + maxAdCacheMinute
                    + ", supportGroupPackages$value=" + supportGroupPackages + ", enableProductId$value=" + enableProductId
                    + ", listenUsageTimeActivityFullName=" + listenUsageTimeActivityFullName + ", enableAidRiskManagement$value=" + enableAidRiskManagement
                    + ", thirdPartyStatisticsClass=" + thirdPartyStatisticsClass + ", beforeLogoutHint=" + beforeLogoutHint + ", shumengInitListener=" + shumengInitListener
                    + ", privacyPolicyListener=" + privacyPolicyListener + ", mainActivityClass=" + mainActivityClass + ", customAttributionController="
                    + customAttributionController + ", companyName=" + companyName + ", privacyCategory=" + privacyCategory + ", privacySupportExit$value=" + privacySupportExit
                    + ", enablePerformanceMode=" + enablePerformanceMode + ", logConfig$value=" + Arrays.deepToString(logConfig)
                    + ", logLevel$value=" + logLevel + ", enableAdClickStatisticsInstall=" + enableAdClickStatisticsInstall + ", privacyMode$value=" + privacyMode
                    + ", privacyActivityChannel=" + privacyActivityChannels + ", privacyDialogStyle$value=" + privacyDialogStyle
                    + ", extraRewardParamCreator=" + extraRewardParamCreator + ", existsLoginModule$value=" + existsLoginModule + ", customAdapters$value="
                    + customAdapters + ", enableMTrack$value=" + enableMTrack + ", privacyPureMode$value=" + privacyPureMode
                    + ", customHeartbeatController=" + customHeartbeatController + ", bannerIntervalTime$value=" + bannerIntervalTime + ", maskKeywords="
                    + Arrays.deepToString(maskKeywords) + ", huaweiIapPublicKey=" + huaweiIapPublicKey + ", mAppKeys$value=" + mAppKeys + ")";
        }

        public YGSdkParamsBuilder setCsjGameMinimumAdId(String csjGameMinimumAdId) {
            this.csjGameMinimumAdId = csjGameMinimumAdId;
            return this;
        }

        public YGSdkParamsBuilder setPrivacyPolicyListener(PrivacyPolicyListener privacyPolicyListener) {
            this.privacyPolicyListener = privacyPolicyListener;
            return this;
        }

        public YGSdkParamsBuilder setCsjMediationAppId(String csjMediationAppId) {
            this.csjMediationAppId = csjMediationAppId;
            return this;
        }

        /**
         * The name differs from the field, but this stores privacyPureMode and raises
         * enablePrivacyPureModeSet, which build() checks.
         */
        public YGSdkParamsBuilder setEnablePrivacyPureMode(boolean privacyPureMode) {
            this.privacyPureMode = privacyPureMode;
            this.enablePrivacyPureModeSet = true;
            return this;
        }

        /**
         * Stores the list reference and raises customAdaptersSet, so build() uses this list, or
         * null, in place of a new empty one.
         */
        public YGSdkParamsBuilder setCustomAdapters(List<CustomAdapter> customAdapters) {
            this.customAdapters = customAdapters;
            this.customAdaptersSet = true;
            return this;
        }

        public YGSdkParamsBuilder setPrivacySupportExit(boolean privacySupportExit) {
            this.privacySupportExit = privacySupportExit;
            this.privacySupportExitSet = true;
            return this;
        }

        public YGSdkParamsBuilder setCustomAttributionController(CustomAttributionController customAttributionController) {
            this.customAttributionController = customAttributionController;
            return this;
        }

        public YGSdkParamsBuilder setShuMengAppKey(String shuMengAppKey) {
            this.shuMengAppKey = shuMengAppKey;
            return this;
        }

        public YGSdkParamsBuilder setCustomHeartbeatController(CustomHeartbeatController customHeartbeatController) {
            this.customHeartbeatController = customHeartbeatController;
            return this;
        }

        public YGSdkParamsBuilder setShumengInitListener(ShumengInitListener shumengInitListener) {
            this.shumengInitListener = shumengInitListener;
            return this;
        }

        public YGSdkParamsBuilder setEnableAdClickStatisticsInstall(boolean enableAdClickStatisticsInstall) {
            this.enableAdClickStatisticsInstall = enableAdClickStatisticsInstall;
            return this;
        }

        public YGSdkParamsBuilder setSigmobAppId(String sigmobAppId) {
            this.sigmobAppId = sigmobAppId;
            return this;
        }

        // ---- AdSdkInitializer 用的短名设置：有对应项的转给上面的 set 方法 ----

        public YGSdkParamsBuilder debug(boolean isDebug) {
            // Forwards to setIsDebug, so debug() and setIsDebug() set the same field.
            return setIsDebug(isDebug);
        }

        /**
         * Forwards to setAppVersionCode; it sets the version code, not the pversion code.
         */
        public YGSdkParamsBuilder versionCode(int appVersionCode) {
            return setAppVersionCode(appVersionCode);
        }

        public YGSdkParamsBuilder channel(String channel) {
            return setChannel(channel);
        }

        /**
         * Stores into prdid through setPrdid.
         */
        public YGSdkParamsBuilder productId(String prdid) {
            return setPrdid(prdid);
        }

        public YGSdkParamsBuilder wxAppId(String wxAppId) {
            return setWxAppId(wxAppId);
        }

        /** 缓存的屏蔽热词（LocalCacheStore.getCachedStringArray），同 MainApplication.initSdk 的 setMaskKeywords */
        public YGSdkParamsBuilder channels(String[] maskKeywords) {
            // Despite the name, this sets maskKeywords, not channel or activityChannel.
            return setMaskKeywords(maskKeywords);
        }

        /*
         * 以下各项 YGSdkParams 没有对应的设置，也没有读取的地方：值不保存，只为 AdSdkInitializer 的链式写法。
         * 各广告源的 app id/key/secret 由 getAppIdFor/getAppKeyFor/getAppSecretFor 从下发配置取。
         */

        public YGSdkParamsBuilder getAppIdFor(String appId) {
            // Shares its name with YGSdkParams.getAppIdFor but only returns this builder. It does
            // not return an id, and the builder is unchanged.
            return this;
        }

        public YGSdkParamsBuilder enableAds(boolean enable) {
            return this;
        }

        public YGSdkParamsBuilder enableKeepAlive(boolean enable) {
            return this;
        }

        public YGSdkParamsBuilder appKey(String appKey) {
            return this;
        }

        public YGSdkParamsBuilder appSecret(String appSecret) {
            return this;
        }

        public YGSdkParamsBuilder subChannel(String subChannel) {
            return this;
        }

        public YGSdkParamsBuilder userId(String userId) {
            return this;
        }

        public YGSdkParamsBuilder deviceId(String deviceId) {
            return this;
        }

        public YGSdkParamsBuilder timeoutSeconds(int seconds) {
            return this;
        }

        public YGSdkParamsBuilder adEventListener(AdEventListener listener) {
            return this;
        }

        public YGSdkParamsBuilder logEnabled(boolean enabled) {
            return this;
        }
    }

    /** 同 {@link #isDebug()} */
    public boolean isDebugMode() {
        // Delegates to isDebug(), so both return the value set through setIsDebug or debug().
        return isDebug();
    }

    /** Banner 轮播间隔（秒），同 {@link #getBannerIntervalTime()} */
    public int getBannerRefreshInterval() {
        // Delegates to getBannerIntervalTime, so calling it also writes the clamped interval back
        // into the field.
        return getBannerIntervalTime();
    }

    /** 瀑布流链是否逐个 post 异步启动，同 {@link #isAsyncLoadEnabled()} */
    public boolean isAsyncChainLoad() {
        // Two calls deep, this returns enablePerformanceMode.
        return isAsyncLoadEnabled();
    }

    /** 群包模式：广告配置请求发往 group 接口（同 {@link #isSupportGroupPackages()}） */
    public boolean isGroupMode() {
        // Reads the same field as isSupportGroupPackages and isSubPackage; the default from the
        // builder is false.
        return supportGroupPackages;
    }
}
