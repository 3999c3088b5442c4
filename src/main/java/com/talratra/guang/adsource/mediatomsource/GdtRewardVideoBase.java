/*
 * Base loader for reward-video ads from the GDT SDK, built on S2SAdLoader. The constructor fixes
 * biddingMode from AutoStrategyConfigManager and caches an Activity. startLoad goes through
 * requestBiddingOrLoad: when priceAccessType is 5 and biddingMode is 1, a buyer token is fetched
 * and a server-to-server bid is requested, and the result is posted back through
 * AdThreadRunner.post to either applyBidResult or loadNext plus a recorded failure; otherwise bid
 * state is cleared and loadAd runs. After comparison, notifyWin stores the second price, and
 * reportWin and reportLoss fill auction macros into the notice URLs and send them with
 * StringJsonRequest. Subclasses supply reportBidSource and handleShown, which run on load and show
 * for bidding ads only while biddingMode is not 1.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广告中一些通用实现
 *
 */
public abstract class GdtRewardVideoBase extends S2SAdLoader {

    /**
     * Weak, so the loader does not keep an Activity from being collected; getActivity looks one up
     * again once the referent is gone.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Read once in the constructor; the value 1 turns bidding on, which gates requestBidding,
     * reportWin and reportLoss and makes isBiddingMode true.
     */
    public final int biddingMode;

    public GdtRewardVideoBase(Context context, AdConfig conf, PositionConfigBean.PositionConfigItem configItem, AdLoadListener listener, AdLoadOptions adOptions, String reqId) {
        super(context, conf, configItem, listener, adOptions, reqId);
        biddingMode = AutoStrategyConfigManager.getInstance().getBidType();
        // Fills activityRef at construction; the Activity found here may be null.
        getActivity();
    }

    /**
     * Called from onLoaded with "1" when the loaded source type is "GDT", otherwise "2", together
     * with winnerPrice.
     */
    public abstract void reportBidSource(String bidName, int price);

    public interface AdStateCodes {
        int STATE_NONE = -1;
        int STATE_1 = 1;
        int STATE_2 = 2;
        int STATE_3 = 3;
        int STATE_4 = 4;
        int STATE_5 = 5;
    }


    /**
     * Called from onShown only for bidding ads while biddingMode is not 1.
     */
    public abstract void handleShown();

    /**
     * 竞价失败回传
     *
     * @param response
     */
    private void onLossReturnSuccess(String response) {
        // Only logs; the response body is not read.
        Logger4.debug(logTag + "_GDT", "竞价失败回传成功");
    }

    /**
     * 竞价失败回传
     *
     * @param error
     */
    private void onLossReturnError(VolleyError error) {
        Logger4.debug(logTag + "_GDT", "竞价失败回传失败");
    }

    /**
     * 竞价成功回传
     *
     * @param response
     */
    private void onWinReturnSuccess(String response) {
        Logger4.debug(logTag, "竞价成功回传成功");
    }

    /**
     * 竞价成功回传
     *
     * @param error
     */
    private void onWinReturnError(VolleyError error) {
        Logger4.debug(logTag, "竞价成功回传失败");
    }

    //获取广告主要信息
    public JSONObject getAdMainInfo(Object rewardVideoAD) throws Throwable {
        Logger4.debug(logTag, "开始处理广告主信息");
        long startTime = System.currentTimeMillis();
        // A non-null result is cast to JSONObject, so any other type throws ClassCastException,
        // which the throws clause passes to the caller.
        Object o = AdInfoReflector.reflect("GDT", rewardVideoAD);
        long endTime = System.currentTimeMillis();
        JSONObject result = o != null ? (JSONObject) o : null;
        Logger4.debug("ygsdk_DEBUGGING", "广告主信息反射" + (o != null ? "成功" : "失败") + "(耗时：" + (endTime - startTime) + "ms)");
        return result;
    }


    @Override
    public boolean allowsReuse() {
        return true;
    }

    /**
     * An ExtAdCallback listener receives the code and message in an AdError; any other listener
     * only gets onAdFailed, and a null listener gets nothing.
     */
    public void notifyError(int errorCode, String message) {
        if (loadListener != null) {
            if (loadListener instanceof ExtAdCallback) {
                ((ExtAdCallback) loadListener).onAdFailedWithError(new AdError(errorCode, message));
            } else {
                loadListener.onAdFailed();
            }
        }
    }

