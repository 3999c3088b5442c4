/*
 * Loads one Mediatom template (express) native ad through YdSDK, sized to the configured
 * container's inner width, and forwards the ad's load, render, click, impression and close events
 * to the loader's listener. The loaded ad is kept in nativeAd, which showAd, getNativeAd and
 * getMediaExtraInfo all read. loadAd must have delivered onAdLoaded before showAd can place
 * anything. showAd wraps the ad's media view in a NativeAdView inside the container, then renders
 * and prepares it. destroy releases the SDK ad and clears the field.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ReflectUtils;
import com.fl.saas.api.AdParams;
import com.fl.saas.api.mixNative.NativeAd;
import com.fl.saas.api.mixNative.NativeAdView;
import com.fl.saas.api.mixNative.NativeEventListener;
import com.fl.saas.api.mixNative.NativeLoadListener;
import com.fl.saas.api.mixNative.NativePrepareInfo;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.s2s.sdk.helper.AdInfoPoJo;
import com.fl.saas.ydsdk.api.MediaExtraInfo;
import com.fl.saas.ydsdk.api.YdSDK;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class MediatomFeedLoader extends BaseSplashLoader {
    /**
     * Null until onNativeAdLoaded stores the SDK ad, and null again after destroy.
     */
    private NativeAd nativeAd;
    /**
     * Copied from logTag when the loader is constructed.
     */
    private final String tag = logTag;

    public MediatomFeedLoader(Context context, AdConfig adConfig, PositionConfigBean.AdConfigItem mediaPosition, AdLoadListener listener, AdLoaderConfig loaderConfig, String posId) {
        super(context, adConfig, mediaPosition, listener, loaderConfig, posId);
    }

    @Override
    public void destroy() {
        // The base class is torn down first. Clearing the field afterwards makes a later showAd
        // report an error instead of reaching a destroyed ad.
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public void loadAd() {
        // This context is later passed to the SDK load call and used to build the NativeAdView. A
        // null result stops the load here, with the error message sent before the failure notice.
        context = ensureActivity(context);
        if (context == null) {
            String msg = "MediatomLoader5 load Activity is null";
            Logger4.log(tag, msg);
            notifyLoadErrorMessage(msg);
            notifyLoadFailed();
            return;
        }

        // Mediatom 模板信息流广告宽度
        int width = 320;
        // The 320 dp default stays whenever there is no loaderConfig or container, or when the
        // inner width is not positive (an Android view reports 0 before layout). For example, a
        // 1080 px container with 16 px padding on each side gives 1048 px, which is about 349 dp
        // at density 3.
        if (loaderConfig != null) {
            if (loaderConfig.getAdContainer() != null) {
                ViewGroup adsContainer = loaderConfig.getAdContainer();
                int containerWidth = adsContainer.getWidth() - adsContainer.getPaddingLeft() - adsContainer.getPaddingRight();
                if (containerWidth > 0) {
                    width = ConvertUtils.px2dp(containerWidth);
                }
            }
        }
        // The request fixes the width and leaves the height to the SDK, so the ad height follows
        // its content.
        AdParams params = new AdParams.Builder(positionId)
                .setExpressWidth(width)
                .setExpressAutoHeight() // 自高
                .build(); // 构建广告请求参数AdParams，用于向SDK请求广告的标识
        // Results arrive later through this listener, and loadAd returns before either callback
        // has run.
        YdSDK.loadMixNative(context, params, new NativeLoadListener() {
            @Override
            public void onAdFailed(YdError error) {
                // The message passed on has the form "code-msg", for example "40001-no fill".
                String errorMsg = error.getMsg();
                int errorCode = error.getCode();
                String msg = "MediatomLoader5 onAdFailed, code: " + errorCode + ", msg: " + errorMsg;
                Logger4.log(tag, msg);
                notifyLoadErrorMessage(errorCode + "-" + errorMsg);
                notifyLoadFailed();
            }

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                Logger4.log(tag, "MediatomLoader5 onNativeAdLoaded");
                // The ad is stored before anything else, so it is already available when
                // listener.onAdLoaded fires at the end of this callback.
                MediatomFeedLoader.this.nativeAd = nativeAd;
                // The eCPM is reported before the event listener is attached and before the load
                // is announced.
                reportEcpm(MediatomFeedLoader.this.nativeAd.getECPM());
                MediatomFeedLoader.this.nativeAd.setNativeEventListener(new NativeEventListener() {


                    @Override
                    public void onAdFailed(NativeAdView nativeAdView, YdError error) {
                        // A render failure goes through the same error-message-then-failed path as
                        // a load failure, even though onAdLoaded has already been sent by then.
                        String errorMsg = error.getMsg();
                        int errorCode = error.getCode();
                        String msg = "MediatomLoader5 广告渲染异常, code: " + errorCode + ", msg: " + errorMsg;
                        Logger4.log(tag, msg);
                        notifyLoadErrorMessage(errorCode + "-" + errorMsg);
                        notifyLoadFailed();
                    }

                    @Override
                    public void onAdVideoStart(NativeAdView nativeAdView) {
                        Logger4.log(tag, "MediatomLoader5 onAdVideoStart");
                    }

                    @Override
                    public void onAdVideoProgress(NativeAdView nativeAdView, long progress) {

                    }

                    @Override
                    public void onAdVideoEnd(NativeAdView nativeAdView) {
                        Logger4.log(tag, "MediatomLoader5 onAdVideoEnd");
                    }

                    @Override
                    public void onAdClicked(NativeAdView nativeAdView) {
                        Logger4.log(tag, "MediatomLoader5 onAdClicked");
                        // Every forwarded event checks the listener for null, so a loader without
                        // a listener still logs but notifies no one.
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdImpressed(NativeAdView nativeAdView) {
                        // The SDK's impression event is reported to the listener as the ad being
                        // shown.
                        Logger4.log(tag, "MediatomLoader5 onAdImpressed");
                        if (listener != null) {
                            listener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdClose(NativeAdView nativeAdView) {
                        Logger4.log(tag, "MediatomLoader5 onAdClose");
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                    }
                });
                // The load is announced last, after the eCPM report and the event listener setup.
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // 广告在客户端渲染时，具体的成功或失败回调，请自行在nativeEventListener中查看
        if (nativeAd == null || !nativeAd.isNativeExpress()) {
            // Only template (express) ads can be shown here. A missing ad or any other format is
            // reported with code -100 and nothing is added to the container.
            String msg = "MediatomLoader5 onAdShowFailed 广告为空 或 原生混合广告格式错误(非模板信息流广告)";
            reportError(-100, msg);
            return;
        }

        // The wrapper view is built from the loader's own context, which loadAd replaced with an
        // activity. The activity passed to this method reaches the SDK only through the prepare
        // info.
        NativeAdView nativeAdView = new NativeAdView(context);
        NativePrepareInfo nativePrepareInfo = new NativePrepareInfo();
        // This is the ad's own media view. It is what gets nested inside the wrapper below.
        View nativeAdContainer = nativeAd.getAdMaterial().getAdMediaView();
        nativePrepareInfo.setActivity(activity);
        if (loaderConfig != null && loaderConfig.getAdContainer() != null) {
            if (nativeAdContainer != null) {
                // The wrapper spans the container's width and sizes its height to its content. The
                // media view then fills the wrapper.
                loaderConfig.getAdContainer().addView(nativeAdView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT));

                nativeAdView.addView(nativeAdContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));

                // Rendering into the wrapper comes before prepare, which hands the SDK the
                // activity.
                nativeAd.renderAdContainer(nativeAdView, null);
                nativeAd.prepare(nativePrepareInfo);
            } else {

                // A missing media view and a missing container, handled below, produce the same
                // message and code, so the log alone does not tell them apart.
                String msg = "MediatomLoader5 onAdShowFailed 广告容器为空 或 mFeedAd.getAdMaterial().getAdMediaView() == null";
                reportError(-100, msg);
            }
        } else {
            String msg = "MediatomLoader5 onAdShowFailed 广告容器为空 或 mFeedAd.getAdMaterial().getAdMediaView() == null";
            reportError(-100, msg);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public Object getNativeAd() throws Throwable {
        // The SDK object is reached through a private field named mNativeAd. If that field is not
        // yet an AdInfoPoJo, the same field is read one level deeper and returned whatever its
        // type. Any reflection failure surfaces as the declared Throwable.
        Object mAd = ReflectUtils.reflect(nativeAd).field("mNativeAd").get();
        if (mAd instanceof AdInfoPoJo) {
            return mAd;
        } else {
            Object mAd2 = ReflectUtils.reflect(mAd).field("mNativeAd").get();
            return mAd2;
        }
    }

    @Override
    public MediaExtraInfo getMediaExtraInfo() {
        // The stored ad is returned directly as MediaExtraInfo. It is null before a successful
        // load and after destroy.
        return nativeAd;
    }
}
