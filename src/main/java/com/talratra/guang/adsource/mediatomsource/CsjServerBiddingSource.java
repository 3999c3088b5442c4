/*
 * Requests a server-side bid for an ad slot and hands the result to a callback as a
 * CSJS2SBiddingBean.Resp. requestBidding picks one of two paths from AutoStrategyConfigManager
 * settings. One path is a protobuf request to the SDK's own commerce service. The other is a
 * direct bid request to an external bidding endpoint, whose response is converted into the same
 * Resp shape. There is one instance, built on the application context and reached through
 * InstanceHolder.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

/**
 * 穿山甲服务端竞价请求
 */
public final class CsjServerBiddingSource extends BaseNetController {

    /**
     * Lets requestBidding post the external request as a single task. ip and floorPrice are used
     * only on this path.
     */
    private void dispatchBidding(String sdkToken, String prdId, String adCode, String ip, long floorPrice,
                                 ResponseCallback<CSJS2SBiddingBean.Resp> callback) {
        requestServerBidding(sdkToken, prdId, adCode, ip, floorPrice, callback);
    }

    public void requestBidding(String sdkToken, String prdId, String adCode, String ip, String adID,
                               long floorPrice, ResponseCallback<CSJS2SBiddingBean.Resp> callback) {
        boolean block;
        // The switch that picks the path depends on the SDK version code. Version 30500 and above
        // checks for a "CSJ" block keyword; older versions read the shared-pool flag.
        if (AdSdk.getSdkVersionCode() >= 30500) {
            //30500 及以上版本
            block = AutoStrategyConfigManager.getInstance().containsBlockKeyword("CSJ");
        } else {
            block = AutoStrategyConfigManager.getInstance().isSharePoolDisabled();
        }
        // When blocked, the external request is built inside a TaskExecutor task. Otherwise the
        // protobuf request is built on the caller's thread, with adID sent as its session id.
        if (block) {
            TaskExecutor.post(() -> dispatchBidding(sdkToken, prdId, adCode, ip, floorPrice, callback));
        } else {
            //正常走PB java协议
            requestPbBidding(sdkToken, prdId, adCode, adID, callback);
        }
    }

    /**
     * The slot id joins a fixed prefix, the SDK product id, prdId and adCode with dashes. A null
     * token or session id is sent as an empty string.
     */
    private void requestPbBidding(String token, String prdId, String adCode, String sessionId,
                                  ResponseCallback<CSJS2SBiddingBean.Resp> callback) {
        ProtobufNetRequest<CSJS2SBiddingBean.Resp> request = ProtobufNetRequest.builder(context,
                        CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(CSJS2SBiddingBean.Req.newBuilder()
                        .setToken(NullSafeStrings.emptyIfNull(token))
                        .setSessionId(NullSafeStrings.emptyIfNull(sessionId))
                        .addAdsLots("acme-" + AdSdk.getPrdId() + "-" + prdId + "-" + adCode)
                        .build()
                ).url(UrlBuilder.buildUrl(UrlBuilder.getHost(),
                        "commerce_xmustang_service", "/api/pb/csj"))
                .method(1)
                .success(resp -> {
                    // The response is printed as JSON only when debug logging is on.
                    if (Logger4.isDebug()) {
                        Logger4.info("ygsdk_NET_REQUEST", "【/api/pb/csj】proto : " + JsonFormat.printToString(resp));
                    }
                    callback.onSuccess(resp);
                }).fail(e -> callback.onFail(e.getMessage()))
                .build();
        request.request();
    }

    /**
     * Sent without authorization, using the device id as the request id. A floorPrice of 0 or
     * below leaves the minimum CPM unset; any higher value sets it.
     */
    private void requestServerBidding(String sdkToken, String prdId, String adCode, String ip, long floorPrice,
                                      final ResponseCallback<CSJS2SBiddingBean.Resp> callback) {
        ProtobufNetRequest<CSJS2SBiddingCustomBean.BidResponse> request = ProtobufNetRequest.builder(context,
                        CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .skipAuthorization()
                .setRequestMessage(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                        .setRequestId(NullSafeStrings.emptyIfNull(AdStatisticsReporter.getDeviceId()))
                        .setAdxName("Acme")
                        .setIp(NullSafeStrings.emptyIfNull(ip))
                        .addAdslots(floorPrice > 0 ?
                                CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                        .setId("acme-" + AdSdk.getPrdId() + "-" + prdId + "-" + adCode)
                                        .setMinimumCpm(floorPrice)
                                        .build() :
                                CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                        .setId("acme-" + AdSdk.getPrdId() + "-" + prdId + "-" + adCode)
                                        .build())
                        .setSdkToken(NullSafeStrings.emptyIfNull(sdkToken))
                        .build())
                .url("https://api-access.pangolin-sdk-toutiao.com/api/ad/union/server_bidding/get_ads/")
                .method(1)
                .success(response -> TaskExecutor.post(() -> {
                    if (Logger4.isDebug()) {
                        Logger4.info("ygsdk_NET_REQUEST", "【/server_bidding/get_ads/】proto : " + JsonFormat.printToString(response));
                    }
                    // Status code, reason and desc are always copied. Price and creative fields
                    // are copied only from the first ad, if there is one.
                    CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder()
                            .setStatusCode(response.getStatusCode())
                            .setReason(response.getReason())
                            .setDesc(response.getDesc());
                    if (response.getAdsCount() > 0) {
                        // The incoming price is 100 times the Resp price, so 1250 becomes 12.5.
                        builder.setPrice(response.getAds(0).getPrice() / 100.0);
                        // The markup and the notice URLs are copied only when the first ad has at
                        // least one win or loss notice URL. Otherwise the Resp carries only the
                        // price.
                        if (response.getAds(0).getCreative().getWinNoticeUrlCount() > 0
                                || response.getAds(0).getCreative().getLossNoticeUrlCount() > 0) {
                            builder.setAdm(response.getAds(0).getCreative().getAdm());
                            for (String url : response.getAds(0).getCreative().getWinNoticeUrlList()) {
                                builder.addWinNoticeUrl(url);
                            }
                            for (String url : response.getAds(0).getCreative().getLossNoticeUrlList()) {
                                builder.addLossNoticeUrl(url);
                            }
                        }
                    }
                    // Conversion runs on a TaskExecutor task, and success is delivered through
                    // AdThreadRunner. Failures call onFail directly, without either hop.
                    AdThreadRunner.post(() -> callback.onSuccess(builder.build()));
                })).fail(e -> callback.onFail(e.getMessage()))
                .build();
        request.request();
    }


    @Override
    public String getServiceName() {
        return null;
    }

    /**
     * Private, so the only instance is the one InstanceHolder creates when that holder class is
     * first loaded.
     */
    private CsjServerBiddingSource() {
        super(AdSdk.getApplication());
    }

    public static CsjServerBiddingSource getInstance() {
        return InstanceHolder.get();
    }

    public static class InstanceHolder {
        private static final CsjServerBiddingSource INSTANCE = new CsjServerBiddingSource();

        private InstanceHolder() {

        }

        public static CsjServerBiddingSource get() {
            return INSTANCE;
        }

    }

}
