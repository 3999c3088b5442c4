/*
 * Requests a Mediatom banner through the YdBanner SDK and then shows it inside a container
 * supplied by the caller. loadAdSource builds the banner with the position key, a 4000 timeout and
 * a width fitted to the container. Its listener turns SDK events into adListener calls and stores
 * the received view and eCPM on success. showAd must follow a successful load, because it attaches
 * that stored view to the container from loaderConfig. release destroys the SDK banner, while
 * getNativeAd and getMediaExtraInfo expose the SDK objects behind it.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ReflectUtils;
import com.fl.saas.base.interfaces.AdViewBannerListener;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.ydsdk.YdBanner;
import com.fl.saas.ydsdk.api.MediaExtraInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class BannerLoader extends BaseSplashLoader {

    /**
     * SDK中的Banner对象
     */
    private YdBanner ydBanner;

    /**
     * SDK返回的广告View
     */
    private View adView;

    public BannerLoader(
            Context context, AdConfig config, PositionConfigBean.AdConfigItem item,
            AdLoadListener listener, AdLoaderConfig options, String sdkName
    ) {
        super(context, config, item, listener, options, sdkName);
    }

    /**
     * 调用此方法实际上是在请求物料
     */
    @Override
    public void loadAdSource() {
        // A null result from ensureActivity ends the load at once: the error message is set,
        // failure is notified and no SDK request is made.
        Context activity = ensureActivity(context);
        if (activity == null) {
            Logger4.log(logTag, "MediatomLoader7 load Activity is null");
            notifyLoadErrorMessage("MediatomLoader7 load Activity is null");
            notifyLoadFailed();
            return;
        }
        // Width in dp handed to the SDK. It stays 320 when there is no container or the container
        // has no inner width yet. Otherwise the inner width (width minus start and end padding) is
        // converted from px: 1080px minus 24px on each side at density 3 gives 1032px, which
        // becomes 344dp.
        int width = 320;
        if (loaderConfig != null && loaderConfig.getAdContainer() != null) {
            ViewGroup bannerAdContainer = loaderConfig.getAdContainer();
            int containerWidth = bannerAdContainer.getWidth() - bannerAdContainer.getPaddingStart() - bannerAdContainer.getPaddingEnd();
            if (containerWidth > 0) {
                width = ConvertUtils.px2dp(containerWidth);
            }
        }
        ydBanner = new YdBanner.Builder(activity)
                .setKey(positionId)//推广位ID
                .setTimeOut(4000)
                .setExpressWidth(width)
                .setBannerListener(new AdViewBannerListener() {
                    /**
                     * 加载成功
                     * @param view
                     */
                    @Override
                    public void onReceived(View view) {
                        Logger4.log(logTag, "MediatomLoader7 onReceived");
                        // The eCPM and the view are stored before onAdLoaded fires, so a listener
                        // can read the price and call showAd from inside that callback.
                        setEcpm(ydBanner.getECPM());
                        adView = view;
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }

                    /**
                     * 广告点击
                     * @param s
                     */
                    @Override
                    public void onAdClick(String s) {
                        Logger4.log(logTag, "MediatomLoader7 onAdClick");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    /**
                     * 广告的展示
                     */
                    @Override
                    public void onAdExposure() {
                        Logger4.log(logTag, "MediatomLoader7 onAdExposure");
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    /**
                     * 广告的关闭
                     */
                    @Override
                    public void onClosed() {
                        Logger4.log(logTag, "MediatomLoader7 onClosed");
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    /**
                     * 物料请求失败
                     *
                     * @param error error object
                     */
                    @Override
                    public void onAdFailed(YdError error) {
                        int code = error.getCode();
                        String msg = error.getMsg();
                        Logger4.log(logTag, "MediatomLoader7 onAdFailed, code: " + code + ", msg: " + msg);
                        // A failed request reports the SDK's code and message, then notifies load
                        // failure. adView stays null, so a later showAd only reports a show error.
                        reportError(code, msg);
                        notifyLoadFailed();
                    }
                })
                .build();
        ydBanner.requestBanner();
    }

    /**
     * 在请求物料成功之后,确定能够调用下面方法后，再直接调用该方法显示广告
     *
     * @param activity 当前页面
     */
    @Override
    public void showAd(Activity activity) {
        // Reports -100 instead of showing when nothing was loaded or when the view already has a
        // parent, for example after a second showAd call. Adding a view that already has a parent
        // would make addView throw IllegalStateException.
        if (ydBanner == null || adView == null || adView.getParent() != null) {
            reportShowError(-100, "MediatomLoader7 onAdShowFailed 广告为空 或 广告View已有父View");
            return;
        }
        if (loaderConfig != null && loaderConfig.getAdContainer() != null) {
            loaderConfig.getAdContainer().addView(adView);
        } else {
            reportShowError(-100, "MediatomLoader7 onAdShowFailed 广告容器为空");
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        super.release();
        // The SDK banner is destroyed and both fields are cleared only when a view was received;
        // otherwise the fields are left as they are.
        if (ydBanner != null && adView != null) {
            ydBanner.destroy();
            ydBanner = null;
            adView = null;
        }
    }

    /**
     * 通过反射获取SDK内部的原生广告对象
     *
     * @return the native advertisement object, or null if it can't be found
     */
    @Override
    public Object getNativeAd() throws Throwable {
        // Walks SDK internals by name: the banner's manager field, then its
        // getValidAdapterOrNull() result, then that adapter's mNativeAd, then another mNativeAd
        // inside it. A null adapter or outer mNativeAd returns null. A renamed field or method
        // makes ReflectUtils throw, and the exception passes to the caller.
        Object adapter = ReflectUtils.reflect((Object) ReflectUtils.reflect(ydBanner).field("manager").get()).method("getValidAdapterOrNull").get();
        if (adapter != null) {
            Object nativeAd = ReflectUtils.reflect(adapter).field("mNativeAd").get();
            if (nativeAd != null) {
                return ReflectUtils.reflect(nativeAd).field("mNativeAd").get();
            }
        }
        return null;
    }

    /**
     * 广告的类型
     *
     * @return the source's type
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.BANNER;
    }

    /**
     * The YdBanner itself serves as the MediaExtraInfo, so this is null until loadAdSource has
     * built the banner.
     */
    @Override
    public MediaExtraInfo getMediaExtraInfo() {
        return ydBanner;
    }
}
