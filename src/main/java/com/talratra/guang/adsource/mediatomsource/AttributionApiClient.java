package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 归因服务接口客户端
 */
public class AttributionApiClient extends BaseNetController {

    public AttributionApiClient(Context context) {
        super(context);
    }

    @Override
    public String getServiceName() {
        return "commerce_attribution_service";
    }

    @Override
    public String buildUrl(String path) {
        return UrlBuilder.buildUrl(UrlBuilder.getHost(),getServiceName(), path);
    }

    /**
     * 归因预判接口
     */
    public void predictAttribution(final Callbacks.ResponseListener<JSONObject> l, final Callbacks.ErrorCallback errorListener) {
        String url = buildUrl("/api/sdk/predictAttributionNew");
        try {
            JSONObject jo = new JSONObject();
            String ua = NetworkUtils2.getWebUserAgent();
            String uaHttp = NetworkUtils2.getHttpUserAgent();
            if (!TextUtils.isEmpty(ua)) {
                jo.put("uaWeb", URLEncoder.encode(ua));
            }
            if (!TextUtils.isEmpty(uaHttp)) {
                jo.put("uaHttp", URLEncoder.encode(uaHttp));
            }
            jo.put("installTime", NetworkUtils2.getInstallTime(context));
            jo.put("isDevelopmentSettings", NetworkUtils2.isDevelopmentSettingsEnabled(context));
            jo.put("isUsbDebug", NetworkUtils2.isUsbDebugEnabled(context));
            jo.put("isVpn", VpnDetector.isVpnConnected());
			
            if(!SdkFlags.state.isSimCardRestricted()){
                jo.put("isSimCardReady", NetworkUtils2.isSimCardReady());
            }
			if(!SdkFlags.state.isAppListRestricted()){
				String packNameList = PackageHelper.getInstance().getPackageName();
				if (!TextUtils.isEmpty(packNameList)) {
					JSONArray jsonArray = new JSONArray();
					jsonArray.put(packNameList);
					jo.put("packageNameList", jsonArray);
				}
			}
			
			if (Logger4.isLoggable()) {
				Logger4.log("ygsdk_USER", "predictAttribution传参 " + jo.toString(), 2);
			}

            NetRequest request = (NetRequest) HttpClient.newRequest(context)
                    .url(url)
                    .json(jo)
                    .success(l)
                    .fail(errorListener)
                    .retry(1)
                    .build();
            request.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
     * 自定义归因回传
     * @param userBehavior 用户行为值
     */
    public void reportUserBehavior(int userBehavior) {
        String url = buildUrl("/api/callback/common");
        try {
            JSONObject jo = new JSONObject();
            jo.put("userBehavior", userBehavior);
			
			JsonNetRequest.Builder builder = requestBuilder();
			NetRequest request = (NetRequest) builder.url(url)
                .json(jo)
                .success(response -> {
                    Logger4.debug("ygsdk_BEHAVIOR", "\u81ea\u5b9a\u4e49\u5f52\u56e0\u56de\u4f20\u8c03\u7528\u6210\u529f");
                })
                .fail(error -> {
                    Logger4.debug("ygsdk_BEHAVIOR", "\u81ea\u5b9a\u4e49\u5f52\u56e0\u56de\u4f20\u5931\u8d25" + error.getMessage());
                })
                .retry(1)
                .build();
            request.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	 /**
     * 通用行为回传
     * @param code 行为标识
     * @param value 行为值
     */
    public void reportCommonBehavior(final int code, final String value) {
        String url = buildUrl("/api/callback/commonBehavior");
        try {
            JSONObject jo = new JSONObject();
            jo.put("code", code);
            jo.put("value", value);

            JsonNetRequest.Builder builder = requestBuilder();
            NetRequest request = (NetRequest) builder.url(url)
                    .json(jo)
                    .success(response -> {
                        Logger4.debug("ygsdk_BEHAVIOR", "code\uff1a" + code + "\uff0cvalue\uff1a" + value
                                + "\uff0c\u901a\u7528\u884c\u4e3a\u56de\u4f20\u8c03\u7528\u6210\u529f");
                        BehaviorReporter.report(code, value, false, true);
                    })
                    .fail(error -> {
                        Logger4.debug("ygsdk_BEHAVIOR", "\u901a\u7528\u884c\u4e3a\u56de\u4f20\u5931\u8d25" + error.getMessage());
                        BehaviorReporter.report(code, value, false, false);
                    })
                    .retry(1)
                    .build();
            request.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
