package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.elravo.api.AdError;
import com.elravo.api.NativeAd;
import com.elravo.api.NoahAd;
import com.elravo.api.RequestInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 汇川自渲染信息流（广告类型 11）：加载到的广告包成 {@link HuiChuanNativeAd}，由媒体方取素材自行渲染。
 */
public class HuiChuanNativeLoader2 extends BiddingAdLoader {

    private NativeAd nativeAd;

    public HuiChuanNativeLoader2(Context context, AdConfig adConfig, PositionConfigBean.AdConfigItem item,
                                 AdCallback listener, AdLoadOptions options, String loadKey) {
        super(context, adConfig, item, listener, options, loadKey);
    }

    @Override
    public void loadAd() {
        NativeAd.getAd(context, positionId, new RequestInfo(), new NativeAd.AdListener() {
            @Override
            public void onAdClicked(NativeAd ad) {
            }

            @Override
            public void onAdClosed(NativeAd ad) {
            }

            @Override
            public void onAdError(AdError adError) {
                String message = adError.getErrorCode() + "-" + adError.getErrorMessage();
                Logger4.error(logTag, "HuiChuanLoader11 onAdError: " + message);
                loadFailStat(message);
                loadNext();
            }

            @Override
            public void onAdEvent(NativeAd ad, int event, Object data) {
            }

            @Override
            public void onAdLoaded(NativeAd ad) {
                Logger4.info(logTag, "HuiChuanLoader11 onAdLoaded");
                if (ad == null) {
                    loadFailStat("汇川信息流返回数据为空");
                    loadNext();
                    return;
                }
                nativeAd = ad;
                adData = new HuiChuanNativeAd(context, ad, adListener);
                if (isRtbMode()) {
                    setEcpm(ad.getPrice());
                }
                adListener.onAdLoaded();
            }

            @Override
            public void onAdShown(NativeAd ad) {
            }

            @Override
            public void onDownloadStatusChanged(NativeAd ad, int status) {
            }

            @Override
            public void onAdLoaded(List<NativeAd> list) {
            }
        });
    }

    @Override
    public NoahAd getNoahAd() {
        return nativeAd;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAd != null && !nativeAd.isDestroyed()) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
