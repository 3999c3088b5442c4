/*
 * Holds the per-request settings of one Huichuan ad slot, built through the nested Builder, whose
 * private constructor fills the slot's fields from it. Most switches and numbers are read live
 * from the optional ServerConfig, keyed by the slot key. Each has a fixed fallback that serves
 * both when no config is attached and as the per-key default. The shake turn and threshold
 * parameters are resolved through a chain of sources: grouped outer params, a JSON list keyed by
 * ad source type, a request parameter, then a preset. Those two results are cached per slot under
 * synchronization; the twist and fall lookups skip the grouping and are recomputed on each call.
 */
package com.elravo.adn.huichuan.api;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.api.IRealTimeDataCallback;
import com.elravo.api.RequestInfo;
import com.elravo.logger.NHLogger;
import com.elravo.logger.util.RunLog;
import com.elravo.sdk.business.config.server.AdnConfig;
import com.elravo.sdk.business.config.server.ServerConfig;
import com.elravo.sdk.business.engine.AdContext;
import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.util.StringUtils2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Huichuan Ad Slot Configuration
 */
public class HuichuanAdSlot {

  private static final String TAG = "HCAdSlot";

  private ServerConfig serverConfig;

  private String slotKey;

  private String slotId;

  private String appName;

  private String packageName;

  private String extraParam;

  private int timeout;

  /**
   * Starts true, and the constructor overwrites it from the builder, which also defaults to true,
   * so a slot built without setFallEnabled keeps falling enabled.
   */
  private boolean fallEnabled = true;

  private boolean immediateLoad;

  private long loadStartTime;

  private long requestTime;

  private int sourceType;

  private long expireDuration;

  private boolean firstScreenEnabled;

  private int loadMode;

  private int renderMode;

  private boolean preloadEnabled;

  private boolean backupEnabled;

  private int sceneType;

  private RequestInfo mRequestInfo;

  private boolean requireMobileNetworkDownloadConfirm;

  private boolean reportEnabled;

  private boolean lockEnabled;

  private String attachedParam;

  public boolean shakeEnabled;

  public boolean isDrawNativeAd;

  public String twistControlDefault;

  @Nullable
  private String turnControlSource;

  public String fallControlDefault;

  public String twistControlSource;

  @Nullable
  public String fallControlSource;

  /**
   * Same default as the builder's twistEnabled, which the constructor copies over this value.
   */
  private boolean twistEnabled = true;

  private boolean guideEnabled;

  private String adTag;

  private String dialogText;

  private String thresholdSource;

  public String turnControlDefault;

  private AdRequest engine;

  private AdnConfig adnInfo;

  private Map<String, String> extraParams;

  /**
   * Copied from the builder's setVerticalTypeDisplayRate value; stays 0 when the builder never set
   * it.
   */
  private double mVerticalTypeDisplayRate = 0;

  /**
   * 是否使用新落地页
   */
  public static boolean isNewTargetUrlEnabled(HuichuanAdSlot huichuanAdSlot) {
    // Key sdk_use_hc_new_target_url falls back to 0, so only an explicit 1 turns it on, and a slot
    // with no server config answers false.
    if (huichuanAdSlot.getServerConfig() != null) {
      return huichuanAdSlot.getServerConfig().getIntForSlot(huichuanAdSlot.getSlotKey(), "sdk_use_hc_new_target_url", 0) == 1;
    }

    return false;
  }

  /**
   * Result of the first successful getTurnControlParams call. It stays null until a non-empty
   * source is found and is never cleared afterwards, so later calls reuse it whatever arguments
   * they pass.
   */
  @Nullable
  private Pair<String, Map<String, String>> turnControlCache;

  /**
   * Result of the first successful getThresholdParams call, kept with the same rules as the turn
   * cache.
   */
  @Nullable
  private Pair<String, Map<String, String>> thresholdControlCache;

