/*
 * Adapts a GDT unified native ad (NativeUnifiedADData) to BaseNativeAd. Getters read the title,
 * description, icon and images from the ad data, and onRegisterViews binds the ad to the host
 * views. Binding looks for a NativeAdContainer among up to six ancestors of the container. Without
 * one, it inserts its own container holding a small proxy view and forwards clicks from the first
 * click view to that proxy. SDK exposure and click events go to the base class's onExposed and
 * onClicked, and errors go to AdSdk.reportError. For video ads, getMediaView lazily creates the
 * MediaView that onRegisterViews binds, so getMediaView must run first for video to be bound.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class GdtNativeAd extends BaseNativeAd<NativeUnifiedADData> {

    private final String reportSource;
    private final String reportChannel;
    private final String reportScene;

    private VideoOption videoOption;
    private MediaView mediaView;
    /**
     * 15 dp converted to pixels once, when the class loads; it is used as both the width and the
     * height of the proxy click view.
     */
    private static final int cornerRadiusPx = com.blankj.utilcode.util.SizeUtils.dp2px(15f);

    /**
     * videoOption may be null; in that case a default option is built the first time a media view
     * is bound.
     */
    public GdtNativeAd(NativeUnifiedADData nativeAd, VideoOption videoOption, String reportSource, String reportChannel, String reportScene, AdCallback adWorkerParams) {
        super(nativeAd, adWorkerParams);
        this.reportSource = reportSource;
        this.reportChannel = reportChannel;
        this.reportScene = reportScene;
        this.videoOption = videoOption;
    }

    /**
     * Delegates with no VideoOption, leaving the default to be built at binding time.
     */
    public GdtNativeAd(NativeUnifiedADData nativeAd, String reportSource, String reportChannel, String reportScene, AdCallback adWorkerParams) {
        this(nativeAd, null, reportSource, reportChannel, reportScene, adWorkerParams);
    }

    @Override
    public int getLogoResId() {
        // 0 is Android's null resource ID, so no logo resource is supplied.
        return 0;
    }

    @Override
    public String getButtonText() {
        // Fixed action-button label, the same for every ad of this class.
        return "查看详情";
    }

    @Override
    public String getAdId() {
        // Constant source tag, shared by every instance.
        return "GDT";
    }

    /**
     * Starts at the container's parent and climbs at most six levels (i from 0 to 5). For example,
     * if the grandparent is a NativeAdContainer, it is returned when i is 1. Returns null at the
     * top of the hierarchy or after six misses.
     */
    private NativeAdContainer findNativeAdContainer(ViewGroup container) {
        ViewParent parent = container.getParent();
        for (int i = 0; i <= 5; i++) {
            if (parent instanceof NativeAdContainer) {
                return (NativeAdContainer) parent;
            }
            if (null == parent) {
                break;
            }
            parent = parent.getParent();
        }
        return null;
    }


    @Override
    public void render() {
        // Any exception thrown by destroy is swallowed, so render itself does not throw it.
        if (null != adData) {
            try {
                adData.destroy();
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void onViewAttached(@NonNull ViewGroup container, @NonNull View clickView) {
        boolean contain = true;
        try {
            // Checks by reflection whether BaseNativeAd declares registerView2(ViewGroup, List);
            // this method registers views itself only when that method is absent.
            BaseNativeAd.class.getDeclaredMethod("registerView2", ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            contain = false;
        }
        if (!contain) {
            AdLog.warn(null, "该版本主SDK，不支持仅素材可点击");
            // Falls back to a one-element list holding clickView and registers it through
            // onRegisterViews.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            onRegisterViews(container, clickViews);
        }
    }



    @Override
    public void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        if (container == null && clickViews != null && clickViews.size() > 0) {
            return;
        }
        Context context = container.getContext();
        // If a NativeAdContainer is already an ancestor, it is reused and the caller's click views
        // are bound unchanged.
        NativeAdContainer adContainer = findNativeAdContainer(container);
        List<View> bindViews;
        if (adContainer == null) {
            // 双层点击方案
            adContainer = new NativeAdContainer(context);
            // 把NativeAdContainer添加在ViewGroup
            container.addView(adContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // In this branch the proxy view is the only view bound to the ad. It is a
            // cornerRadiusPx square inside the new container, so SDK clicks arrive only through
            // it.
            View actionButton = new View(context);
            bindViews = new ArrayList<>();
            bindViews.add(actionButton);
            adContainer.addView(actionButton, cornerRadiusPx, cornerRadiusPx);

            // clickViews must hold at least one view here. Its first entry forwards taps to the
            // proxy via performClick and also reports each tap to the SensorsData tracker.
            final View finalActionButton = actionButton;
            // 点击第一个点击视图时，转发给容器内绑定的视图
            clickViews.get(0).setOnClickListener((View v) -> {
                finalActionButton.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

        } else {
            bindViews = clickViews;
        }
        AdLog.debug(null, "doRegister clickView " + clickViews.size());
        // bindViews is either the one-element proxy list or the caller's click views, depending on
        // the branch above.
        adData.bindAdToView(context, adContainer, null, bindViews);
        // Maps SDK callbacks onto the base class: exposure goes to onExposed and click to
        // onClicked, while status changes are ignored.
        adData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                onExposed();
            }

            @Override
            public void onADStatusChanged() {

            }

            @Override
            public void onADError(AdError adError) {
                // Example: error code 100 with message "x" becomes "100-GDTNativeAd onADError: x".
                String errorMsg = adError.getErrorCode() + "-GDTNativeAd " + "onADError: " + adError.getErrorMsg();
                // Errors are reported through AdSdk, not passed to the caller.
                AdSdk.reportError(1, errorMsg);
            }

            @Override
            public void onADClicked() {
                onClicked();
            }
        });
        // mediaView is non-null only if getMediaView was called earlier for a video ad, so
        // non-video ads skip media binding.
        if (null != this.mediaView) {
            if (null == this.videoOption) {
                // Built lazily and stored in the field, so later registrations reuse the same
                // option.
                this.videoOption = new VideoOption.Builder().build();
            }
            // Every media callback below is empty, so playback events are not forwarded anywhere.
            adData.bindMediaView(this.mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoLoaded(int i) {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoError(AdError adError) {

                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoClicked() {

                }
            });
        }

    }

    @Override
    public View getMediaView() {
        // 2：视频广告
        if (adData.getAdPatternType() == 2) {
            // Created once with the application context and returned on every later call, which
            // lets onRegisterViews bind this same instance.
            if (null == this.mediaView) {
                this.mediaView = new MediaView(AdSdk.getApplication());
            }
            return this.mediaView;
        }
        // Non-video ads return no media view.
        return null;
    }

    @Override
    public String getDescription() {
        return adData.getDesc();
    }

    @Override
    public String getIconUrl() {
        return adData.getIconUrl();
    }

    @Override
    public List<String> getImageUrlList() {
        // Computed on the first call and cached in imageUrls, so later calls return the same list.
        // The image list is preferred; if it is null or empty, the list holds the single getImgUrl
        // value.
        if (null == imageUrls) {
            imageUrls = new ArrayList<>();
            List<String> imgList = adData.getImgList();
            if (null != imgList && !imgList.isEmpty()) {
                imageUrls.addAll(imgList);
            } else {
                imageUrls.add(adData.getImgUrl());
            }
        }
        return imageUrls;
    }

    @Override
    public String getPackageName() {
        return adData.getTitle();
    }

    @Override
    public String getTitle() {
        // Prefers the app name from getAppMiitInfo when that info exists and the name is
        // non-empty; otherwise falls back to the ad title.
        if (adData.getAppMiitInfo() != null && !TextUtils.isEmpty(adData.getAppMiitInfo().getAppName())) {
            return adData.getAppMiitInfo().getAppName();
        }
        return adData.getTitle();
    }

    @Override
    public boolean isVideo() {
        // Uses the same pattern-type check as getMediaView, so isVideo is true exactly when
        // getMediaView returns a view.
        return adData.getAdPatternType() == 2;
    }
}
