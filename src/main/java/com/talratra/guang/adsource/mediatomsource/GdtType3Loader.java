package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广点通开屏（广告类型 3）：先只拉取广告，展示时放进 Activity 的内容区；倒计时结束或跳过时回调关闭。
 */
public class GdtType3Loader extends GdtAdLoader {

    private SplashAD splashAD;
    private boolean showNotified;

    public GdtType3Loader(Context context, AdConfig adConfig, PositionConfigBean.AdConfigItem item,
                          AdCallback callback, AdLoadOptions options, String loadKey) {
        super(context, adConfig, item, callback, options, loadKey);
    }

    @Override
    protected void doLoad() {
        splashAD = new SplashAD(context, positionId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                String msg = error.getErrorCode() + "-" + error.getErrorMsg();
                Logger4.info(logTag, "GDT splash onNoAD: " + msg);
                if (isLoaded()) {
                    if (listener != null) {
                        listener.onAdShowFailed(new com.talratra.guang.adsource.mediatomsource.AdError(error.getErrorCode(), msg));
                    }
                } else {
                    notifyLoadFailed(msg);
                }
            }

            @Override
            public void onADPresent() {
                notifyShowed();
            }

            @Override
            public void onADClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
            }

            @Override
            public void onADExposure() {
                notifyShowed();
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                if (splashAD != null && splashAD.getECPM() > 0) {
                    ecpm = (double) splashAD.getECPM();
                }
                notifyLoaded();
            }
        }, 0);
        splashAD.fetchAdOnly();
    }

    /** 展示与曝光都可能先到，只回调一次 */
    private void notifyShowed() {
        if (showNotified) {
            return;
        }
        showNotified = true;
        if (listener != null) {
            listener.onAdShowed();
        }
    }

    @Override
    protected void doShow(Activity activity, int showParam) {
        ViewGroup container = activity != null ? activity.findViewById(android.R.id.content) : null;
        if (splashAD == null || container == null) {
            if (listener != null) {
                listener.onAdShowFailed(new com.talratra.guang.adsource.mediatomsource.AdError(703, "广点通开屏不可展示"));
            }
            return;
        }
        splashAD.showAd(container);
    }

    @Override
    public void destroy() {
        splashAD = null;
        super.destroy();
    }
}