  /**
   * 获取转动控制参数，结果会被缓存。
   * 依次取：分组命中的外部参数 -> 广告源配置 -> 请求参数 hc_shake_turn_control -> 默认值。
   */
  @Nullable
  public synchronized Pair<String, Map<String, String>> getTurnControlParams(int sourceType, int mediationId) {
    // A cache hit ignores sourceType and mediationId: the first successful caller's arguments
    // decide the value for the slot's lifetime.
    if (turnControlCache != null) {
      return turnControlCache;
    }
    Map<String, String> sensData = new HashMap<>(5);
    // fromValue ends up as sens_data_value: 1 when a grouped outer entry matched mediationId, 0
    // when any later fallback supplied the text.
    String fromValue = "1";
    // fGroup is a comma-separated list of ad source types for which grouped per-mediation values
    // apply, for example 1,3.
    String fGroup = AdContext.getInstance().getRealTimeOuterParam(IRealTimeDataCallback.OuterParamDef.NOAH_SPLASH_SENS_CONTROL.getKey(), "");
    // The engine's request parameter takes priority over the real-time outer value with the same
    // key. engine must have been set on the builder, since it is dereferenced here without a
    // check.
    String outerGeodeGroup = engine.getRequestParam(IRealTimeDataCallback.OuterParamDef.NOAH_SPLASH_TURN_CONTROL.getKey());
    // 2：来自请求参数，1：来自实时外部参数
    int dataFrom = 2;
    if (StringUtils2.isEmpty(outerGeodeGroup)) {
      outerGeodeGroup = AdContext.getInstance().getRealTimeOuterParam(IRealTimeDataCallback.OuterParamDef.NOAH_SPLASH_TURN_CONTROL.getKey(), "");
      dataFrom = 1;
    }
    String configTurnControlParams = null;
    // The grouped lookup needs all three of a group list, a grouped value string and a positive
    // mediationId; otherwise configTurnControlParams stays null and the ad source JSON is tried
    // next.
    if (!TextUtils.isEmpty(fGroup) && !TextUtils.isEmpty(outerGeodeGroup) && mediationId > 0) {
      List<String> groups = Arrays.asList(fGroup.split(","));
      if (groups.contains(String.valueOf(sourceType))) {
        //获取到对应分组
        String[] geodeGroupValue = outerGeodeGroup.split("\\|");
        // The grouped value has the form id:params|id:params, and the first entry whose id text
        // equals mediationId wins. Example: sourceType 3, fGroup 1,3, mediationId 12 and value
        // 7:a|12:b give b. Entries without exactly two parts, such as 12: (split drops the
        // trailing empty part) or 12:a:b, are skipped.
        for (String value : geodeGroupValue) {
          String[] tmp = value.split(":");
          if (tmp.length == 2) {
            if (tmp[0].equals(String.valueOf(mediationId))) {
              configTurnControlParams = tmp[1];
              break;
            }
          }
        }
      }
    }
    // Only a null result falls through to the JSON list keyed by ad source type, and from here on
    // fromValue is 0 even if a later step finds the text.
    if (configTurnControlParams == null) {
      configTurnControlParams = getShakeParamByAdSource(sourceType, getTurnControlSource());
      fromValue = "0";
    }
    RunLog.i("NoahSplashAdManager", "[sdk_hc] getShakeTurnControl:" + configTurnControlParams);
    String source;
    // On an empty JSON match, the request parameter hc_shake_turn_control is tried, and dataFrom
    // is forced to 2 only if it is non-empty. Otherwise the preset default is used, and dataFrom
    // keeps what the grouped-value step set: 1 when the outer value came from real-time data.
    if (TextUtils.isEmpty(configTurnControlParams)) {
      String geodeControlParams = engine.getRequestParam("hc_shake_turn_control");
      if (StringUtils2.isNotEmpty(geodeControlParams)) {
        dataFrom = 2;
        configTurnControlParams = geodeControlParams;
      }
      if (!TextUtils.isEmpty(configTurnControlParams)) {
        source = configTurnControlParams;
      } else {
        source = getTurnControlDefault();
      }
    } else {
      source = configTurnControlParams;
    }

    // Nothing is cached on a null return, so the next call repeats the whole lookup.
    if (TextUtils.isEmpty(source)) {
      return null;
    }
    // sens_data_from records 2 for a request-parameter origin and 1 for a real-time outer-param
    // origin, as decided above.
    sensData.put("sens_data_from", String.valueOf(dataFrom));
    sensData.put("sens_data_value", fromValue);
    turnControlCache = new Pair<>(source, sensData);
    return turnControlCache;
  }

  /**
   * 获取摇一摇阈值参数，结果会被缓存。
   * 依次取：分组命中的外部参数 -> 广告源配置 -> 请求参数 hc_rtb_shake_accelertion -> 默认值。
   */
  @Nullable
  public synchronized Pair<String, Map<String, String>> getThresholdParams(int sourceType, int mediationId) {
    if (thresholdControlCache != null) {
      return thresholdControlCache;
    }
    Map<String, String> sensData = new HashMap<>(5);
    String fromValue = "1";
    String fGroup = AdContext.getInstance().getRealTimeOuterParam(IRealTimeDataCallback.OuterParamDef.NOAH_SPLASH_SENS_CONTROL.getKey(), "");
    // Uses the shake key of the outer params instead of the turn key; the request value again wins
    // over the real-time one.
    String outerGeodeGroup = engine.getRequestParam(IRealTimeDataCallback.OuterParamDef.NOAH_SPLASH_SHACK_CONTROL.getKey());
    int dataFrom = 2;
    // An empty request value switches to the real-time shake value and marks dataFrom as 1.
    if (StringUtils2.isEmpty(outerGeodeGroup)) {
      outerGeodeGroup = AdContext.getInstance().getRealTimeOuterParam(IRealTimeDataCallback.OuterParamDef.NOAH_SPLASH_SHACK_CONTROL.getKey(), "");
      dataFrom = 1;
    }
    String configThresholdControlParams = null;
    if (!TextUtils.isEmpty(fGroup) && !TextUtils.isEmpty(outerGeodeGroup) && mediationId > 0) {
      List<String> groups = Arrays.asList(fGroup.split(","));
      if (groups.contains(String.valueOf(sourceType))) {
        //获取到对应分组
        String[] geodeGroupValue = outerGeodeGroup.split("\\|");
        for (String value : geodeGroupValue) {
          String[] tmp = value.split(":");
          if (tmp.length == 2) {
            if (tmp[0].equals(String.valueOf(mediationId))) {
              configThresholdControlParams = tmp[1];
              break;
            }
          }
        }
      }
    }
    if (configThresholdControlParams == null) {
      // Here the ad source JSON comes from thresholdSource, and fromValue becomes 0 as in the turn
      // lookup.
      configThresholdControlParams = getShakeParamByAdSource(sourceType, getThresholdSource());
      fromValue = "0";
    }
    RunLog.i("NoahSplashAdManager", "[sdk_hc] getShakeThresholdParams:" + configThresholdControlParams);
    String source;
    if (TextUtils.isEmpty(configThresholdControlParams)) {
      // The request fallback key for thresholds is hc_rtb_shake_accelertion.
      String geodeControlParams = engine.getRequestParam("hc_rtb_shake_accelertion");
      if (StringUtils2.isNotEmpty(geodeControlParams)) {
        dataFrom = 2;
        configThresholdControlParams = geodeControlParams;
      }
      if (!TextUtils.isEmpty(configThresholdControlParams)) {
        source = configThresholdControlParams;
      } else {
        // The last fallback is the dialog text given to the builder. With no dialog text and every
        // other source empty, the method returns null.
        source = getDialogText();
      }
    } else {
      source = configThresholdControlParams;
    }

    if (TextUtils.isEmpty(source)) {
      return null;
    }

    sensData.put("sens_data_from", String.valueOf(dataFrom));
    sensData.put("sens_data_value", fromValue);
    // The cache is written only after a non-empty source is found.
    thresholdControlCache = new Pair<>(source, sensData);

    return thresholdControlCache;
  }

