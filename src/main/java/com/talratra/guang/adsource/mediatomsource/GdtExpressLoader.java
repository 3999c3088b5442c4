package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 广点通模板广告：请求一个模板视图，价格取 SDK 给出的 ecpm；展示时渲染进 Activity 的内容区，
 * 曝光、点击、关闭转给 AdWorker。{@link GdtLoaders} 中除开屏外的各广告类型都按它加载。
 */
public class GdtExpressLoader extends GdtAdLoader {

    private NativeExpressADView adView;

    public GdtExpressLoader(Context context, AdConfig adConfig, PositionConfigBean.AdConfigItem item,
                            AdCallback callback, AdLoadOptions options, String loadKey) {
        super(context, adConfig, item, callback, options, loadKey);
    }

    @Override
    protected void doLoad() {
        NativeExpressAD expressAD = new NativeExpressAD(context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), positionId,
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError error) {
                        String msg = error.getErrorCode() + "-" + error.getErrorMsg();
                        Logger4.info(logTag, "GDT express onNoAD: " + msg);
                        notifyLoadFailed(msg);
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        if (list == null || list.isEmpty() || list.get(0) == null) {
                            notifyLoadFailed("广点通模板广告返回为空");
                            return;
                        }
                        adView = list.get(0);
                        if (adView.getECPM() > 0) {
                            ecpm = (double) adView.getECPM();
                        }
                        notifyLoaded();
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView view) {
                        if (listener != null) {
                            listener.onAdShowFailed(new com.talratra.guang.adsource.mediatomsource.AdError(704, "广点通模板渲染失败"));
                        }
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView view) {
                    }

                    @Override
                    public void onADExposure(NativeExpressADView view) {
                        if (listener != null) {
                            listener.onAdShowed();
                        }
                    }

                    @Override
                    public void onADClicked(NativeExpressADView view) {
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onADClosed(NativeExpressADView view) {
                        if (view.getParent() instanceof ViewGroup) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                    }
                });
        expressAD.loadAD(1);
    }

    @Override
    protected void doShow(Activity activity, int showParam) {
        ViewGroup container = activity != null ? activity.findViewById(android.R.id.content) : null;
        NativeExpressADView view = adView;
        if (view == null || container == null) {
            if (listener != null) {
                listener.onAdShowFailed(new com.talratra.guang.adsource.mediatomsource.AdError(703, "广点通模板广告不可展示"));
            }
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.render();
    }

    @Override
    public void destroy() {
        NativeExpressADView view = adView;
        adView = null;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.destroy();
        }
        super.destroy();
    }
}
