package com.talratra.guang.adsource.mediatomsource;

/**
 * 分层竞价组的 Bidding 计时器：不请求配置，直接开始加载；
 * 超时、全部失败或停止时把本组交给比价（全部拉填充时走 Bidding 比价，否则走分层比价）。
 */
public class BiddingCompareTimer implements CompareTimer {

    private final LayeredAdGroup layer;

    public BiddingCompareTimer(LayeredAdGroup layer) {
        this.layer = layer;
    }

    /** 没有要先请求的配置 */
    @Override
    public void onStart() {
    }

    /** 全部失败后停止计时：分层比价会在对比组也结束时回调结果 */
    @Override
    public void onPause() {
        layer.scheduleCompareLayer();
    }

    /** 全部拿到价格后由广告组自己比价，计时器无事可做 */
    @Override
    public void onComplete() {
    }

    @Override
    public Runnable getTask() {
        return () -> {
            layer.biddingTimeout = true;
            Logger4.info(layer.logTag, layer.logPrefix + "当前Bidding层触发【超时】，按已拿到的价格比价");
            if (layer.fillAllEnabled) {
                layer.scheduleCompareBidding();
            } else {
                layer.scheduleCompareLayer();
            }
        };
    }

    @Override
    public boolean isReady() {
        return true;
    }

    /** 全部失败（只在全部拉填充时通知） */
    @Override
    public void onError() {
        layer.scheduleCompareBidding();
    }
}
