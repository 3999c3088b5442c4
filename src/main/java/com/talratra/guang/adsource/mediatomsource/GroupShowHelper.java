package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 分层广告组的展示：展示本组或后续分层待展示的广告；没有时回调展示失败（同 {@link AdLoaderGroup#show}）。
 */
public final class GroupShowHelper {

    private GroupShowHelper() {
    }

    /**
     * @param showParam 展示参数，同 {@link AdLoader#show(Activity, int, boolean)}
     */
    public static void show(AdGroupBase group, Activity activity, int showParam) {
        AdLoader loader = group.getLoader(false);
        if (loader != null && !loader.isShown()) {
            Logger4.log(group.logTag, group.logPrefix + "展示广告[" + loader.getPositionId() + "]");
            // 缓存池中的广告展示时出池
            loader.show(activity, showParam, loader.isCache());
        } else if (group.adListener != null) {
            group.adListener.onAdShowFailed(new AdError(701, "没有广告填充"));
        }
    }
}
