package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广点通各广告类型加载器的基类：由 {@link GdtLoaders} 按广告类型创建，构造时写入代码位信息。
 */
public abstract class GdtAdLoader extends AdLoader {

    protected final Context context;

    protected GdtAdLoader(Context context, AdConfig adConfig, PositionConfigBean.AdConfigItem item,
                          AdCallback callback, AdLoadOptions options, String loadKey) {
        this.context = context;
        this.logTag = "ygsdk_AD_LOAD_" + loadKey + "_DEBUGGING";
        setup(adConfig, item.adId, item.adType, item.priority, item.weight, loadKey, callback);
    }
}