  /**
   * @return 按广告源匹配到的扭动参数，匹配不到时返回 {@link #getTwistControlDefault()}
   */
  @Nullable
  public String getShakeTwistControlAdSource(int sourceType) {
    // The twist lookup uses only the ad source JSON and the preset, without grouping or caching.
    // An empty match returns twistControlDefault, which is null if the builder never set it.
    String configTwistControlAdSource = getShakeParamByAdSource(sourceType, getTwistControlSource());
    RunLog.i("NoahSplashAdManager", "[sdk_hc] getShakeTwistControlAdSource:" + configTwistControlAdSource);
    if (TextUtils.isEmpty(configTwistControlAdSource)) {
      return getTwistControlDefault();
    }
    return configTwistControlAdSource;
  }


  /**
   * @return 按广告源匹配到的下落参数，匹配不到时返回 {@link #getFallControlDefault()}
   */
  @Nullable
  public String getShakeFallControl(int sourceType) {
    // Same two-step lookup as the twist parameters, reading fallControlSource and falling back to
    // fallControlDefault.
    String configFallControl = getShakeParamByAdSource(sourceType, getFallControlSource());
    RunLog.i("NoahSplashAdManager", "[sdk_hc] getShakeFallControl:" + configFallControl);
    if (TextUtils.isEmpty(configFallControl)) {
      return getFallControlDefault();
    }
    return configFallControl;
  }


  public void setPreloadEnabled(boolean preloadEnabled) {
    this.preloadEnabled = preloadEnabled;
  }

  /**
   * Replacing the config changes every config-backed getter from its next call on; the turn and
   * threshold caches never read the config and stay as they are.
   */
  public void setServerConfig(ServerConfig serverConfig) {
    this.serverConfig = serverConfig;
  }

  /**
   * @param key config key
   */
  public int getIntParam(@NonNull String key) {
    // -1 covers both a missing server config and a key absent for this slot, since it is also
    // passed as the lookup fallback, so callers cannot tell the two apart.
    if (getServerConfig() == null) {
      return -1;
    }
    return getServerConfig().getIntForSlot(getSlotKey(), key, -1);
  }

  /**
   * @param key          config key
   * @param defaultValue default value
   */
  public int getIntParamOrDefault(@NonNull String key, int defaultValue) {
    // Same as getIntParam, but the caller's default serves both the no-config case and the
    // missing-key case.
    if (getServerConfig() == null) {
      return defaultValue;
    }
    return getServerConfig().getIntForSlot(getSlotKey(), key, defaultValue);
  }

  @Nullable
  private static String getShakeParamByAdSource(int sourceType, @Nullable String adSourceParam) {
    // Empty or null JSON text returns before any parsing or logging.
    if (TextUtils.isEmpty(adSourceParam)) {
      return null;
    }

    RunLog.i("NoahSplashAdManager", "[sdk_hc] currentAdSourceType:" + sourceType
            + " getAdSourceParam:" + adSourceParam);
    try {
      // The expected shape is a JSON array of objects, each with an ad_source_type int array and a
      // shake_params string. For example, [{"ad_source_type":[1,2],"shake_params":"x"}] yields x
      // for sourceType 2.
      JSONArray jsonArray = new JSONArray(adSourceParam);
      int length = jsonArray.length();
      if (length <= 0) {
        return null;
      }

      // Objects are scanned in order and the first whose list contains sourceType wins. If that
      // object lacks shake_params, optString gives the empty string, which callers treat as no
      // match.
      for (int index = 0; index < length; index++) {
        JSONObject object = jsonArray.optJSONObject(index);
        JSONArray jsonSourceList = object.optJSONArray("ad_source_type");
        if (jsonSourceList != null && jsonSourceList.length() > 0) {
          RunLog.i("NoahSplashAdManager", "[sdk_hc] getAdSourceParam ad_source_type:" + jsonSourceList);
          for (int sourceIndex = 0; sourceIndex < jsonSourceList.length(); sourceIndex++) {
            // Non-numeric entries read as -1 and so only match a sourceType of -1.
            int modelSourceType = jsonSourceList.optInt(sourceIndex, -1);
            if (sourceType == modelSourceType) {
              return object.optString("shake_params");
            }
          }
        }
      }
    } catch (Exception e) {
      // Any parse or access error, such as malformed JSON or a non-object array element, is
      // printed and reported through NHLogger, and the method returns null.
      RunLog.i("NoahSplashAdManager", "getAdSourceParam error");
      e.printStackTrace();
      NHLogger.sendException(e);
    }

    return null;
  }