    @Override
    public void onLoaded(AdLoader loader) {
        super.onLoaded(loader);
        // Both checks must hold: the ad takes part in bidding but biddingMode is not 1.
        if (isBiddingAd() && !isBiddingMode()) {
            reportBidSource(loader.getAdSource().getSourceType().equals("GDT") ? "1" : "2", winnerPrice);
        }
    }

    @Override
    public void onShown(AdLoader loader) {
        super.onShown(loader);
        if (isBiddingAd() && !isBiddingMode()) {
            handleShown();
        }
    }

    /**
     * request_id is copied only when it is a String; a null map, a missing key or another type
     * leaves adInfo unchanged.
     */
    public void applyRequestId(Map<String, Object> map) {
        if (map != null) {
            Object o = map.get("request_id");
            if (o instanceof String) {
                adInfo.setRequestId((String) o);
            }
        }
    }

    @Override
    public void reportLossAfterExpose() {
        // The seat id comes from the winner's source type, and 1 is passed as the loss priority;
        // winnerLoader must be set before this runs.
        String sourceType = BidSeatHelper.getSeatId(winnerLoader.getAdSource().getSourceType());
        reportLoss(sourceType, winnerPrice, 1);
    }

    public void reportLoss(String channelSp, int price, int priority) {
        // 上报竞败
        if (lossNoticeUrl != null && priceAccessType == 5 && this.biddingMode == 1) {
            // A price of 0 fills ${AUCTION_PRICE} with an empty string; for example, 350 becomes
            // "350".
            String ortherPrice = price == 0 ? "" : String.valueOf(price);
            Logger4.debug(logTag + "_GDT", "竞价失败回传," +
                    "原始链接：" + lossNoticeUrl + ", ${AUCTION_PRICE} : " + ortherPrice + ", ${AUCTION_SEAT_ID}: "
                    + channelSp + ", ${AUCTION_LOSS}: " + priority);
            // The filled URL is stored back into lossNoticeUrl, so the placeholders are gone for
            // any later call, which resends the same URL.
            lossNoticeUrl = lossNoticeUrl.replace("${AUCTION_PRICE}", ortherPrice).replace("${AUCTION_SEAT_ID}",
                    channelSp).replace("${AUCTION_LOSS}", String.valueOf(priority));
            Logger4.debug(logTag + "_GDT", "竞价失败回传：一价Ecpm(分):" + price + ", url : " + lossNoticeUrl);
            NetRequest request = (NetRequest) StringJsonRequest.newBuilder(AdSdk.getApplication())
                    .url(lossNoticeUrl)
                    .success(this::onLossReturnSuccess)
                    .fail(this::onLossReturnError)
                    .build();
            // The outcome is handled only by the two logging callbacks.
            request.execute();
        }
    }

    /**
     * 竞价成功回传
     */
    @Override
    public void reportWin() {
        // Same gate as reportLoss: a win URL, priceAccessType 5 and biddingMode 1.
        if (winNoticeUrl != null && priceAccessType == 5 && this.biddingMode == 1) {
            // The eCPM is multiplied by 100 through BigDecimal; for example, 12.5 gives "1250.0".
            winNoticeUrl = winNoticeUrl.replace("${AUCTION_PRICE}", BigDecimal.valueOf(getEcpm()).multiply(BigDecimal.valueOf(100)).toString());
            // A secondPrice of 0, as notifyWin sets when there is no loser, leaves
            // ${HIGHEST_LOSS_PRICE} empty.
            winNoticeUrl = winNoticeUrl.replace("${HIGHEST_LOSS_PRICE}", secondPrice == 0 ? "" : String.valueOf(secondPrice));
            Logger4.debug(logTag, "竞价成功回传：二价Ecpm(分):" + secondPrice + ", url : " + winNoticeUrl);
            NetRequest request = (NetRequest) StringJsonRequest.newBuilder(AdSdk.getApplication())
                    .url(winNoticeUrl)
                    .success(this::onWinReturnSuccess)
                    .fail(this::onWinReturnError)
                    .build();
            request.execute();
        }
    }

    @Override
    public AdShowListener wrapShowListener(AdShowListener showCallback) {
        return new GdtShowListenerWrapper(showCallback);
    }

    @Override
    public AdRewardListener wrapRewardListener(AdRewardListener listener) {
        return new GdtRewardListenerWrapper(listener);
    }

    private static final String AUCTION_PRICE_MACRO = "${AUCTION_PRICE}";
    private static final String AUCTION_SEAT_ID_MACRO = "${AUCTION_SEAT_ID}";
    private static final String AUCTION_LOSS_MACRO = "${AUCTION_LOSS}";
    private static final String HIGHEST_LOSS_PRICE_MACRO = "${HIGHEST_LOSS_PRICE}";

