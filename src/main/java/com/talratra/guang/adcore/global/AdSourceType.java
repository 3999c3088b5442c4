package com.talratra.guang.adcore.global;

/**
 * 广告位形式
 */
public enum AdSourceType {
    SPLASH,
    FEED,
    BANNER,
    INTERACTION,
    FULL_VIDEO,
    REWARD_VIDEO,
    OTHER
}