  public String getTurnControlDefault() {
    return turnControlDefault;
  }

  @Nullable
  public String getTurnControlSource() {
    return turnControlSource;
  }

  public String getTwistControlDefault() {
    return twistControlDefault;
  }

  public String getTwistControlSource() {
    return twistControlSource;
  }

  public String getFallControlDefault() {
    return fallControlDefault;
  }

  @Nullable
  public String getFallControlSource() {
    return fallControlSource;
  }

  public boolean isGuideEnabled() {
    return guideEnabled;
  }

  public boolean isFallEnabled() {
    return fallEnabled;
  }

  public void setFallEnabled(boolean fallEnabled) {
    this.fallEnabled = fallEnabled;
  }

  @Nullable
  public ServerConfig getServerConfig() {
    return serverConfig;
  }

  public int getSceneType() {
    return sceneType;
  }

  public boolean isBackupEnabled() {
    return backupEnabled;
  }

  public boolean isFirstScreenEnabled() {
    return firstScreenEnabled;
  }

  public boolean isPreloadEnabled() {
    return preloadEnabled;
  }

  public long getRequestTime() {
    return requestTime;
  }

  /**
   * Comma-separated action codes; 2,5,7 is both the no-config answer and the per-key default.
   */
  public String getRewardActions() {
    if (getServerConfig() == null) {
      return "2,5,7";
    } else {
      return getServerConfig().getStringWithDefault(getSlotKey(), "noah_hc_rewardaction", "2,5,7");
    }
  }

  public boolean hasRewardAction11() {
    // Matches the exact token 11 after splitting on commas: 2,11 is true, but 111 or 2, 11 (with a
    // space) is false.
    return Arrays.asList(getRewardActions().split(",")).contains("11");
  }

  private int getRewardUiDefault() {
    // Feeds the default of isRewardFastBack: 0 when the reward UI type equals sdkStateC, else 1.
    // So when the fastback key is absent, fast back follows the UI type.
    if (getRewardUiType() == ServerConfig.Defaults.sdkStateC) {
      return 0;
    } else {
      return 1;
    }
  }

  public long getRewardLeadTime() {
    if (getServerConfig() == null) {
      return 5000;
    } else {
      // Read as a long; 5000 is used without config and as the key default.
      return getServerConfig().getLongValue(getSlotKey(), "noah_hc_rewardleadtime", 5000L);
    }
  }

  public long getLoadStartTime() {
    return loadStartTime;
  }

  public String getAppName() {
    return appName;
  }

  public boolean isTwistEnabled() {
    return twistEnabled;
  }

  @Nullable
  public AdRequest getEngine() {
    return engine;
  }

  @Nullable
  public String getAttachedParam() {
    return attachedParam;
  }

  @Nullable
  public Map<String, String> getExtraParams() {
    return extraParams;
  }

  public boolean isQuizUseApi() {
    if (getServerConfig() == null) {
      return true;
    } else {
      // The key default equals the compared state, so a missing key means true, matching the
      // no-config answer.
      return getServerConfig().getIntForSlot(getSlotKey(), "noah_hc_quiz_use_api", ServerConfig.Defaults.sdkStateB) == ServerConfig.Defaults.sdkStateB;
    }
  }

  public long getBackupUrlEffectTime() {
    if (getServerConfig() != null) {
      // These are the seconds used by isWithinBackupEffect: 5 when config exists but the key is
      // missing, 0 without config. A 0 makes isWithinBackupEffect false for any past timestamp.
      return getServerConfig().getIntForSlot(getSlotKey(), "noah_hc_backup_url_effect_time", 5);
    }
    return 0;
  }

  public boolean isUseBackupUrl() {
    if (getServerConfig() == null) {
      return true;
    } else {
      // No config gives true. With config, the key default is sdkStateA while true needs
      // sdkStateB, so a missing key yields true only if those two states are equal.
      return getServerConfig().getIntForSlot(getSlotKey(), "noah_hc_use_backup_url", ServerConfig.Defaults.sdkStateA) == ServerConfig.Defaults.sdkStateB;
    }
  }

  public boolean isEnablePackageName() {
    if (getServerConfig() == null) {
      return true;
    } else {
      // Like isQuizUseApi, a missing key or a missing config both mean true.
      return getServerConfig().getIntForSlot(getSlotKey(), "noah_hc_enable_package_name", ServerConfig.Defaults.sdkStateB) == ServerConfig.Defaults.sdkStateB;
    }
  }

  public long getRewardLeadDuration() {
    if (getServerConfig() == null) {
      return 10000;
    } else {
      return getServerConfig().getLongValue(getSlotKey(), "noah_hc_rewardleadduration", 10000L);
    }
  }

