/*
 * Sends ad configuration requests and reports results through the caller's listener and error
 * callback. Each endpoint has a group-mode path and a normal path, picked per call from
 * AdSdk.getConfig().isGroupMode() and joined to the base URL and service name by buildUrl. The
 * JSON requests send a JSONObject body through HttpClient with the same 15000, 3, 1.0f retry
 * arguments. requestAdConfigAsync instead builds a protobuf AdConfigRequest in a posted task and
 * hands the parsed PositionConfigBean to the listener.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

public class AdNetConfigApi extends BaseNetController {
    private static final String TAG = "AdNetController";

    @Override
    public String getServiceName() {
        return "commerce_adp_service";
    }

    public AdNetConfigApi(Context context) {
        super(context);
    }

    @Override
    public String buildUrl(String str) {
        return UrlBuilder.buildUrl(UrlBuilder.getBaseUrl(), getServiceName(), str);
    }

    /**
     * Sends an empty JSON body and catches nothing, so an exception while building or executing
     * the request reaches the caller rather than errorCallback.
     */
    public void requestPosList(Callbacks.ResponseListener<JSONObject> responseListener, Callbacks.ErrorCallback errorCallback) {
        String buildUrl;
        if (AdSdk.getConfig().isGroupMode()) {
            buildUrl = buildUrl("/api/ad/group/config/posList");
        } else {
            buildUrl = buildUrl("/api/ad/config/v2/posList");
        }
        HttpClient.newRequest(AdSdk.getApplication()).url(buildUrl).body(new JSONObject()).listener(responseListener).errorListener(errorCallback).method(1).retryPolicy(new RetryPolicy(15000, 3, 1.0f)).build().execute();
    }

    public void requestPreLoadList(Callbacks.ResponseListener<JSONObject> responseListener, Callbacks.ErrorCallback errorCallback) {
        String buildUrl;
        if (AdSdk.getConfig().isGroupMode()) {
            buildUrl = buildUrl("/api/ad/group/config/preLoad");
        } else {
            buildUrl = buildUrl("/api/ad/config/v2/preLoadList");
        }
        HttpClient.newRequest(AdSdk.getApplication()).url(buildUrl).body(new JSONObject()).listener(responseListener).errorListener(errorCallback).method(1).retryPolicy(new RetryPolicy(15000, 3, 1.0f)).build().execute();
    }

    /**
     * str is the position and str2 the session id; network type and the OperationCounter count go
     * in the body too.
     */
    public void requestRuleList(String str, String str2, Callbacks.ResponseListener<JSONObject> responseListener, Callbacks.ErrorCallback errorCallback) {
        String buildUrl;
        if (AdSdk.getConfig().isGroupMode()) {
            buildUrl = buildUrl("/api/ad/group/config/ruleList");
        } else {
            buildUrl = buildUrl("/api/ad/config/v2/ruleList");
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("position", str);
            jSONObject.put("sessionId", str2);
            jSONObject.put("networkType", NetworkUtils.getNetworkType(AdSdk.getApplication()));
            jSONObject.put("operationCount", OperationCounter.getInstance().getCount());
            // Once AdConfigCache holds this position, its strategy id is sent as preStgId; on a
            // position's first request only a log line is written and the field is left out.
            if (AdConfigCache.containsKeyword(str)) {
                jSONObject.put("preStgId", AdConfigCache.getStgId(str));
            } else {
                Logger4.log("ygsdk_AD_LOAD_" + str, "\u8be5\u5e7f\u544a\u4f4d[" + str + "]\u7b2c\u4e00\u6b21\u8bf7\u6c42\uff0c\u4e0d\u4f7f\u7528preStgId\uff0c\u5f3a\u5236\u62c9\u53d6\u6700\u65b0\u7684\u5e7f\u544a\u4f4d\u914d\u7f6e", 2);
            }
            VersionHolder.VersionInfo loadVersionInfo = VersionHolder.loadVersionInfo("GDT");
            // bidSupport is only added when version info is stored for that key with a code of at
            // least 220; with no info or a lower code it is absent.
            if (loadVersionInfo != null && loadVersionInfo.code >= 220) {
                jSONObject.put("bidSupport", true);
            }
            HttpClient.newRequest(AdSdk.getApplication()).url(buildUrl).body(jSONObject).listener(responseListener).errorListener(errorCallback).method(1).retryPolicy(new RetryPolicy(15000, 3, 1.0f)).build().execute();
        } catch (Exception e) {
            errorCallback.onError(new VolleyError(e));
        }
    }

    public void requestRatePoolConfig(Callbacks.ResponseListener<JSONObject> responseListener, Callbacks.ErrorCallback errorCallback) {
        String buildUrl;
        if (AdSdk.getConfig().isGroupMode()) {
            buildUrl = buildUrl("/api/ad/group/config/ratePoolConfig");
        } else {
            buildUrl = buildUrl("/api/ad/config/v2/ratePoolConfig");
        }
        JSONObject jSONObject = new JSONObject();
        if (((AdWorker.WorkerBridge) null).isAvailable()) {
            ((AdWorker.WorkerBridge) null).appendParams(jSONObject);
        }
        try {
            jSONObject.put("operationCount", OperationCounter.getInstance().getCount());
            HttpClient.newRequest(AdSdk.getApplication()).url(buildUrl).body(jSONObject).listener(responseListener).errorListener(errorCallback).method(1).retryPolicy(new RetryPolicy(15000, 3, 1.0f)).build().execute();
        } catch (Exception e) {
            errorCallback.onError(new VolleyError(e));
        }
    }

    public void requestAdConfigAsync(AdConfigRequestParams params, Callbacks.ResponseListener<PositionConfigBean> responseListener, Callbacks.ErrorCallback errorCallback) {
        // Returns at once; the request is built, and the first-request registries updated, only
        // when the posted task runs.
        TaskExecutor.post(() -> requestAdConfig(params, responseListener, errorCallback));
    }

    private void requestAdConfig(AdConfigRequestParams params, Callbacks.ResponseListener responseListener, Callbacks.ErrorCallback errorCallback) {
        String buildUrl;
        if (AdSdk.getConfig().isGroupMode()) {
            buildUrl = buildUrl("/api/pb/groupRuleList");
        } else {
            buildUrl = buildUrl("/api/pb/ruleList");
        }
        // Protobuf string setters throw on null, so the position, session id and network type pass
        // through emptyIfNull; realtimeBid is always true.
        AdConfigProto.AdConfigRequest.Builder networkType = AdConfigProto.AdConfigRequest.newBuilder().setPosition(NullSafeStrings.emptyIfNull(params.getPosition())).setSessionId(NullSafeStrings.emptyIfNull(params.getSessionId())).setRealtimeBid(true).setNetworkType(NullSafeStrings.emptyIfNull(NetworkUtils.getNetworkType(AdSdk.getApplication())));
        networkType.setOperationCount((int) OperationCounter.getInstance().getCount());
        networkType.setRealTimeBidType(params.getRealTimeBidType());
        if (AdConfigCache.containsKeyword(params.getPosition())) {
            networkType.setPreStgId(NullSafeStrings.emptyIfNull(AdConfigCache.getStgId(params.getPosition())));
        } else {
            Logger4.log("ygsdk_AD_LOAD_" + params.getPosition(), "\u8be5\u5e7f\u544a\u4f4d[" + params.getPosition() + "]\u7b2c\u4e00\u6b21\u8bf7\u6c42\uff0c\u4e0d\u4f7f\u7528preStgId\uff0c\u5f3a\u5236\u62c9\u53d6\u6700\u65b0\u7684\u5e7f\u544a\u4f4d\u914d\u7f6e", 2);
        }
        VersionHolder.VersionInfo loadVersionInfo = VersionHolder.loadVersionInfo("GDT");
        if (loadVersionInfo != null && loadVersionInfo.code >= 220) {
            networkType.setBidSupport(true);
        }
        // stgType, cachePrice and maxBidEcpmMap are written only when positive or non-null,
        // otherwise the fields keep protobuf defaults.
        if (params.getStgType() > 0) {
            networkType.setStgType(params.getStgType());
        }
        if (params.getCachePrice() != null) {
            networkType.setCachePrice(params.getCachePrice());
        }
        if (params.getMaxBidEcpmMap() != null) {
            networkType.putAllMaxBidEcpmMap(params.getMaxBidEcpmMap());
        }
        if (((AdWorker.WorkerBridge) null).isAvailable()) {
            networkType.putAllCustomTagMap(((AdWorker.WorkerBridge) null).getCustomTagMap());
        }
        if (params.getAdPositionType() > 0) {
            // firstAdPositionType is 1 the first time a positive type is seen and 0 after; the
            // type is recorded before sending, so a failed request still spends it. Two calls with
            // type 3 send 1, then 0.
            networkType.setFirstAdPositionType(!DedupRegistry.containsIntKey(params.getAdPositionType()) ? 1 : 0);
            DedupRegistry.addIntKey(params.getAdPositionType());
        }
        networkType.setFirstSessionId(NullSafeStrings.emptyIfNull(AdConfigCache.getSessionId()));
        // Same rule for the position string, sent as firstAdPosId: the first request for a
        // position sends 1 and records it, later ones send 0.
        int i = !DedupRegistry.containsStringKey(params.getPosition()) ? 1 : 0;
        if (i != 0) {
            DedupRegistry.addStringKey(params.getPosition());
        }
        networkType.setFirstAdPosId(i);
        LoggingRetryPolicy retryPolicy = null;
        // A retry policy exists only when timeouts are enabled for this position: the global
        // timeout if above 0, else 5000. A global timeout of 3000 gives 3000; a missing config or
        // a timeout of 0 gives 5000. When disabled, null is passed to retryPolicy.
        if (AdTimeoutController.getInstance().isTimeoutEnabled(params.getPosition())) {
            GlobalAdConfig globalConfig = AdConfigCache.getGlobalConfig();
            int timeout = 5000;
            if (globalConfig != null && globalConfig.timeout > 0) {
                timeout = globalConfig.timeout;
            }
            retryPolicy = new LoggingRetryPolicy(timeout, 0, 1.0f);
        }
        ((ProtobufNetRequest) ProtobufNetRequest.builder(AdSdk.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance()).requestMessage(networkType.build()).url(buildUrl).method(1).retryPolicy(retryPolicy).listener(resp -> {
            // Without a listener the reply is dropped unparsed; errors go straight to
            // errorCallback.
            if (responseListener != null) {
                responseListener.onResponse(AdConfigParser.parse(resp));
            }
        }).errorListener(errorCallback).build()).execute();
    }
}
