package com.talratra.guang.adsource.mediatomsource;

/**
 * 广告源下发的额外奖励信息（随激励回调传递）。
 */
public class ExtraRewardInfo {
}