  public int getRewardCplHeight() {
    if (getServerConfig() == null) {
      return 40;
    } else {
      // Only an upper bound of 90 is applied: a configured 120 becomes 90, while small or negative
      // values pass through unchanged.
      return Math.min(getServerConfig().getIntForSlot(getSlotKey(), "noah_hc_rewardcplhight", 40), 90);
    }
  }

  /**
   * 奖励页注入的 JS，默认只保留表单节点
   */
  public String getRewardJs() {
    if (getServerConfig() == null) {
      // The same script literal appears as the key default below, so any edit must be made in both
      // places to keep the two paths equal.
      return "javascript:(function() { const appDom = document.getElementById('app');\n" + "const formDom = document.querySelector('[data-comp-name=\"表单\"]');\n" + "while (appDom.firstChild) {\n" + "  appDom.removeChild(appDom.firstChild);\n" + "}\n" + "appDom.appendChild(formDom); })()";
    } else {
      return getServerConfig().getStringWithDefault(getSlotKey(), "noah_hc_rewardjfjs", "javascript:(function() { const appDom = document.getElementById('app');\n" + "const formDom = document.querySelector('[data-comp-name=\"表单\"]');\n" + "while (appDom.firstChild) {\n" + "  appDom.removeChild(appDom.firstChild);\n" + "}\n" + "appDom.appendChild(formDom); })()");
    }
  }

  public boolean isRewardFastBack() {
    if (getServerConfig() == null) {
      return false;
    } else {
      // Enabled only when the stored or default value equals 1, with the default taken from
      // getRewardUiDefault.
      return getServerConfig().getIntForSlot(getSlotKey(), "noah_hc_reward_fastback", getRewardUiDefault()) == 1;
    }
  }

  public boolean isRewardVInduce() {
    if (getServerConfig() == null) {
      return false;
    } else {
      // A missing key counts as 1, so induce is on whenever config exists without the key; without
      // config it is off.
      return getServerConfig().getIntForSlot(getSlotKey(), "noah_hc_rewardV_induce", 1) == 1;
    }
  }

  public int getRewardUiType() {
    if (getServerConfig() == null) {
      return ServerConfig.Defaults.sdkStateB;
    } else {
      // The no-config answer and the key default are both sdkStateB, which getRewardUiDefault
      // compares against sdkStateC.
      return getServerConfig().getIntForSlot(getSlotKey(), "noah_hc_new_rewardui2", ServerConfig.Defaults.sdkStateB);
    }
  }

  // Getters
  public boolean isImmediateLoad() {
    return immediateLoad;
  }

  public String getPackageName() {
    return packageName;
  }

  public String getExtraParam() {
    return extraParam;
  }

  public int getSourceType() {
    return sourceType;
  }

  public long getExpireDuration() {
    return expireDuration;
  }

  public boolean isRequireMobileNetworkDownloadConfirm() {
    return requireMobileNetworkDownloadConfirm;
  }

  public boolean isReportEnabled() {
    return reportEnabled;
  }

  public boolean isLockEnabled() {
    return lockEnabled;
  }

  public String getDialogText() {
    return dialogText;
  }


  public String getThresholdSource() {
    return thresholdSource;
  }

  public boolean isSlideLpPreRender() {
    if (getServerConfig() == null) {
      return true;
    }
    // On unless the slot config sets the key to something other than 1; also on when there is no
    // config.
    return getServerConfig().getIntForSlot(getSlotKey(), "splash_slide_lp_pre_render", 1) == 1;
  }

  public String getSlideLpBlackHosts() {
    if (getServerConfig() == null) {
      return "";
    }
    // An empty string means no hosts are listed, both without config and when the key is absent.
    return getServerConfig().getStringWithDefault(getSlotKey(), "splash_slide_lp_pre_render_black_hosts", "");
  }

  /**
   * 滑动解锁距离
   */
  public int getScrollUnlockDistance() {
    if (getServerConfig() == null) {
      return 50;
    }
    // 50 serves without config and as the key default; no bounds are applied.
    return getServerConfig().getIntForSlot(getSlotKey(), "sdk_scroll_unlock_distance", 50);
  }

  public boolean isRedfEnabled() {
    if (getServerConfig() == null) {
      return false;
    }
    // Flags whose fallback is -1 (redf, reef, rbnf) are on only when the key is explicitly 1. rdsd
    // and cdzero fall back to 1 and are on unless set otherwise. Every one of them is off without
    // config.
    return getServerConfig().getIntForSlot(getSlotKey(), "hc_redf_enable", -1) == 1;
  }

  public boolean isRdsdEnabled() {
    if (getServerConfig() == null) {
      return false;
    }
    return getServerConfig().getIntForSlot(getSlotKey(), "hc_rdsd_enable", 1) == 1;
  }

  public boolean isReefEnabled() {
    if (getServerConfig() == null) {
      return false;
    }
    return getServerConfig().getIntForSlot(getSlotKey(), "hc_reef_enable", -1) == 1;
  }

  public boolean isRbnfEnabled() {
    if (getServerConfig() == null) {
      return false;
    }
    return getServerConfig().getIntForSlot(getSlotKey(), "hc_rbnf_enable", -1) == 1;
  }

