package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Bid 实时算法的分层计时器：拿齐 Bidding 价格后向服务端请求瀑布流配置（{@link BidConfigLoader}），
 * 请求结果由 onConfigResult / onLoadFailed 回调。
 * 计时器的生命周期方法落到 Bid 流程的各步上。
 */
public interface BidConfigCallback extends CompareTimer {

    /** 开始加载前检查 Bid 配置；false 表示本层不再走 Bid 流程 */
    boolean checkBidConfig();

    /** 本层 Bidding 全部失败：标记本层失败并进入比价 */
    void startLayer();

    /** 全部 Bidding 拿到价格，开始请求瀑布流配置 */
    void onAllBidPriceReady();

    /** 有有效的瀑布流配置时填充，否则进入下一步比价 */
    void tryFillOrNext();

    /** 瀑布流配置请求成功 */
    void onConfigResult(PositionConfigBean config);

    /** 瀑布流配置请求失败 */
    void onLoadFailed(int adCode, String adMsg);

    /** Bid 层超时任务 */
    Runnable createSerialFallback();

    /** 请求瀑布流配置 */
    void startRequest();

    @Override
    default boolean isReady() {
        return checkBidConfig();
    }

    @Override
    default Runnable getTask() {
        return createSerialFallback();
    }

    @Override
    default void onComplete() {
        onAllBidPriceReady();
    }

    @Override
    default void onError() {
        startLayer();
    }

    /** 提前停止计时（本层全部失败）：同超时一样，开始串行请求瀑布流配置 */
    @Override
    default void onPause() {
        startRequest();
    }

    @Override
    default void onStart() {
        tryFillOrNext();
    }
}
