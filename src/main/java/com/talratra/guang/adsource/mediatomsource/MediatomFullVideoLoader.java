/*
 * Loader for a full-screen video ad type that is no longer supported. It requests nothing, its
 * showAd does nothing and its getAdObject returns null. Every load attempt records a failure and
 * passes on to the next loader.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/***
 * 该广告类型已不支持，且于Sigmob版本[4.19.5]完全删除
 */
@Deprecated // 该广告类型已不支持，且于Sigmob版本[4.19.5]完全删除
public class MediatomFullVideoLoader extends BaseWindSplashLoader {

    public MediatomFullVideoLoader(Context context, AdConfig loader, PositionConfigBean.AdConfigItem configItem, AdLoadListener adLoadListener, AdLoaderConfig config, String fromApp) {
        super(context, loader, configItem, adLoadListener, config, fromApp);
    }

    @Override
    public void showAd(Activity activity) {

    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public Object getAdObject() throws Throwable{
        return null;
    }

    public boolean isUnsupportedType() {
        return true;
    }

    @Override
    public void doLoad() {
        // The failure is recorded before loadNext, so it belongs to this attempt before control
        // moves on.
        recordLoadFailure("\u8be5\u5e7f\u544a\u7c7b\u578b\u5df2\u4e0d\u652f\u6301\uff0c\u4e14\u4e8eSigmob\u7248\u672c[4.19.5]\u5b8c\u5168\u5220\u9664,\u8bf7\u68c0\u67e5\u670d\u52a1\u5668\u914d\u7f6e");
        loadNext();
    }
}
