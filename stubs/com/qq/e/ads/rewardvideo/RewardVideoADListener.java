/* STAND-IN for the GDT (Tencent) ad SDK's reward-video listener (com.qq.e, not served): the app calls none of its members. */
package com.qq.e.ads.rewardvideo;

public interface RewardVideoADListener {
}
