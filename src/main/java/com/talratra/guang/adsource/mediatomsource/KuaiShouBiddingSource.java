package com.talratra.guang.adsource.mediatomsource;

import com.android.volley.Response;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuaiShouBiddingSource extends BaseNetController {

    public static class InstanceHolder {
        private static final KuaiShouBiddingSource INSTANCE = new KuaiShouBiddingSource();

        private InstanceHolder() {
        }

        public static KuaiShouBiddingSource get() {
            return INSTANCE;
        }
    }

    public KuaiShouBiddingSource() {
        super(AdSdk.getApplication());
    }

    public static KuaiShouBiddingSource getInstance() {
        return InstanceHolder.get();
    }

    @Override
    public String getServiceName() {
        return "commerce_xmustang_service";
    }

    @Override
    public String getBaseUrl() {
        return UrlBuilder.getHost();
    }

    public final void requestBidding(String sdkToken, String posId, String adxId, String sessionId, RequestCallback<KuaiShouS2SBiddingBean.Resp> requestCallback) {
        boolean useJson;
        if(AdSdk.getSdkVersionCode() >= 30500){
            useJson = AutoStrategyConfigManager.getInstance().containsBlockKeyword("KuaiShou");
        }else {
            useJson = AutoStrategyConfigManager.getInstance().isSharePoolDisabled();
        }

        if (useJson) {
            requestViaJson(sdkToken, posId, AutoStrategyConfigManager.getInstance().getAdxId(), adxId, requestCallback);
        } else {
            requestViaProto(sdkToken, posId, sessionId, requestCallback);
        }
    }

    private void requestViaProto(String sdkToken, String posId, String sessionId, RequestCallback<KuaiShouS2SBiddingBean.Resp> requestCallback) {
        KuaiShouS2SBiddingBean.Req req = KuaiShouS2SBiddingBean.Req.newBuilder().setSdkToken(NullSafeStrings.emptyIfNull(sdkToken))
                .setSessionId(NullSafeStrings.emptyIfNull(sessionId))
                .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                        .setPosId(Long.parseLong(posId))
                        .build())
                .build();

        ProtobufNetRequest.builder(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(req)
                .url(UrlBuilder.buildUrl(UrlBuilder.getHost(), "commerce_xmustang_service", "/api/pb/ks")).method(1)
                .success(resp -> {
                    if (Logger4.isDebug()) {
                        Logger4.debug("ygsdk_NET_REQUEST", "【/api/pb/ks】proto : " + JsonFormat.printToString(resp));
                    }
                    requestCallback.onSuccess(resp);
                })
                .fail(error -> requestCallback.onFail(error.getMessage()))
                .build().request();
    }

    private final void requestViaJson(String sdkToken, String posId, String adxId, String ip, RequestCallback<KuaiShouS2SBiddingBean.Resp> requestCallback) {
        try {
            JSONObject json = new JSONObject();
            json.put("adxId", adxId);
            json.put("ip", ip);
            json.put("sdkToken", sdkToken);

            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("posId", posId);
            jsonObject.put("adCount", 1);
            jsonArray.put(0, jsonObject);

            json.put("adImpInfos", jsonArray);

            JsonNetRequest.Builder requestBuilder = HttpClient.newRequest(AdSdk.getApplication());
            ((NetRequest) requestBuilder.withPlainJson().withRawBody().withoutAuth()
                    .url("https://open.e.kuaishou.com/rest/e/v4/open/univ").method(1)
                    .json(json).success(new Callbacks.ResponseListener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                long result = response.optLong("result", -1);
                                String errorMsg = response.optString("errorMsg", "");
                                long llsid = response.optLong("llsid", -1);
                                KuaiShouS2SBiddingBean.KsOriginResponse.Builder ksOriginResponseBuilder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder().setResult(result).setErrorMsg(errorMsg)
                                        .setLlsid(llsid).setEgid(response.optString("egid", ""))
                                        .setCookie(response.optString("cookie", "")).setImpAdInfo(response.optString("impAdInfo", ""))
                                        .setExtra(response.optString("extra", ""));

                                JSONArray adBids = response.optJSONArray("adBids");
                                if (adBids != null && adBids.length() > 0) {
                                    for (int i = 0; i < adBids.length(); i++) {
                                        JSONObject item = adBids.optJSONObject(i);
                                        if (item != null) {
                                            long creativeId = item.optLong("creativeId", -1);
                                            long ecpm = item.optLong("ecpm", 0);
                                            long bidEcpm = item.optLong("bidEcpm", 0);
                                            String winNoticeUrl = item.optString("winNoticeUrl", "");
                                            String lossNoticeUrl = item.optString("lossNoticeUrl", "");

                                            ksOriginResponseBuilder.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                    .setCreativeId(creativeId).setEcpm(ecpm).setBidEcpm(bidEcpm)
                                                    .setWinNoticeUrl(winNoticeUrl).setLossNoticeUrl(lossNoticeUrl)
                                                    .build());
                                        }
                                    }
                                }

                                requestCallback.onSuccess(KuaiShouS2SBiddingBean.Resp.newBuilder()
                                        .setRequestId("" + llsid)
                                        .setKsOriginResponse(ksOriginResponseBuilder.build())
                                        .build());
                            } catch (Exception e) {
                                requestCallback.onFail(e.getMessage());
                            }
                        }
                    }).fail(volleyError -> requestCallback.onFail(volleyError != null ? volleyError.getMessage() : "未知异常"))
                    .build()).request();
        } catch (Exception e) {
            requestCallback.onFail(e.getMessage());
        }
    }

}
