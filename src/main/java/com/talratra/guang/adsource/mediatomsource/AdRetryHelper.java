package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Bidding 广告出池（过期、超量）时向广告源回传竞败（一阶）。
 */
public final class AdRetryHelper {

    private AdRetryHelper() {
    }

    /**
     * @param loser  出池的 Bidding 广告
     * @param winner 当前池中最优的广告，可能为 null
     */
    public static void reportBidLoss(AdLoader loser, AdLoader winner) {
        if (loser == null || loser == winner) {
            return;
        }
        loser.sendLossNotification(winner);
    }
}
