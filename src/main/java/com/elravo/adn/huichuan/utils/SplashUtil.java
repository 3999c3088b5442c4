/*
 * Builds HuichuanAdSlot request configurations from an AdRequest and its AdnConfig. The splash
 * builder gathers shake, turn, twist and fall settings from slot server config, lets app-supplied
 * request parameters take precedence, and adds flags read through the private helpers. Two lighter
 * builders serve other requests with a placement id, a timeout and, in one case, a width. Each
 * builder calls FeedbackBidInfoManager.takeBidInfoObj once and passes the resulting ad list and
 * stat map to the slot.
 */
package com.elravo.adn.huichuan.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.adn.huichuan.api.HuichuanAdSlot;
import com.elravo.api.RequestInfo;
import com.alibaba.fastjson.JSONObject;
import com.elravo.sdk.business.bidding.FeedbackBidInfoManager;
import com.elravo.sdk.business.config.server.AdnConfig;
import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.util.AdKeyUtil;
import com.elravo.sdk.util.AdLog;
import com.elravo.sdk.util.StringUtils;

import java.util.Map;

public class SplashUtil {
    private static final String TAG = "HCSplashUtil";

    @Nullable
    private static String getValidShakeConfig(Map<String, String> appParams, String key) {
        String config = appParams.get(key);
        if (StringUtils.isNotEmpty(config) && config.split(",").length == 4) {
            return config;
        }
        return null;
    }

