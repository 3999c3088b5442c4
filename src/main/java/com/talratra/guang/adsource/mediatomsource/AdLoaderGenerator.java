package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告源的加载器工厂：按代码位配置创建该广告源的加载器；不支持的广告源或广告类型返回 null。
 */
public interface AdLoaderGenerator {
    AdLoader createLoader(Context context, AdConfig adSource, PositionConfigBean.AdConfigItem item,
                          AdCallback adCallback, AdLoadOptions options, String loadKey);
}
