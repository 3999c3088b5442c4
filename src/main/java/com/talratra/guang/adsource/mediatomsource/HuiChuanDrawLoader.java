package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 汇川 Draw 视频（广告类型 12）：SDK 渲染的竖版视频信息流，广告 View 加入展示容器。
 */
public class HuiChuanDrawLoader extends HuiChuanNativeLoader {

    public HuiChuanDrawLoader(Context context, AdConfig adConfig, PositionConfigBean.AdConfigItem item,
                              AdCallback listener, AdLoadOptions options, String loadKey) {
        super(context, adConfig, item, listener, options, loadKey);
    }

    @Override
    public boolean isVideoAd() {
        return true;
    }
}
