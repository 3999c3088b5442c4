package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广点通广告类型 13：按模板广告加载与展示（{@link GdtExpressLoader}）。
 */
public class GdtType13Loader extends GdtExpressLoader {

    public GdtType13Loader(Context context, AdConfig adConfig, PositionConfigBean.AdConfigItem item,
                          AdCallback callback, AdLoadOptions options, String loadKey) {
        super(context, adConfig, item, callback, options, loadKey);
    }
}
