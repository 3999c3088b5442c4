package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 服务端竞价（S2S）广告加载器的基类：代码位的竞价模式为 5 时，加载前先向服务端请求价格
 * （{@link #startLoad}，由子类实现），拿到价格后记下竞胜/竞败通知地址再加载广告；
 * 分层组比价后经 notifyWin / notifyLose 回传竞胜或竞败。
 */
public abstract class S2SAdLoader extends BaseAdLoader {

    /** 竞价模式：实时竞价（服务端竞价） */
    private static final int BID_MODE_S2S = 5;

    /** 代码位即广告源的 placementId */
    protected final String placementId;
    /** 竞价返回的竞胜 / 竞败通知地址，未竞价时为 null */
    protected String winNoticeUrl;
    protected String lossNoticeUrl;
    /** 竞价返回的 bid id */
    protected String bidId;
    /** 竞价流程已结束（已有结果或已失败） */
    protected volatile boolean bidEnded;
    /** 比价落败时的胜出者与其价格（分） */
    protected AdLoader winnerLoader;
    protected int adjustedEcpm;

    protected S2SAdLoader(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem item,
                          AdLoadListener listener, AdLoadOptions options, String loadKey) {
        super(context, adConfig, item, listener, options, loadKey);
        placementId = positionId;
    }

    /** 代码位配置为服务端竞价 */
    public boolean isS2SBidding() {
        return bidMode == BID_MODE_S2S;
    }

    public boolean isBidAd() {
        return isBidding();
    }

    @Override
    protected void doLoad() {
        startLoad();
    }

    /** 开始加载：需要竞价的先请求价格，否则直接 {@link #loadAd()} */
    public abstract void startLoad();

    /** 竞价请求带上的参数（本次请求的 sessionId） */
    protected String getBidRequestParams() {
        return getSessionId();
    }

    /** 分层引擎的广告组；本版本按 {@link AdLoaderGroup} 分层，没有 AdGroupBase */
    protected AdGroupBase getAdGroup() {
        return null;
    }

    protected void endBid() {
        bidEnded = true;
    }

    /** 竞价成功：记下价格（元）与通知地址，再加载广告 */
    protected void onBidResult(String bidId, Double price, String nurl, String lurl) {
        endBid();
        this.bidId = bidId;
        this.winNoticeUrl = nurl;
        this.lossNoticeUrl = lurl;
        setEcpm(price);
        loadAd();
    }

    /** 竞价失败：本代码位加载失败 */
    protected void onBidFail(String message) {
        onLoadFailed(message);
    }

    protected void recordLoadFail(String msg) {
        recordLoadFailure(msg);
    }

    /** SDK 广告对象，没有时为 null */
    public Object getAdObject() {
        return null;
    }

    /** 加载成功后读取广告主信息 */
    public void parseAdInfo() {
    }

    @Override
    public void loadAdInfo() {
        parseAdInfo();
    }

    @Override
    public void notifyWin(AdLoader loser) {
        reportBidWin();
    }

    @Override
    public void notifyLose(AdLoader winner) {
        winnerLoader = winner;
        adjustedEcpm = winner != null ? (int) Math.round(winner.getEcpm() * 100) : 0;
        reportBidLoss();
    }

    public abstract void reportBidWin();

    public abstract void reportBidLoss();

    // ---------- 广点通服务端竞价（GdtRewardVideoBase）用到的成员 ----------

    /** 代码位的竞价模式（同 bidMode），5 为服务端竞价 */
    protected final int priceAccessType = bidMode;
    /** SDK 加载用的代码位 id 与竞价请求的广告位 id，都是代码位 */
    protected final String codeId = positionId;
    protected final String adPositionId = positionId;
    /** 竞价请求带上的场景，没有时为 null（按 "" 发送） */
    protected String biddingScene;
    /** 视频声音：0 为 SDK 默认，1 为有声，其他为静音 */
    protected int soundMode;
    /** S2S 竞价的回包、价格（元，没有竞价价格时为 null）与 SDK 渲染用的竞价 token */
    protected Object bidResponse;
    protected Double bidPrice;
    protected String biddingToken;
    /** 竞胜方价格与次高价（分），由广告源在竞价回传前写入 */
    protected int winnerPrice;
    protected int secondPrice;

    public boolean isBiddingAd() {
        return isBidAd();
    }

    /** 是否开启服务端竞价，由广告源覆盖 */
    public boolean isBiddingMode() {
        return isS2SBidding();
    }

    /** 请求竞价或者直接加载，同 {@link #startLoad()} */
    public void requestBiddingOrLoad() {
        startLoad();
    }

    /** 竞价请求的附加参数，同 {@link #getBidRequestParams()} */
    protected String getBiddingExtra() {
        return getBidRequestParams();
    }

    /** 竞价成功（带 token）：记下 token 与价格（元），再按 {@link #onBidResult} 记下通知地址并加载 */
    protected void applyBidResult(String token, Double price, String nurl, String lurl) {
        biddingToken = token;
        bidPrice = price;
        onBidResult(token, price, nurl, lurl);
    }

    protected void setCpm(double cpm) {
        setEcpm(cpm);
    }

    /** 广告源返回的素材数据（如广告主信息的 JSON），没有时为 null */
    public Object getSourceObject() throws Throwable {
        return null;
    }

    /** 从素材数据补记广告主信息，由广告源覆盖 */
    public void fillAppInfoFromExtra() {
    }

    /** 展示广告需要 Activity 时，是否有可用的 Activity */
    public boolean hasActivity() {
        return context instanceof Activity;
    }

    /** 展示过的广告能否再次使用，由广告源覆盖 */
    public boolean allowsReuse() {
        return false;
    }

    /** 同组的广告 loader 加载成功 / 展示后的通知，由广告源覆盖 */
    public void onLoaded(AdLoader loader) {
    }

    public void onShown(AdLoader loader) {
    }

    /** 竞胜 / 竞败（胜出者已曝光后）回传，由广告源覆盖 */
    public void reportWin() {
    }

    public void reportLossAfterExpose() {
    }

    /** 展示、激励回调的包装，由广告源覆盖 */
    public AdShowListener wrapShowListener(AdShowListener listener) {
        return listener;
    }

    public AdRewardListener wrapRewardListener(AdRewardListener listener) {
        return listener;
    }

    /**
     * 分层竞价组让 S2S 竞胜者拉填充：记为填充请求后按 {@link #startLoad()} 重新请求（先竞价再加载），
     * 结果同样回调所在分层组；已加载成功的直接回调成功
     */
    public void startS2SRequest() {
        prepareFill();
        load();
    }
}
