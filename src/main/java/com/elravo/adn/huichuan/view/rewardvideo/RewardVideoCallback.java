package com.elravo.adn.huichuan.view.rewardvideo;

/**
 * 汇川激励视频的加载回调（基础接口，信息流回调在其上扩展）。
 */
public interface RewardVideoCallback {
}