    /**
     * 封装HuichuanAdSlot
     **/
    @NonNull
    public static HuichuanAdSlot createSplashAdnConfig(@NonNull AdRequest adRequest,
                                                       @NonNull AdnConfig adnConfig) {

        String fbBidInfoString = null;
        Map<String, String> statInfo = null;

        AdLog.log(TAG, "", "", "", "splash_type hc 打包配置的开屏默认值:" + 2);

        boolean encryptRequest = adRequest.getAdContext().getSdkConfig().getEncryptRequest();

        String shakeFieldKey;
        // The adn id selects which shake setting applies: 1 uses the rtb key; 13, 14 and 15 use
        // the brand key. Any other id leaves the key null, so no shake value is read and
        // shakeAccelertion stays null.
        if (adnConfig.getAdnId() == 1) {
            shakeFieldKey = "hc_rtb_shake_accelertion";
        } else if (adnConfig.getAdnId() == 14 || adnConfig.getAdnId() == 15 || adnConfig.getAdnId() == 13) {
            shakeFieldKey = "hc_brand_shake_accelertion";
        } else {
            shakeFieldKey = null;
        }

        String shakeAccelertion = null;
        if (StringUtils.isNotEmpty(shakeFieldKey)) {
            // The server slot value, defaulting to empty, is the fallback; only a valid four-part
            // app value replaces it.
            shakeAccelertion = adRequest.getAdContext().getConfig().getSlotString(adRequest.getSlotKey(), shakeFieldKey, "");
            if (adRequest.getRequestInfo().appParams != null) {
                // 优先取 App 设置的参数
                String shakeConfig = getValidShakeConfig(adRequest.getRequestInfo().appParams, shakeFieldKey);
                if (shakeConfig != null) {
                    shakeAccelertion = shakeConfig;
                }
            }
        }
        // Server values for the three gesture controls, each defaulting to "1;35;1" when the slot
        // has no value.
        String turnConfig = adRequest.getAdContext().getConfig().getSlotString(adRequest.getSlotKey(), "hc_shake_turn_control", "1;35;1");
        String twistConfig = adRequest.getAdContext().getConfig().getSlotString(adRequest.getSlotKey(), "hc_shake_twist_control", "1;35;1");
        String fallConfig = adRequest.getAdContext().getConfig().getSlotString(adRequest.getSlotKey(), "hc_shake_fall_control", "1;35;1");

        String shakeReportAdSource = null;
        String turnReportAdSource = null;
        String twistReportAdSource = null;
        String fallReportAdSource = null;

        if (adRequest.getRequestInfo().appParams != null) {
            // 优先取 App 设置的参数
            turnConfig = adRequest.getRequestInfo().appParams.get("hc_shake_turn_control");
            twistConfig = adRequest.getRequestInfo().appParams.get("hc_shake_twist_control");
            fallConfig = adRequest.getRequestInfo().appParams.get("hc_shake_fall_control");

            // Ad-source values are read only for adn id 1; for other ids all four stay null and
            // reach the builder as null.
            if (adnConfig.getAdnId() == 1) {
                shakeReportAdSource = adRequest.getRequestInfo().appParams.get("hc_shake_ad_source");
                turnReportAdSource = adRequest.getRequestInfo().appParams.get("hc_turn_ad_source");
                twistReportAdSource = adRequest.getRequestInfo().appParams.get("hc_twist_ad_source");
                fallReportAdSource = adRequest.getRequestInfo().appParams.get("hc_fall_ad_source");
            }
        }

        AdLog.log(TAG, "", "", "", "摇一摇控制:" + shakeAccelertion);
        AdLog.log(TAG, "", "", "", "摇一摇控制 AdSource:" + shakeReportAdSource);
        AdLog.log(TAG, "", "", "", "转一转控制:" + turnConfig);
        AdLog.log(TAG, "", "", "", "转一转控制 AdSource:" + turnReportAdSource);
        AdLog.log(TAG, "", "", "", "扭一扭控制:" + twistConfig);
        AdLog.log(TAG, "", "", "", "扭一扭控制 AdSource:" + twistReportAdSource);
        AdLog.log(TAG, "", "", "", "倒一倒控制:" + fallConfig);
        AdLog.log(TAG, "", "", "", "倒一倒控制 AdSource:" + fallReportAdSource);

        // When no bid info is returned, both the ad list and the stat info stay null.
        JSONObject fbBidInfoObj = FeedbackBidInfoManager.getInstance().takeBidInfoObj(adRequest);

        if (fbBidInfoObj != null) {
            fbBidInfoString = fbBidInfoObj.getString("adn_ad_list");
            try {
                // A stat_info that cannot be converted to a Map is printed and skipped, leaving
                // statInfo null rather than failing the build.
                statInfo = fbBidInfoObj.getObject("stat_info", Map.class);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // Shake is enabled only when the slot control is on and the request's
        // enableJumpOutBySensor is set. Rotation is forbidden when the request forbids it or
        // sensor jump-out is off, so turning sensors off both disables shake and forbids rotation.
        // The shake acceleration string is passed in as the dialog text.
        HuichuanAdSlot mobulaAdSlot = new HuichuanAdSlot.Builder()
                .setSlotId(adnConfig.getPlacementId())
                .setSlotKey(adnConfig.getSlotKey())
                .setServerConfig(adRequest.getAdContext().getConfig())
                .setSplashType(0)
                .setIsSplash(true)
                .setShakeClickable(isShakeClickable(adRequest, adnConfig))
                .setScrollUnlockable(isScrollUnlockAble(adRequest))
                .setDownloadStyle(getSplashDownloadStyle(adRequest, adnConfig))
                .setRequestInfo(adRequest.getRequestInfo())
                .setRequireMobileNetworkDownloadConfirm(adRequest.getRequestInfo().requireMobileNetworkDownloadConfirm)
                .setEncryptRequest(encryptRequest)
                .setShakeEnabled(isSplashShakeEnabled(adRequest) && adRequest.getRequestInfo().enableJumpOutBySensor)
                .setForbidRotation(adRequest.getRequestInfo().forbidSplashRotationStyle || (!adRequest.getRequestInfo().enableJumpOutBySensor))
                .setTurnControlDefault(turnConfig)
                .setTwistControlDefault(twistConfig)
                .setFallControlDefault(fallConfig)
                .setThresholdSource(shakeReportAdSource)
                .setTurnControlSource(turnReportAdSource)
                .setTwistControlSource(twistReportAdSource)
                .setFallControlSource(fallReportAdSource)
                .setAdKey(AdKeyUtil.getAdKey(adRequest.getAdContext()))
                .setDialogText(shakeAccelertion)
                .setEngine(adRequest)
                .setAdnInfo(adnConfig)
                .setAdnAdList(fbBidInfoString)
                .setExtraParams(statInfo)
                .build();

        return mobulaAdSlot;
    }

    /**
     * Read per slot and adn and defaulting to 1, so shake clicks stay enabled unless the server
     * sets another value.
     */
    private static boolean isShakeClickable(@NonNull AdRequest adRequest, @NonNull AdnConfig adnConfig) {
        boolean shake_clickable = adRequest.getAdContext().getConfig().getSlotAdnInt(adRequest.getSlotKey(), adnConfig.getAdnId(), "sdk_shake_clickable", 1) == 1;
        return shake_clickable;
    }

    /**
     * 从位控获取，是否展示
     */
    private static boolean isSplashShakeEnabled(@NonNull AdRequest adRequest) {
        // The slot control defaults to on; the request's forbidSplashShakeStyle turns it off
        // regardless of the server value.
        boolean splash_shake_control = adRequest.getAdContext().getConfig().getSlotInt(adRequest.getSlotKey(), "splash_shake_control", 1) == 1;
        if (adRequest.getRequestInfo().forbidSplashShakeStyle) {
            splash_shake_control = false;
        }
        return splash_shake_control;
    }

    /**
     * 从位控获取，是否可以右滑解锁
     */
    private static boolean isScrollUnlockAble(@NonNull AdRequest adRequest) {
        // A global setting that is off unless it equals 1.
        boolean rightUnlockControl = adRequest.getAdContext().getConfig().getGlobalInt("sdk_scroll_unlock_able", 0) == 1;
        return rightUnlockControl;
    }

    /**
     * 从位控获取 位控的下载样式
     */
    private static int getSplashDownloadStyle(@NonNull AdRequest adRequest, @NonNull AdnConfig adnConfig) {
        // Per slot and adn, defaulting to 0; all three builders use it, not only the splash one.
        int mSlotDownloadStyle = adRequest.getAdContext().getConfig().getSlotAdnInt(adRequest.getSlotKey(), adnConfig.getAdnId(), "hcsdk_splash_download_style", 0);
        return mSlotDownloadStyle;
    }


    /**
     * 封装HuichuanAdSlot
     **/
    @NonNull
    public static HuichuanAdSlot createRequestConfig(@NonNull AdRequest adRequest, @NonNull AdnConfig adnConfig, @NonNull String placementId, @Nullable RequestInfo request, int width, long timeoutMillis) {

        boolean encryptRequest = adRequest.getAdContext().getSdkConfig().getEncryptRequest();

        JSONObject fbBidInfoObj = FeedbackBidInfoManager.getInstance().takeBidInfoObj(adRequest);

        String fbBidInfoString = null;
        Map<String, String> statInfo = null;
        if (fbBidInfoObj != null) {
            fbBidInfoString = fbBidInfoObj.getString("adn_ad_list");
            try {
                statInfo = fbBidInfoObj.getObject("stat_info", Map.class);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // The slot's request info is the caller's request argument, which may be null. The
        // mobile-confirm, save, read, long-click and display-rate flags still come from
        // adRequest's own request info. The long timeout is narrowed by an int cast; values up to
        // Integer.MAX_VALUE milliseconds pass unchanged.
        HuichuanAdSlot mobulaAdSlot = new HuichuanAdSlot.Builder()
                .setSlotId(placementId)
                .setSlotKey(adnConfig.getSlotKey())
                .setServerConfig(adRequest.getAdContext().getConfig())
                .setWidth(width)
                .setEncryptRequest(encryptRequest)
                .setTimeout((int) timeoutMillis)
                .setDownloadStyle(getSplashDownloadStyle(adRequest, adnConfig))
                .setRequestInfo(request)
                .setRequireMobileNetworkDownloadConfirm(adRequest.getRequestInfo().requireMobileNetworkDownloadConfirm)
                .setNeedSaveResponseData(adRequest.getRequestInfo().huiChuanNeedSaveResponseData)
                .setNeedReadResponseDataFromLocal(adRequest.getRequestInfo().huiChuanNeedReadResponseDataFromLocal)
                .setAdKey(AdKeyUtil.getAdKey(adRequest.getAdContext()))
                .setEnableLongClick(adRequest.getRequestInfo().enableHcLongClick)
                .setVerticalTypeDisplayRate(adRequest.getRequestInfo().verticalTypeDisplayRate)
                .setEngine(adRequest)
                .setAdnInfo(adnConfig)
                .setAdnAdList(fbBidInfoString)
                .setExtraParams(statInfo)
                .build();

        // Assigned directly on the built slot, after build(), from the request's draw-native flag.
        mobulaAdSlot.isDrawNativeAd = adRequest.getRequestInfo().isDrawNativeAd;

        return mobulaAdSlot;
    }

    /**
     * 封装HuichuanAdSlot
     **/
    @NonNull
    public static HuichuanAdSlot createRequestConfigWithTime(@NonNull AdRequest adRequest, @NonNull AdnConfig adnConfig, @NonNull String placementId, long timeoutMillis, @Nullable RequestInfo request) {
        boolean encryptRequest = adRequest.getAdContext().getSdkConfig().getEncryptRequest();

        JSONObject fbBidInfoObj = FeedbackBidInfoManager.getInstance().takeBidInfoObj(adRequest);

        String fbBidInfoString = null;
        Map<String, String> statInfo = null;
        if (fbBidInfoObj != null) {
            fbBidInfoString = fbBidInfoObj.getString("adn_ad_list");
            try {
                statInfo = fbBidInfoObj.getObject("stat_info", Map.class);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // Same as createRequestConfig, but without width and without the save, read, long-click,
        // display-rate and draw-native settings.
        HuichuanAdSlot mobulaAdSlot = new HuichuanAdSlot.Builder()
                .setSlotId(placementId)
                .setSlotKey(adnConfig.getSlotKey())
                .setServerConfig(adRequest.getAdContext().getConfig())
                .setTimeout((int) timeoutMillis)
                .setEncryptRequest(encryptRequest)
                .setDownloadStyle(getSplashDownloadStyle(adRequest, adnConfig))
                .setRequestInfo(request)
                .setRequireMobileNetworkDownloadConfirm(adRequest.getRequestInfo().requireMobileNetworkDownloadConfirm)
                .setAdKey(AdKeyUtil.getAdKey(adRequest.getAdContext()))
                .setEngine(adRequest)
                .setAdnInfo(adnConfig)
                .setAdnAdList(fbBidInfoString)
                .setExtraParams(statInfo)
                .build();
        return mobulaAdSlot;
    }

}