  public boolean isCdZeroEnabled() {
    if (getServerConfig() == null) {
      return false;
    }
    return getServerConfig().getIntForSlot(getSlotKey(), "noah_hcsplash_cdzero", 1) == 1;
  }

  public String getAdTag() {
    return adTag;
  }

  @Nullable
  public AdnConfig getAdnInfo() {
    return adnInfo;
  }

  public RequestInfo getRequestInfo() {
    return mRequestInfo;
  }

  /** 微信开放平台 appId（用于小程序拉起），来自广告位配置 hc_wx_app_id；没有配置时为空。 */
  public String getWxAppId() {
    return getServerConfig() == null ? "" : getServerConfig().getStringWithDefault(getSlotKey(), "hc_wx_app_id", "");
  }

  public String getSlotId() {
    return slotId;
  }

  public String getSlotKey() {
    return slotKey;
  }

  public int getTimeout() {
    return timeout;
  }

  public double getVerticalTypeDisplayRate() {
    return mVerticalTypeDisplayRate;
  }

  public void setLoadStartTime(long loadStartTime) {
    this.loadStartTime = loadStartTime;
  }

  /**
   * 是否仍在备用地址的生效时间（秒）内
   *
   * @param time 起始时间戳（毫秒）
   */
  public boolean isWithinBackupEffect(long time) {
    // Compares the elapsed milliseconds since time with the effect seconds times 1000. Example:
    // with 5 seconds configured, a time 3000 ms ago gives 3000 < 5000, which is true. The product
    // is computed as a long because the getter returns long.
    return System.currentTimeMillis() - time < getBackupUrlEffectTime() * 1000;
  }

  /**
   * Copies builder state once: reassigning builder fields later does not affect the slot. The map,
   * engine, config and request info are shared by reference.
   */
  private HuichuanAdSlot(Builder builder) {
    serverConfig = Builder.getServerConfig(builder);
    slotKey = Builder.getSlotKey2(builder);
    slotId = Builder.getSlotId2(builder);
    appName = Builder.getAppName(builder);
    packageName = Builder.getPackageName(builder);
    extraParam = Builder.getExtraParam(builder);

    timeout = Builder.getTimeout2(builder);
    immediateLoad = Builder.isImmediateLoad(builder);
    loadStartTime = Builder.getLoadStartTime(builder);
    requestTime = Builder.getRequestTime(builder);
    sourceType = Builder.getSourceType(builder);
    expireDuration = Builder.getExpireDuration(builder);
    firstScreenEnabled = Builder.isFirstScreenEnabled(builder);
    loadMode = Builder.getLoadMode(builder);
    renderMode = Builder.getRenderMode(builder);
    backupEnabled = Builder.isBackupEnabled(builder);
    sceneType = Builder.getSceneType(builder);
    mRequestInfo = Builder.getRequestInfo2(builder);
    requireMobileNetworkDownloadConfirm = Builder.isRequireMobileNetworkDownloadConfirm(builder);
    preloadEnabled = Builder.isPreloadEnabled(builder);
    reportEnabled = Builder.isReportEnabled(builder);
    lockEnabled = Builder.isLockEnabled(builder);
    fallEnabled = Builder.isFallEnabled(builder);
    // Fields without a static accessor are read directly from the builder; both ways just copy the
    // current value.
    guideEnabled = builder.guideEnabled;
    shakeEnabled = builder.shakeEnabled;
    adTag = builder.adTag;
    twistEnabled = builder.twistEnabled;
    mVerticalTypeDisplayRate = builder.mVerticalTypeDisplayRate;
    dialogText = Builder.getDialogText(builder);
    turnControlDefault = builder.turnControlDefault;
    twistControlDefault = builder.twistControlDefault;
    fallControlDefault = builder.fallControlDefault;
    thresholdSource = Builder.getThresholdSource(builder);
    turnControlSource = builder.turnControlSource;
    twistControlSource = builder.twistControlSource;
    fallControlSource = builder.fallControlSource;
    engine = builder.engine;
    adnInfo = builder.adnInfo;
    attachedParam = Builder.getAttachedParam(builder);
    extraParams = Builder.getExtraParams(builder);
  }

  /**
   * Builder class for constructing HuichuanAdSlot instances
   */
  public static final class Builder {

    /**
     * The timeout of 25000 applies when setTimeout is never called.
     */
    private int timeout = 25000;
    private boolean immediateLoad;
    private boolean firstScreenEnabled;
    private boolean preloadEnabled;
    private boolean backupEnabled;
    private boolean requireMobileNetworkDownloadConfirm;
    private boolean reportEnabled;
    private boolean lockEnabled;
    /**
     * Fall and twist start enabled, matching the slot's own field defaults.
     */
    private boolean fallEnabled = true;
    public boolean twistEnabled = true;
    public boolean guideEnabled;

    private String slotKey;
    private String slotId;
    private String appName;
    private String packageName;
    private String extraParam;
    private String dialogText;
    @Nullable private String thresholdSource;
    @Nullable public String turnControlSource;
    @Nullable public String fallControlSource;
    private String attachedParam;

    private long loadStartTime;
    private long requestTime;
    private long expireDuration;

    private int sourceType;
    private int loadMode;
    private int renderMode;
    private int sceneType;

    private ServerConfig serverConfig;
    private RequestInfo requestInfo;

    public String turnControlDefault;

