package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class KuaiShouDrawLoader extends KuaiShouBaseLoader {
    private KsDrawAd drawAd;
    private KsDrawAd.AdInteractionListener interactionListener;

    public KuaiShouDrawLoader(Context context, AdConfig adSource, PositionConfigBean.AdConfigItem item, AdCallback adCallback, AdLoadOptions adLoadOptions, String text4Log) {
        super(context, adSource, item, adCallback, adLoadOptions, text4Log);
    }

    @Override
    public void loadAdInternal() {
        runLoad(() -> {
            loadDrawAdFromSdk();
        });
    }

    @Override
    public boolean isDrawAd() {
        return true;
    }

    @Override
    public Object getRawAdInfo() throws Throwable {
        AdTemplate adTemplate = (AdTemplate) ReflectUtils.reflect(drawAd).field("mAdTemplate").get();
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            return adTemplate.adInfoList.get(0);
        }
        return null;
    }

    private void loadDrawAdFromSdk() {
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        loadManager.loadDrawAd(createSceneBuilder().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                Logger4.trace(logTag, "onDrawAdLoad");
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    drawAd = list.get(0);
                    handleMediaExtraInfo(drawAd.getMediaExtraInfo());

                    interactionListener = new KsDrawAd.AdInteractionListener() {
                        // 广告点击回调
                        @Override
                        public void onAdClicked() {
                            Logger4.info(logTag, "KuaiShouLoader5 onAdClicked");
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        // 广告展示回调
                        @Override
                        public void onAdShow() {
                            Logger4.info(logTag, "KuaiShouLoader5 onAdShow");
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            Logger4.info(logTag, "KuaiShouLoader5 onVideoPlayEnd");
                        }

                        @Override
                        public void onVideoPlayError() {
                            Logger4.info(logTag, "KuaiShouLoader5 onVideoPlayError");
                        }

                        @Override
                        public void onVideoPlayPause() {
                            Logger4.info(logTag, "KuaiShouLoader5 onVideoPlayPause");
                        }

                        @Override
                        public void onVideoPlayResume() {
                            Logger4.info(logTag, "KuaiShouLoader5 onVideoPlayResume");
                        }

                        @Override
                        public void onVideoPlayStart() {
                            Logger4.info(logTag, "KuaiShouLoader5 onVideoPlayStart");
                        }
                    };
                    drawAd.setAdInteractionListener(interactionListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    finishDrawLoad();
                    reportLoadFailed("获取快手展示对象为空");
                }
            }

            @Override
            public void onError(int i, String s) {
                Logger4.trace(logTag, "KuaiShouLoader5 onError, code: " + i + ", message: " + s);
                finishDrawLoad();
                reportLoadFailed(i + "-" + s);
            }
        });
    }

    @Override
    public void showDrawView(Activity activity) {
        if (drawAd == null || activity == null) {
            return;
        }
        if (null == drawAd.getDrawView(activity).getParent()) {
            if (loadOptions == null || loadOptions.getAdContainer() == null) {
                return;
            }
            Logger4.debug(logTag, "不设置结算价格：" + settlementPrice);
            drawAd.setAdInteractionListener(interactionListener);
            loadOptions.getAdContainer().addView(drawAd.getDrawView(activity));
        }
    }
}