    /**
     * Chooses a cpm source: with bidding on, the stored bidPrice; with bidding off on a bidding
     * request, the code in cents (1250 gives 12.5); otherwise the parsed ecpm string.
     */
    public void applyPrice(int bidPriceCode, String ecpm) {
        if (priceAccessType == 5) {//bidding的请求，有竞价价格
            if (this.biddingMode == 1) {//开启竞价
                // bidPrice is null when no bid was applied; the cpm is then left as it was.
                if (bidPrice == null) {
                    return;
                }
                setCpm(bidPrice);
                return;
            }

            // -1 marks a bid response that could not be read, so the cpm stays unchanged.
            if (bidPriceCode == -1) {//未开启竞价,且竞价返回数据出错,-1为自定义的值
                return;
            }
            //未开启竞价,竞价返回正常
            setCpm(bidPriceCode / 100.0);
            return;
        }
        //非Bidding的请求，无竞价数据，获取返回的ecpm
        try {
            // A null or unparsable ecpm throws here; the exception is swallowed and the cpm keeps
            // its earlier value.
            setCpm(Double.valueOf(ecpm));
        } catch (Exception e) {
            //do nothing
        }
    }

    public String getPlacementId() {
        // Casts the source to GdtSource, so any other source type throws ClassCastException; the
        // value returned is its app id.
        return ((GdtSource) getAdSource()).getAppId();
    }

    @Override
    public void fillAppInfoFromExtra() {
        // appInfo stays null when there is no source object or an exception is thrown before it is
        // created, and the finally block then copies nothing.
        JSONObject appInfo = null;
        try {
            JSONObject sourceResponse = (JSONObject) getSourceObject();
            if (sourceResponse != null) {
                appInfo = new JSONObject();
                String authName = sourceResponse.optString("corporation_name", null);
                appInfo.put("desc", sourceResponse.optString("desc", null));
                appInfo.put("title", sourceResponse.optString("txt", null));

                // ext is a JSON string nested inside the response; if it is missing, "{}" is used.
                // Malformed ext throws, but desc and title were already put and still reach adInfo
                // in the finally block.
                JSONObject extObject = new JSONObject(sourceResponse.optString("ext", "{}"));

                appInfo.put("package_name", extObject.optString("pkg_name", null));
                appInfo.put("app_name", extObject.optString("appname", null));

                //获取作者信息，其中多种获取方式
                String permAuthName = authName;
                // The developer name falls back from corporation_name to
                // ext.app_channel_info.author_name; optString without a default yields "" when
                // author_name is absent.
                if (TextUtils.isEmpty(permAuthName)) {
                    JSONObject authInfoObject = extObject.optJSONObject("app_channel_info");
                    if (authInfoObject != null) {
                        permAuthName = authInfoObject.optString("author_name");
                    }
                }

                // Putting a null value removes the key in org.json, so the later optString with a
                // null default gives null.
                appInfo.put("developer_name", permAuthName);
            }
            if (AdSdk.isDebug()) {
                Logger4.info(logTag, "反射广点通：" + (appInfo != null ? appInfo.toString() : "null"));
            }

        } catch (Throwable e) {
            e.printStackTrace();
            Logger4.error(null, "反射广点通，出现异常");
        } finally {
            if (appInfo != null) {
                adInfo.setAppName(appInfo.optString("app_name", null));
                adInfo.setDeveloperName(appInfo.optString("developer_name", null));
                adInfo.setPackageName(appInfo.optString("package_name", null));
                adInfo.setDesc(appInfo.optString("desc", null));
                adInfo.setTitle(appInfo.optString("title", null));
            }
        }
        // Runs in its own try, so a failure reading the plugin version does not affect the fields
        // above; such errors are ignored.
        try {//获取广点通插件版本号
            adInfo.setSdkVersion(String.valueOf(SDKStatus.getPluginVersion()));
        } catch (Throwable e) {
        }
    }


