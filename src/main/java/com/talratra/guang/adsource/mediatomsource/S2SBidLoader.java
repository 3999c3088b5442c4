/*
 * Builds a server-to-server bid request from app, device and network details, sends it as JSON
 * over HTTP, and delivers the parsed response through a callback. requestBid fills an S2SRequest,
 * serializes it and hands it to the shared HTTP client. Helper methods supply the app name and a
 * numeric connection type. A single instance, created lazily through the holder class with the
 * application context, serves all callers.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.elravo.sdk.business.subscribe.utils.Md5Utils;
import com.talratra.guang.adsource.sigmobsource.bidding.entry.S2SRequest;
import com.talratra.guang.adsource.sigmobsource.bidding.entry.S2SResultResponse;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class S2SBidLoader extends BaseNetController{
    /**
     * Holder idiom: INSTANCE is created on first access to this nested class, and class
     * initialization makes that creation thread-safe.
     */
    public static class SingletonHolder {
        private static final S2SBidLoader INSTANCE = new S2SBidLoader();

        private SingletonHolder() {
        }

        public static S2SBidLoader getInstance() {
            return INSTANCE;
        }
    }

    public static S2SBidLoader getInstance() {
        return S2SBidLoader.SingletonHolder.getInstance();
    }

    private S2SBidLoader(){
        super(AdSdk.getApplication());
    }

    /**
     * 发起竞价请求
     *
     * @param adAppId            广告app id
     * @param placementid        广告 placement id
     * @param sdkToken           S2S 鉴权 token
     * @param sessionId          请求 sessionId
     * @param bidResponseCallback 竞价请求回调 包括成功和失败
     */
    @WorkerThread
    public final void requestBid(String adAppId, String placementid, String sdkToken, String sessionId, final ResponseCallback<S2SResultResponse> bidResponseCallback){
        // One impression is sent for the given placement, and the display manager fields are fixed
        // strings.
        S2SRequest s2SRequest = new S2SRequest();
        s2SRequest.imp = new ArrayList<>();
        S2SRequest.Imp mImp = new S2SRequest.Imp();
        mImp.placementid = placementid;
        mImp.displaymanager = "";
        mImp.displaymanagerver = "4.19.7";
        mImp.bidfloorcur = "";
        s2SRequest.imp.add(mImp);

        s2SRequest.app = new S2SRequest.App();
        s2SRequest.app.id = adAppId;
        s2SRequest.app.ver = AppUtils.getAppVersionName();
        s2SRequest.app.bundle = AppUtils.getAppPackageName();
        s2SRequest.app.orientation = 1;
        s2SRequest.app.name = getAppName(context);

        S2SRequest.Device device = new S2SRequest.Device();
        device.ua = NetworkUtils2.getUserAgent();
        device.devicetype = 1;
        device.brand = Build.BRAND;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = "Android";
        device.osv = Build.VERSION.RELEASE;
        // h and w come from different ScreenUtils calls (full screen height versus app screen
        // width). screenheight and scrennwidth below repeat both with full-screen values.
        device.h = ScreenUtils.getScreenHeight();
        device.w = ScreenUtils.getAppScreenWidth();
        device.language = "";
        // Only the three named carriers get an MCC-MNC; any other name leaves mccmnc unset.
        switch (PhoneUtils.getSimOperatorByMnc()) {
            case "中国移动":
                device.mccmnc = "460-00";
                break;
            case "中国联通":
                device.mccmnc = "460-01";
                break;
            case "中国电信":
                device.mccmnc = "460-03";
                break;
            default:
                break;
        }
        device.connectiontype = getNetworkTypeCode();
        device.imei = NetworkUtils2.getImei(AdSdk.getApplication());
        // Each identifier is sent both raw and as its MD5 digest.
        device.imeimd5 = Md5Utils.getMd5(device.imei);
        device.oaid = AdSdk.getParamBuilder().getOaid();
        device.oaidmd5 = Md5Utils.getMd5(device.oaid);
        device.dpid = NetworkUtils2.getDpid(AdSdk.getApplication());
        device.dpidmd5 = Md5Utils.getMd5(device.dpid);
        device.screenheight = ScreenUtils.getScreenHeight();
        device.scrennwidth = ScreenUtils.getScreenWidth();
        s2SRequest.device = device;
        //sdkToken 鉴权信息
        s2SRequest.sdkToken = sdkToken;
        //sessionId
        s2SRequest.sessionId = sessionId;

        String url = UrlBuilder.buildUrl(UrlBuilder.getHost(),   "commerce_xmustang_service", "");
        try {
            // The request is serialized with fastjson and then re-parsed into an org.json
            // JSONObject, which is the form passed to the builder's json().
            JSONObject jsonObject = new JSONObject(JSON.toJSONString(s2SRequest));
            NetRequest netRequest = (NetRequest) HttpClient.newRequest(context)
                    .url(url)
                    .json(jsonObject)
                    .method(1)
                    .success(body ->TaskExecutor.post(()->{
                        S2SResultResponse response = JSON.parseObject(body.toString(), S2SResultResponse.class);
                        AdThreadRunner.post(()->bidResponseCallback.onSuccess(response));
                    }))
                    .fail(error -> bidResponseCallback.onFail(error.getMessage()))
                    .build();
            netRequest.request();
        } catch (JSONException ignored) {
        }
    }

    /**
     * AppUtils is tried first. If it throws or returns an empty name, the label from the
     * application info is used, and if that also fails the result is an empty string.
     */
    private String getAppName(Context context){
        String appName="";
        try {
            appName = AppUtils.getAppName();
        } catch (Exception e) {
        }
        try {
            if (TextUtils.isEmpty(appName)) {
                CharSequence appLabel = context.getApplicationInfo().loadLabel(context.getPackageManager());
                appName = appLabel.toString();
            }
        } catch (Exception e) {
        }
        return appName;
    }


    /**
     * 网络类型处理
     */
    private int getNetworkTypeCode() {
        // Maps the network type to a code: ethernet gives 101, Wi-Fi gives 100, and 2G, 3G and 4G
        // give 2, 3 and 4. Any other type, or an exception, gives 0.
        try {
            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
            if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
                return 101;
            }
            if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                return 100;
            }
            if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
                return 2;
            }
            if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
                return 3;
            }
            if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
                return 4;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public String getServiceName() {
        // No service name is supplied, because the URL is built directly in requestBid.
        return null;
    }
}
