package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 汇川激励视频（广告类型 4）：与全屏视频同为 RewardedVideoAd，奖励在 SDK 回调 onRewarded 时发放。
 */
public class HuiChuanRewardLoader extends HuiChuanFullVideoLoader {

    public HuiChuanRewardLoader(Context context, AdConfig adConfig, PositionConfigBean.AdConfigItem item,
                                AdCallback listener, AdLoadOptions options, String loadKey) {
        super(context, adConfig, item, listener, options, loadKey);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }
}