    public RewardVideoAD createRewardVideoAd(Context ctx, String placementId, RewardVideoADListener l, String adm) {
        // 初始化 Boolean = null ，表示没有设置，使用 sdk 默认，false 静音，true不静音
        Boolean muted = null;

        // soundMode 0 leaves muted null so the SDK default is used; 1 passes false, and any other
        // value passes true.
        if (this.soundMode != 0) {
            if (this.soundMode == 1) {
                muted = false;
            } else {
                muted = true;
            }
        }
        RewardVideoAD rewardVideoAD = null;
        // Without adm, the constructor chosen depends on whether a sound flag was set.
        if (TextUtils.isEmpty(adm)) {
            if (muted == null) {
                rewardVideoAD = new RewardVideoAD(ctx, placementId, l);
            } else {
                rewardVideoAD = new RewardVideoAD(ctx, placementId, l, muted);
            }
        } else {
            if (muted != null) {
                rewardVideoAD = new RewardVideoAD(ctx, placementId, l, muted, adm);
            } else {
                // The adm constructor needs a boolean, so an unset sound mode passes true here.
                rewardVideoAD = new RewardVideoAD(ctx, placementId, l, true, adm);
            }
        }

        // Server-side verification options carrying the user id and custom data are attached to
        // every ad created here.
        ServerSideVerificationOptions build = new ServerSideVerificationOptions
                .Builder()
                .setUserId(getUserId())
                .setCustomData(getCustomData())
                .build();
        rewardVideoAD.setServerSideVerificationOptions(build);
        return rewardVideoAD;
    }

    /**
     * 获取 Activity 引用
     *
     * @return
     */
    public Activity getActivity() {
        // Returns the cached Activity while it is still alive.
        if (this.activityRef != null && this.activityRef.get() != null) {
            return this.activityRef.get();
        }

        // Tries the Activity behind the context first, then the top Activity.
        Activity act = ActivityUtils.getActivityByContext(context);
        if (act == null) {
            act = ActivityUtils.getTopActivity();
        }

        // 有可能 act is null
        this.activityRef = new WeakReference<>(act);
        return this.activityRef.get();
    }

    @Override
    public boolean hasActivity() {
        // True only if an Activity can be found at the moment of the call.
        return getActivity() != null;

    }

    /**
     * 请求竞价或者直接加载
     */
    @Override
    public void requestBiddingOrLoad() {
        if (priceAccessType == 5) {
            if (this.biddingMode == 1) {//开启竞价
                // requestBidding runs through AdThreadRunner.execute; its outcomes come back
                // through AdThreadRunner.post.
                AdThreadRunner.execute(() -> requestBidding());
            } else {
                // Clears any bid response and price left from an earlier request before a plain
                // load.
                bidResponse = null;//竞价回包信息置空
                bidPrice = null;//下发竞价价格置空
                loadAd();
            }
        } else {
            bidResponse = null;//竞价回包信息置空
            bidPrice = null;//下发竞价价格置空
            loadAd();
        }
    }

    /**
     * token 为空时的失败处理
     */
    private void reportMissingToken() {
        // Records the failure first, then calls loadNext.
        recordLoadFailure("504-token为空");
        loadNext();
    }