    public String twistControlDefault;

    public String twistControlSource;

    public String fallControlDefault;

    public String adTag;

    public double mVerticalTypeDisplayRate = 0;

    public AdRequest engine;

    public AdnConfig adnInfo;

    private Map<String, String> extraParams;

    public Builder setTimeout(int timeout) {
      this.timeout = timeout;
      return this;
    }

    public Builder setImmediateLoad(boolean immediateLoad) {
      this.immediateLoad = immediateLoad;
      return this;
    }

    public Builder setFirstScreenEnabled(boolean firstScreenEnabled) {
      this.firstScreenEnabled = firstScreenEnabled;
      return this;
    }

    public Builder setPreloadEnabled(boolean preloadEnabled) {
      this.preloadEnabled = preloadEnabled;
      return this;
    }

    public Builder setBackupEnabled(boolean backupEnabled) {
      this.backupEnabled = backupEnabled;
      return this;
    }

    public Builder setRequireMobileNetworkDownloadConfirm(boolean requireMobileNetworkDownloadConfirm) {
      this.requireMobileNetworkDownloadConfirm = requireMobileNetworkDownloadConfirm;
      return this;
    }

    public Builder setReportEnabled(boolean reportEnabled) {
      this.reportEnabled = reportEnabled;
      return this;
    }

    public Builder setLockEnabled(boolean lockEnabled) {
      this.lockEnabled = lockEnabled;
      return this;
    }

    public Builder setFallEnabled(boolean fallEnabled) {
      this.fallEnabled = fallEnabled;
      return this;
    }

    public Builder setTwistEnabled(boolean twistEnabled) {
      this.twistEnabled = twistEnabled;
      return this;
    }

    public Builder setGuideEnabled(boolean guideEnabled) {
      this.guideEnabled = guideEnabled;
      return this;
    }

    public Builder setAppName(String appName) {
      this.appName = appName;
      return this;
    }

    public Builder setPackageName(String packageName) {
      this.packageName = packageName;
      return this;
    }

    public Builder setExtraParam(String extraParam) {
      this.extraParam = extraParam;
      return this;
    }

    public Builder setSlotKey(String slotKey) {
      this.slotKey = slotKey;
      return this;
    }

    public Builder setSlotId(String slotId) {
      this.slotId = slotId;
      return this;
    }

    public Builder setTurnControlDefault(String turnControlDefault) {
      this.turnControlDefault = turnControlDefault;
      return this;
    }

    public Builder setTurnControlSource(@Nullable String turnControlSource) {
      this.turnControlSource = turnControlSource;
      return this;
    }

    public Builder setTwistControlDefault(String twistControlDefault) {
      this.twistControlDefault = twistControlDefault;
      return this;
    }

    public Builder setTwistControlSource(@Nullable String twistControlSource) {
      this.twistControlSource = twistControlSource;
      return this;
    }

    public Builder setFallControlDefault(String fallControlDefault) {
      this.fallControlDefault = fallControlDefault;
      return this;
    }

    public Builder setFallControlSource(@Nullable String fallControlSource) {
      this.fallControlSource = fallControlSource;
      return this;
    }

    public Builder setAdTag(@Nullable String adTag) {
      this.adTag = adTag;
      return this;
    }

    public Builder setDialogText(String dialogText) {
      this.dialogText = dialogText;
      return this;
    }

    public Builder setThresholdSource(@Nullable String thresholdSource) {
      this.thresholdSource = thresholdSource;
      return this;
    }

    public Builder setAttachedParam(@Nullable String attachedParam) {
      this.attachedParam = attachedParam;
      return this;
    }

    /**
     * Each call produces a new slot with empty turn and threshold caches, even when built from the
     * same builder.
     */
    public HuichuanAdSlot build() {
      return new HuichuanAdSlot(this);
    }

    /**
     * Static accessors let the slot constructor read builder fields. They return the current
     * values without any check.
     */
    public static ServerConfig getServerConfig(Builder builder) {
      return builder.serverConfig;
    }

    public static String getSlotKey2(Builder builder) {
      return builder.slotKey;
    }

    public static String getSlotId2(Builder builder) {
      return builder.slotId;
    }

    public static String getAppName(Builder builder) {
      return builder.appName;
    }

    public static String getPackageName(Builder builder) {
      return builder.packageName;
    }

    public static String getExtraParam(Builder builder) {
      return builder.extraParam;
    }

    public static int getTimeout2(Builder builder) {
      return builder.timeout;
    }

    public static boolean isImmediateLoad(Builder builder) {
      return builder.immediateLoad;
    }

    public static long getLoadStartTime(Builder builder) {
      return builder.loadStartTime;
    }

    public static long getRequestTime(Builder builder) {
      return builder.requestTime;
    }

    public static int getSourceType(Builder builder) {
      return builder.sourceType;
    }

    public static long getExpireDuration(Builder builder) {
      return builder.expireDuration;
    }

    public static boolean isFirstScreenEnabled(Builder builder) {
      return builder.firstScreenEnabled;
    }

    public static int getLoadMode(Builder builder) {
      return builder.loadMode;
    }

    public static int getRenderMode(Builder builder) {
      return builder.renderMode;
    }

    public static boolean isBackupEnabled(Builder builder) {
      return builder.backupEnabled;
    }

