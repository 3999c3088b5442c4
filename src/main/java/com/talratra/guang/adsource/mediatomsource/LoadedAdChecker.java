package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 加载成功回调时检查结果（调试用）：成功广告为空、已展示或已过期时输出警告。
 */
public final class LoadedAdChecker {

    private LoadedAdChecker() {
    }

    public static void check(AdWorker worker, AdLoader loader) {
        if (!AdSdk.isDebugMode()) {
            return;
        }
        String tag = worker.getLogTag();
        if (loader == null) {
            AdLog.warn(tag, "onAdLoaded 回调时没有成功的广告，物理位：" + worker.getPhysicalPosId());
        } else if (loader.isShown()) {
            AdLog.warn(tag, "onAdLoaded 回调的广告已展示过，代码位：" + loader.getPositionId());
        } else if (loader.isExpired()) {
            AdLog.warn(tag, "onAdLoaded 回调的广告已过期，代码位：" + loader.getPositionId());
        }
    }
}