    /**
     * 广点通竞价策略
     */
    private void requestBidding() {
        Map<String, Object> extParams = new HashMap<>();
        // An empty ext map is passed; a null or empty buyer id takes the missing-token path.
        String token = GDTAdSdk.getGDTAdManger().getBuyerId(extParams);
        if (TextUtils.isEmpty(token)) {
            AdThreadRunner.post(() -> reportMissingToken());
        } else {
            BiddingNetController.getInstance().requestS2SBidding(getPlacementId(), adPositionId, token, this.biddingScene, getBiddingExtra(), new ResponseCallback<GDTS2SBiddingBean.Resp>() {
                @Override
                public void onSuccess(final GDTS2SBiddingBean.Resp resp) {
                    // Parsing and applying the bid are posted through AdThreadRunner rather than
                    // run inside the network callback.
                    AdThreadRunner.post(() -> handleResponse(resp));
                }

                @Override
                public void onFail(String msg) {
                    // Network failures are reported with code 510 and the callback's message.
                    postFailure(String.valueOf(510), msg);
                }

                /**
                 * 处理 sdk 返回的数据结构的
                 * @param resp /
                 */
                private void handleResponse(final GDTS2SBiddingBean.Resp resp) {
                    // The response token is passed to applyBidResult along with the price and the
                    // win and loss URLs.
                    String token = resp.getToken();

                    List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
                    // Only the first seatbid and its first bid are used; an empty list at either
                    // level falls through to the 512 failure.
                    if (!seatbidList.isEmpty()) {
                        //只取第一个seatbid的信息
                        List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                        if (!bidList.isEmpty()) {
                            //只取第一个bid
                            GDTS2SBiddingBean.Bid bid = bidList.get(0);
                            if (String.valueOf(bid.getPrice()) != null) {
                                // The bid price arrives in cents, so 1250 becomes 12.5; any
                                // exception here falls through to the failure path.
                                try {//避免风险返回的数据类型不对
                                    // 此处接口返回的是分
                                    Double price = bid.getPrice() / 100.0D;
                                    //解析成功执行逻辑
                                    applyBidResult(token, price, bid.getNurl(), bid.getLurl());
                                    // A successful parse returns early and skips the error
                                    // handling below.
                                    return;
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                    //解析失败的错误处理逻辑
                    String errCode = String.valueOf(512);
                    // The default is code 512 with the base message; a non-empty nbr replaces the
                    // code, and known codes add detail to the message while unknown ones keep the
                    // base text.
                    String errMsg = "S2S解析价格失败";
                    //错误码解析
                    if (!TextUtils.isEmpty(resp.getNbr())) {
                        errCode = resp.getNbr();
                        if ("132000".equals(errCode)) {
                            errMsg = errMsg + ", 非server bidding请求,与广告位标签不匹配";
                        } else if ("132001".equals(errCode)) {
                            errMsg = errMsg + ", Server bidding请求，缺少Devic.eExt";
                        } else if ("132002".equals(errCode)) {
                            errMsg = errMsg + ", Server bidding请求，缺少ext";
                        } else if ("132003".equals(errCode)) {
                            errMsg = errMsg + ", Server bidding请求，BuyerId检查失败";
                        } else if ("132004".equals(errCode)) {
                            errMsg = errMsg + ", Server bidding请求，缺少BuyerId";
                        } else if ("132005".equals(errCode)) {
                            errMsg = errMsg + ", Server bidding请求，缺少token";
                        } else if ("132006".equals(errCode)) {
                            errMsg = errMsg + ", Server bidding请求，缺少sbt字段";
                        } else if ("132007".equals(errCode)) {
                            errMsg = errMsg + ", bidding请求回包为空";
                        } else if ("132008".equals(errCode)) {
                            errMsg = errMsg + ", Server bidding解析token失败";
                        } else if ("132010".equals(errCode)) {
                            errMsg = errMsg + ", Server bidding检查token失败";
                        } else if ("100133".equals(errCode)) {
                            errMsg = errMsg + ", 广告位填写错误，或广告位状态处于关闭状态；如是新建广告位并立刻请求了广告，则会由于系统索引不到而导致请求失败";
                        }
                    }

                    //解析失败执行的逻辑
                    postFailure(errCode, errMsg);
                }

                /**
                 * 请求失败处理，可在此处理其余的逻辑
                 * @param errCode 错误码
                 * @param errMsg 错误说明
                 */
                private void postFailure(final String errCode, final String errMsg) {
                    // The failure is handled on AdThreadRunner.post, the same way as a successful
                    // response.
                    AdThreadRunner.post(()-> applyFailure(errCode, errMsg));
                }

                /**
                 * {@link #postFailure(String, String)}
                 * @param errCode 错误码
                 * @param errMsg 错误说明
                 */
                private void applyFailure(final String errCode, final String errMsg) {
                    // Order: loadNext, then record the failure, then reportLoss with an empty
                    // seat, price 0 and priority 4, which sends only under reportLoss's own gate.
                    loadNext();
                    recordLoadFailure(errCode + "-" + errMsg);
                    reportLoss("", 0, 4);
                }
            });
        }
    }


    @Override
    public boolean isBiddingMode() {
        return this.biddingMode == 1;
    }

    /**
     * 源类型
     *
     * @return
     */
    @Override
    public AdSourceType getAdSourceType() {
        // The source type is resolved by AdSourceTypeMapper from this loader.
        return AdSourceTypeMapper.resolveAdSourceType(this);
    }

    // ---------- 接入 S2SAdLoader 的加载与竞价回传 ----------

    @Override
    public void startLoad() {
        // Every load starts through the bidding-or-load decision.
        requestBiddingOrLoad();
    }

    /** 比价胜出：记下次高价（分）供竞胜回传 */
    @Override
    public void notifyWin(AdLoader loser) {
        // The loser's eCPM becomes whole cents, so 12.5 gives 1250; a null loser gives 0, which
        // reportWin sends as an empty value.
        secondPrice = loser != null ? (int) Math.round(loser.getEcpm() * 100) : 0;
        super.notifyWin(loser);
    }

    @Override
    public void reportBidWin() {
        reportWin();
    }

    @Override
    public void reportBidLoss() {
        // winnerPrice is set to adjustedEcpm before reportLossAfterExpose reads it as the price to
        // report.
        winnerPrice = adjustedEcpm;
        reportLossAfterExpose();
    }

    @Override
    public void parseAdInfo() {
        fillAppInfoFromExtra();
    }

}
