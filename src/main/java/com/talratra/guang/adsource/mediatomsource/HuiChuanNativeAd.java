/*
 * Adapts a NativeAd to BaseNativeAd. The constructor caches the ad's assets, and the text and
 * image getters read from that cache, returning null when there is no ad or no assets. On
 * attachment, reflection checks whether BaseNativeAd declares a method with a given signature. If
 * it does not, the click view is registered directly through onRegisterViews. That method binds
 * the ad to the nearest NativeAdView ancestor of the container and forwards click and impression
 * callbacks to onClicked and onExposed.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.api.INativeInteractionListener;
import com.elravo.api.MediaView;
import com.elravo.api.NativeAd;
import com.elravo.api.NativeAdView;
import com.elravo.common.Image;

import java.util.ArrayList;
import java.util.List;

public class HuiChuanNativeAd extends BaseNativeAd<NativeAd> {

    private NativeAd.NativeAssets nativeAssets;
    private MediaView mediaView;
    private Context context;

    public HuiChuanNativeAd(Context context, NativeAd adData, @Nullable AdLoadListener loadListener) {
        super(adData, loadListener);
        // nativeAssets stays null when no ad is given, so every asset getter below returns null
        // (or false for isVideo) instead of throwing.
        if (this.adData != null) {
            this.nativeAssets = this.adData.getAdAssets();
        }
        setContext(context);
    }

    @Override
    public String getAdId() {
        return "HuiChuan";
    }

    public void setContext(Context context) {
        this.context = context;
    }


    @Override
    public void render() {

    }

    /**
     * Tests at most six ancestors, for i = 0 through 5, starting with the container's parent; the
     * container itself is never tested. Returns null if no NativeAdView is found; once the chain
     * reaches a null parent the loop just runs out its remaining iterations.
     */
    private NativeAdView findNativeAdView(ViewGroup adContainer) {
        NativeAdView nativeAdView = null;
        ViewParent parent = adContainer.getParent();

        int depth = 5;
        for (int i = 0; i <= depth; i++) {
            if (parent instanceof NativeAdView) {
                nativeAdView = (NativeAdView) parent;
                break;
            } else if (parent != null) {
                parent = parent.getParent();
            }
        }
        return nativeAdView;
    }

    @Override
    public void onViewAttached(@NonNull ViewGroup adContainer, @NonNull View clickView) {
        boolean useNewMethod = false;// 默认不支持新方案
        // Only the existence of a method taking (ViewGroup, List) on BaseNativeAd is probed; when
        // it is absent, NoSuchMethodException leaves useNewMethod false.
        try {
            // 定义一个方法，仅当主sdk支持后，该方法才存在
            BaseNativeAd.class.getDeclaredMethod("I", ViewGroup.class, List.class);
            useNewMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!useNewMethod) {
            // 主SDK不支持新方案时，自行注册点击视图
            Logger4.warn(null, "该版本主SDK，不支持仅素材可点击");
            // 组装
            List<View> reportViews = new ArrayList<>();
            // The single click view is wrapped in a list so that registration goes through the
            // same onRegisterViews path used for multiple views.
            reportViews.add(clickView);
            onRegisterViews(adContainer, reportViews);
        }

    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup adContainer, @NonNull List<View> reportViews) {
        // A null ad or an empty view list ends registration silently, unlike a missing
        // NativeAdView, which is reported through onError below.
        if (adData == null || reportViews == null || reportViews.size() <= 0) {
            return;
        }

        Context context = adContainer.getContext();
        NativeAdView nativeAdView = findNativeAdView(adContainer);
        if (null == nativeAdView) {
            // Reported with code -1 when none of the ancestors searched by findNativeAdView is a
            // NativeAdView.
            onError(new AdError(-1, "注册失败"));
        } else {
            // Existing children of the NativeAdView are removed before the ad is bound to it and
            // the interaction listener is installed.
            nativeAdView.removeAllViews();
            nativeAdView.setNativeAd(adData);
            adData.setNativeInteractionListener(new INativeInteractionListener() {
                @Override
                public void onAdClicked(NativeAd nativeAd) {
                    Logger4.debug(null, "HuiChuanNativeAd onAdClicked");
                    onClicked();
                }

                @Override
                public void onAdEvent(NativeAd nativeAd, int i, @Nullable Object o) {
                    Logger4.debug(null, "HuiChuanNativeAd onAdEvent, return status: " + i);
                }

                @Override
                public void onAdShown(NativeAd nativeAd) {
                    Logger4.debug(null, "HuiChuanNativeAd onAdShown");
                    // The custom impression is recorded on the ad before onExposed notifies the
                    // base class.
                    adData.recordCustomImpression();
                    onExposed();
                }

                @Override
                public void onDownloadStatusChanged(NativeAd nativeAd, int status) {
                    Logger4.debug(null, "HuiChuanNativeAd onDownloadStatusChanged, return status: "
                            + status + "，getApkDownloadStatus: " + nativeAd.getApkDownloadStatus());
                }

                @Override
                public void onAdClosed(NativeAd nativeAd) {
                }
            });

            View mediaView = getMediaView();
            // getMediaView returns the cached instance, so the ad is bound to the same view that
            // callers of getMediaView receive.
            if (mediaView instanceof MediaView) {
                ((MediaView) mediaView).setNativeAd(adData);
            }

            List<View> clickableViews = new ArrayList<>();
            nativeAdView.setVisibility(View.VISIBLE);
            // reportViews are registered as the clickable views; the two trailing arguments are
            // passed as null.
            adData.registerViewForInteraction(nativeAdView, /*clickViews*/reportViews, null, null);
        }
    }

    @Override
    public boolean isVideo() {
        return null != nativeAssets && nativeAssets.isVideo();
    }

    @Override
    public int getLogoResId() {
        return com.talratra.guang.adsource.huichuansource.R.drawable.xysdk_huichuan_hc_ad_tag;
    }

    @Override
    public View getMediaView() {
        // Created once with the application context and then reused, so repeated calls and the
        // binding in onRegisterViews all see one view.
        if (mediaView == null) {
            mediaView = new MediaView(AdSdk.getApplication());
        }
        return mediaView;
    }

    @Override
    public String getButtonText() {
        return nativeAssets != null ? nativeAssets.getCallToAction() : null;
    }

    @Override
    public String getDescription() {
        return nativeAssets != null ? nativeAssets.getDescription() : null;
    }

    @Override
    public String getIconUrl() {
        // Null when either the assets or their icon is missing.
        return nativeAssets != null && nativeAssets.getIcon() != null ? nativeAssets.getIcon().getUrl() : null;
    }

    @Override
    public List<String> getImageUrlList() {
        if (nativeAssets != null) {
            List<String> imageUrlList = new ArrayList<>();
            List<Image> covers = nativeAssets.getCovers();
            // Falls back to the single cover when the cover list is null or empty; the list is
            // empty only when neither is present.
            if (covers != null && !covers.isEmpty()) {
                for (int i = 0; i < covers.size(); i++) {
                    imageUrlList.add(covers.get(i).getUrl());
                }
            } else if (nativeAssets.getCover() != null) {
                imageUrlList.add(nativeAssets.getCover().getUrl());
            }
            return imageUrlList;
        }
        // Null, rather than an empty list, is returned when the ad had no assets.
        return null;
    }

    @Override
    public String getPackageName() {
        return nativeAssets != null ? nativeAssets.getSource() : null;
    }

    @Override
    public String getTitle() {
        return nativeAssets != null ? nativeAssets.getTitle() : null;
    }

}
