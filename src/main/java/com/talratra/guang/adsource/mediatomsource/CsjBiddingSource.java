/*
 * Ad source that only supplies a bidding token built from buildAdSlot(). loadAdSource never
 * requests an ad: it reports an error message and then a failure to the load listener. The
 * constructor passes every argument to CsjBaseLoader unchanged.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class CsjBiddingSource extends CsjBaseLoader {

    public CsjBiddingSource(
        Context context,
        AdConfig adConfig,
        PositionConfigBean.AdConfigItem item,
        AdLoadListener loadListener,
        AdLoaderConfig config,
        String positionId
    ) {
        super(context, adConfig, item, loadListener, config, positionId);
    }

    @Override
    public String getBiddingToken() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
    }

    @Override
    public void loadAdSource() {
        notifyLoadErrorMessage("该广告类型已不支持，且于CSJ版本[4.9.0.8]完全删除,请检查服务器配置");
        notifyLoadFailed();
    }

    /**
     * Empty body, so activity resumes have no effect on this source.
     */
    public void onActivityResumed(Activity activity) {

    }
}
