package com.talratra.guang.adsource.mediatomsource;

/**
 * 激励阶段的回调（奖励发放、视频播完等），即 {@link ExtAdCallback}；广告源可经 wrapRewardListener 包装它。
 */
public interface AdRewardListener extends ExtAdCallback {
}