    public static int getSceneType(Builder builder) {
      return builder.sceneType;
    }

    public static RequestInfo getRequestInfo2(Builder builder) {
      return builder.requestInfo;
    }

    public static boolean isRequireMobileNetworkDownloadConfirm(Builder builder) {
      return builder.requireMobileNetworkDownloadConfirm;
    }

    public static boolean isPreloadEnabled(Builder builder) {
      return builder.preloadEnabled;
    }

    public static boolean isReportEnabled(Builder builder) {
      return builder.reportEnabled;
    }

    public static boolean isLockEnabled(Builder builder) {
      return builder.lockEnabled;
    }

    public static boolean isFallEnabled(Builder builder) {
      return builder.fallEnabled;
    }

    public static String getDialogText(Builder builder) {
      return builder.dialogText;
    }

    public static String getThresholdSource(Builder builder) {
      return builder.thresholdSource;
    }

    public static Map getExtraParams(Builder builder) {
      return builder.extraParams;
    }

    public static String getAttachedParam(Builder builder) {
      return builder.attachedParam;
    }

    public Builder setSourceType(int sourceType) {
      this.sourceType = sourceType;
      return this;
    }

    public Builder setLoadMode(int loadMode) {
      this.loadMode = loadMode;
      return this;
    }

    public Builder setRenderMode(int renderMode) {
      this.renderMode = renderMode;
      return this;
    }

    public Builder setSceneType(int sceneType) {
      this.sceneType = sceneType;
      return this;
    }

    public Builder setRequestInfo(RequestInfo requestInfo) {
      this.requestInfo = requestInfo;
      return this;
    }

    public Builder setServerConfig(ServerConfig serverConfig) {
      this.serverConfig = serverConfig;
      return this;
    }

    public Builder setLoadStartTime(long loadStartTime) {
      this.loadStartTime = loadStartTime;
      return this;
    }

    public Builder setRequestTime(long requestTime) {
      this.requestTime = requestTime;
      return this;
    }

    public Builder setExpireDuration(long expireDuration) {
      this.expireDuration = expireDuration;
      return this;
    }

    /**
     * The rate is passed through without any range check.
     */
    public Builder setVerticalTypeDisplayRate(double rate) {
      this.mVerticalTypeDisplayRate = rate;
      return this;
    }

    /**
     * engine must be supplied before build whenever getTurnControlParams or getThresholdParams
     * will be called, since both read request parameters from it.
     */
    public Builder setEngine(@NonNull AdRequest engine) {
      this.engine = engine;
      return this;
    }

    public Builder setAdnInfo(@NonNull AdnConfig adnInfo) {
      this.adnInfo = adnInfo;
      return this;
    }

    /**
     * The map is stored by reference and exposed as-is through the slot's getExtraParams.
     */
    public Builder setExtraParams(@Nullable Map<String, String> extraParams) {
      this.extraParams = extraParams;
      return this;
    }

    // 开屏 / 请求样式参数（SplashUtil 设置）
    private boolean shakeEnabled;
    private int splashType;
    private boolean isSplash;
    private boolean shakeClickable;
    private boolean scrollUnlockable;
    private int downloadStyle;
    private boolean encryptRequest;
    private boolean forbidRotation;
    private String adKey;
    @Nullable private String adnAdList;
    private int width;
    private boolean needSaveResponseData;
    private boolean needReadResponseDataFromLocal;
    private boolean enableLongClick;

    /**
     * Copied into the slot's public shakeEnabled field by the constructor.
     */
    public Builder setShakeEnabled(boolean shakeEnabled) {
      this.shakeEnabled = shakeEnabled;
      return this;
    }

    public Builder setSplashType(int splashType) {
      this.splashType = splashType;
      return this;
    }

    public Builder setIsSplash(boolean isSplash) {
      this.isSplash = isSplash;
      return this;
    }

    public Builder setShakeClickable(boolean shakeClickable) {
      this.shakeClickable = shakeClickable;
      return this;
    }

    public Builder setScrollUnlockable(boolean scrollUnlockable) {
      this.scrollUnlockable = scrollUnlockable;
      return this;
    }

    public Builder setDownloadStyle(int downloadStyle) {
      this.downloadStyle = downloadStyle;
      return this;
    }

    public Builder setEncryptRequest(boolean encryptRequest) {
      this.encryptRequest = encryptRequest;
      return this;
    }

    public Builder setForbidRotation(boolean forbidRotation) {
      this.forbidRotation = forbidRotation;
      return this;
    }

    public Builder setAdKey(String adKey) {
      this.adKey = adKey;
      return this;
    }

    public Builder setAdnAdList(@Nullable String adnAdList) {
      this.adnAdList = adnAdList;
      return this;
    }

    public Builder setWidth(int width) {
      this.width = width;
      return this;
    }

    public Builder setNeedSaveResponseData(boolean needSaveResponseData) {
      this.needSaveResponseData = needSaveResponseData;
      return this;
    }

    public Builder setNeedReadResponseDataFromLocal(boolean needReadResponseDataFromLocal) {
      this.needReadResponseDataFromLocal = needReadResponseDataFromLocal;
      return this;
    }

    public Builder setEnableLongClick(boolean enableLongClick) {
      this.enableLongClick = enableLongClick;
      return this;
    }
  }
}
