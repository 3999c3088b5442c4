/*
 * Adapts an ad SDK's NativeResponse to BaseNativeAd, reading title, description, icon, images,
 * brand and action type straight from the wrapped response. Views are registered for interaction
 * through onRegisterViews, whose listener records the impression and forwards exposure and click
 * to the base onExposed and onClicked hooks. A Context must be set, through the constructor or
 * setContext, before getMediaView can build the video view. That view and the image list are built
 * on first request and then reused.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends BaseNativeAd<NativeResponse> {
    public XNativeView nativeView;
    private Context context;

    /**
     * The context is kept only for building the video view in getMediaView.
     */
    public BaiduNativeAd(Context context,NativeResponse imageAd, AdCallback adLoadListener) {
        super(imageAd, adLoadListener);
        setContext(context);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onViewAttached(@NonNull ViewGroup container, @NonNull View view) {
        // Stays false when the probe throws, so the whole view is registered below; when the
        // method exists, this method returns without registering anything.
        boolean hasSpace = false;
        try {
            // This reflection probe only checks whether BaseNativeAd declares method "registerView2" taking
            // (ViewGroup, List). When the probe fails, the whole view is registered as clickable
            // below.
            BaseNativeAd.class.getDeclaredMethod("registerView2", ViewGroup.class, List.class);
            hasSpace = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // 仅素材可点击
        if (!hasSpace) {
            Logger4.debug(null, "该版本主SDK，不支持仅素材可点击");
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(view);
            onRegisterViews(container, clickableViews);
        }
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        // Nothing is registered when there is no response or the list is null or empty, so the
        // listener below is never attached in that case.
        if (adData != null && clickableViews != null && clickableViews.size() > 0) {
            // Falls back to the first clickable view when it is itself a ViewGroup, otherwise to
            // its parent, cast to ViewGroup; a detached non-group view leaves the container null.
            if (container == null) {
                View view = clickableViews.get(0);
                if (view instanceof ViewGroup) {
                    container = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    View parent = (View) view.getParent();
                    container = (ViewGroup) parent;
                } else {
                    container = null;
                }
            }

            // A separate final copy is needed because container is reassigned above, and the
            // anonymous listener can only capture effectively final locals.
            final View impressionView = container;
            // The same clickable list is passed for both view-list arguments.
            adData.registerViewForInteraction(container, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    Logger4.debug(null, "recordImpression");
                    // The impression is recorded against the resolved container before the base
                    // exposure hook runs.
                    adData.recordImpression(impressionView);
                    onExposed();
                }

                @Override
                public void onADExposureFailed(int i) {

                }

                @Override
                public void onADStatusChanged() {
                    Logger4.debug(null, "onADStatusChanged");
                }

                @Override
                public void onAdClick() {
                    Logger4.debug(null, "handleClick");
                    onClicked();

                }

                @Override
                public void onAdUnionClick() {
                    Logger4.debug(null, "onAdUnionClick");
                }
            });
        }
    }

    @Override
    public void render() {

    }

    @Override
    public String getAdId() {
        return "baidu";
    }

    @Override
    public int getLogoResId() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getPrivacyUrl() {
        Logger4.info(null, "baidu getAdTagUrl : "
                + adData.getBaiduLogoUrl());
        // The value returned as the privacy URL is the response's logo URL.
        return adData.getBaiduLogoUrl();
    }

    @Override
    public View getMediaView() {
        // Returns null unless the response has a non-empty video URL and a positive duration, so
        // image ads never get a media view.
        if (TextUtils.isEmpty(adData.getVideoUrl()) || adData.getDuration() <= 0) {
            Logger4.info(null, "baidu getAdvancedView 不是视屏类型");
            return null;
        }
        if (context == null) {
            Logger4.debug(null, "baidu getAdvancedView context 不能为空");
            return null;
        }
        // Built once and cached in nativeView; later calls return the same view even if setContext
        // is called again.
        if (nativeView == null) {
            nativeView = new XNativeView(this.context);

            // 进度条样式
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);

            nativeView.setNativeItem(adData);
            nativeView.render();
        }
        return nativeView;

    }

    @Override
    public String getButtonText() {
        // Video ads (action type 2) get the download label, all others the detail label.
        int resId = isVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return AdSdk.getApplication().getResources().getString(resId);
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
        // Filled only on the first call and cached in imageUrls: a single image URL wins,
        // otherwise the whole multi-picture list is copied, and with neither the cached list stays
        // empty. For example, an empty image URL and two multi-picture URLs give a two-element
        // list.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(adData.getImageUrl())) {
                imageUrls.add(adData.getImageUrl());
            } else if (adData.getMultiPicUrls() != null && adData.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(adData.getMultiPicUrls());
            }

        }
        return imageUrls;
    }

    @Override
    public String getPackageName() {
        return adData.getBrandName();
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    @Override
    public boolean isVideo() {
        return adData.getAdActionType() == 2;
    }
}
