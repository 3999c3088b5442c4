/*
 * Initializes the FeiSuo fission SDK from YGSdkParams. init takes the app id and token and gives
 * up through initFailed when either stays empty. Otherwise it builds one FissionConfig that joins
 * three helpers made here: a runtime that answers device queries, a sensitivity controller and a
 * WeChat mini-program listener. FissionSdk.init then reports the result through initSucceed or
 * initFailed. getSourceType returns "FeiSuo", the same key init uses to look up a fallback app id.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zm.fissionsdk.api.FissionConfig;
import com.zm.fissionsdk.api.FissionSdk;
import com.zm.fissionsdk.api.FissionSensitivityController;
import com.zm.fissionsdk.api.interfaces.IFissionRuntime;
import com.zm.fissionsdk.api.interfaces.IFissionWxMiniProgramListener;

import java.util.List;

/**
 * FeiSuo sdk 接入
 */
public class FeiSuoAdapter extends AdConfig {

    /**
     * Device details handed to the FeiSuo SDK. Most getters read through AdSdk.getApplication(), but
     * getUid uses the context passed in here.
     */
    private IFissionRuntime createRuntime(Context context) {
        return new IFissionRuntime() {
            @Override
            public int getCarrier() {
                // Fixed value, whatever the device's real carrier is.
                return 1;
            }

            @Override
            public int getDeviceType() {
                // Fixed value for every device.
                return 1;
            }

            @Override
            public int getNetworkType() {
                final String net = NetworkTypeUtils.getNetworkType(AdSdk.getApplication());
                // Only a name equal to "WIFI" (case ignored) maps to 2; any other name, including
                // null, maps to 3.
                return "WIFI".equalsIgnoreCase(net) ? 2 : 3;
            }

            @Override
            public String getAndroidId() {
                return NetworkUtils2.getAndroidId(AdSdk.getApplication());
            }

            @Override
            public String getOAid() {
                // Gives an empty string when no param builder is set instead of failing on null.
                return AdSdk.getParamBuilder() != null ? AdSdk.getParamBuilder().getOaid() : "";
            }

            @Override
            public double getLatitude() {
                // Index 1 of the location array is read as latitude and index 0 as longitude; with
                // no location, both getters return 0.
                double[] locations = DeviceInfoUtil.getLocation(AdSdk.getApplication());
                if (locations != null) {
                    return locations[1];
                }
                return 0;
            }

            @Override
            public double getLongitude() {
                double[] locations = DeviceInfoUtil.getLocation(AdSdk.getApplication());
                if (locations != null) {
                    return locations[0];
                }
                return 0;
            }

            @Override
            public String getImei() {
                return NetworkUtils2.getImei(AdSdk.getApplication());
            }

            @Override
            public String getMac() {
                return NetworkUtils2.getMac(AdSdk.getApplication());
            }

            @Override
            public String getUid() {
                // Joins the product id and the Android id of the context passed to createRuntime
                // with a colon, e.g. prdId "p1" and id "a9" give "p1:a9".
                return AdSdk.getPrdId() + ":" + NetworkUtils2.getAndroidId(context);
            }


        };
    }

    private FissionSensitivityController createSensitivityController() {
        // Every flag is set to false, covering Android id, OAID, location, phone state, network
        // state and the installed app list.
        return new FissionSensitivityController.Builder()
            .setCanGetAndroidId(false)
            .setCanGetOaid(false)
            .setCanGetLocation(false)
            .setCanReadPhoneState(false)
            .setCanGetNetworkState(false)
            .setCanGetAppList(false)
            .build();
    }

    private IFissionWxMiniProgramListener createWxMiniProgramListener() {
        return new IFissionWxMiniProgramListener() {
            // Open-business-view requests from the SDK are ignored.
            @Override
            public void onLaunchWxOpenBusinessView(String s, String s1) {

            }

            @Override
            public void onLaunchWechatMinProgram(String originId, String apPath, String sessionId) {
                // A new WeChat API handle is created on each launch, with AdSdk.getAppName()
                // passed as the WeChat app id.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(AdSdk.getApplication(), AdSdk.getAppName());
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                //拉起的小程序的usrName
                req.userName = originId;
                // The path and origin id are passed on exactly as the SDK supplied them.
                req.path = apPath;
                req.miniprogramType = 0;
                iwxapi.sendReq(req);
            }
        };
    }


    @Override
    public void init(Context applicationContext, YGSdkParams config) {
        String appId = config.getFeiSuoAppId();
        String appToken = config.getFeiSuoAppToken();
        // The token is logged only as "***" or as empty, never in plain text.
        Logger4.info(null, "FeiSuo sdk 初始化，appId=" + appId + ", appToken=" + (TextUtils.isEmpty(appToken) ? "" : "***"));
        // An empty app id falls back to the first key configured for "FeiSuo"; a null or empty
        // list leaves it empty, so the next check fails.
        if (TextUtils.isEmpty(appId)) {
            List<String> appIds = config.getMAppKeysFor("FeiSuo");
            if (appIds != null && appIds.size() > 0) {
                appId = appIds.get(0);
            }
        }
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appToken)) {
            Logger4.error(null, "FeiSuo sdk 初始化失败，appId 或appToken 为空");
            initFailed();
            return;
        }

        // A null context is replaced by the application, so the runtime's getUid and
        // FissionSdk.init both receive it.
        if (applicationContext == null) {
            applicationContext = AdSdk.getApplication();
        }
        // A null or empty app name from the config is passed as an empty string.
        FissionConfig fissionConfig = new FissionConfig.Builder()
            // 注册的token信息
            .setToken(appToken)
            // 注册的appid信息
            .setAppId(appId)
            // 使用裂变sdk的应用名称
            .setAppName(!TextUtils.isEmpty(config.getAppName()) ? config.getAppName() : "")
            //是否允许显示通知栏
            .setAllowShowNotification(false)
            //是否显示下载弹窗
            .setShowDownloadToast(false)
            //true为打开日志
            .setDebug(AdSdk.isDebug())
            //描述裂变sdk内需要的信息
            .setFissionRuntime(createRuntime(applicationContext))
            //小程序拉起回调
            .setWxMiniProgramListener(createWxMiniProgramListener())
            //权限控制
            .setSensitivityController(createSensitivityController())
            .build();

        // onSuccess reports back through initSucceed; onFailed logs the code and message and
        // reports through initFailed.
        FissionSdk.init(applicationContext, fissionConfig, new FissionSdk.InitCallback() {
            @Override
            public void onFailed(int errnoCode, String errMsg) {
                Logger4.error(null, "FeiSuo初始化失败, code=" + errnoCode + ", msg=" + errMsg);
                initFailed();
            }

            @Override
            public void onSuccess() {
                Logger4.info(null, "FeiSuo初始化成功");
                initSucceed();
            }
        });

    }

    @Override
    public String getSourceType() {
        // This name must match the "FeiSuo" key that init uses for the app id fallback.
        return "FeiSuo";
    }
}
