package com.talratra.guang.adsource.mediatomsource;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

/**
 * 广点通服务端竞价请求：经应用服务端的 PB 接口（/api/pb/gdt）取回竞价结果 {@link GDTS2SBiddingBean.Resp}，
 * 与穿山甲、快手的 PB 竞价请求同一写法。
 */
public final class BiddingNetController extends BaseNetController {

    private static final BiddingNetController INSTANCE = new BiddingNetController();

    private BiddingNetController() {
        super(AdSdk.getApplication());
    }

    public static BiddingNetController getInstance() {
        return INSTANCE;
    }

    @Override
    public String getServiceName() {
        return "commerce_xmustang_service";
    }

    /**
     * 发起广点通 S2S 竞价；null 的参数按 "" 发送，结果（成功或失败原因）交给 callback。
     */
    public void requestS2SBidding(String appId, String posId, String buyerId, String scene, String extra,
                                  ResponseCallback<GDTS2SBiddingBean.Resp> callback) {
        ProtobufNetRequest.builder(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(GDTS2SBiddingBean.Req.newBuilder()
                        .setAppId(NullSafeStrings.emptyIfNull(appId))
                        .setPosId(NullSafeStrings.emptyIfNull(posId))
                        .setBuyerId(NullSafeStrings.emptyIfNull(buyerId))
                        .setScene(NullSafeStrings.emptyIfNull(scene))
                        .setExtra(NullSafeStrings.emptyIfNull(extra))
                        .build())
                .url(UrlBuilder.buildUrl(UrlBuilder.getHost(), "commerce_xmustang_service", "/api/pb/gdt"))
                .method(1)
                .success(resp -> {
                    if (Logger4.isDebug()) {
                        Logger4.debug("ygsdk_NET_REQUEST", "【/api/pb/gdt】proto : " + JsonFormat.printToString(resp));
                    }
                    callback.onSuccess(resp);
                })
                .fail(error -> callback.onFail(error.getMessage()))
                .build().request();
    }
}
