/*
 * Adapts the KsNativeAd held in adData to the BaseNativeAd contract. The getters map its text,
 * icon, image and package fields, and getMediaView builds a muted video view. onRegisterViews
 * binds click views so that the ad's click and show callbacks become onClicked and onExposed.
 * onViewAttached checks by reflection for a registerView2 method; when that method is absent, it
 * registers the given core view as the only click view through onRegisterViews.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAdMaterial extends BaseNativeAd<KsNativeAd> {

    public KsNativeAdMaterial(KsNativeAd ksNativeAd, AdCallback adLoadListener) {
        super(ksNativeAd, adLoadListener);
    }

    public KsNativeAd getNativeAd() {
        return  adData;
    }

    @Override
    public int getLogoResId() {
        return com.talratra.guang.R.drawable.ygsdk_kuaishou_ad_tag;
    }

    @Override
    public View getMediaView() {
        // A new config is built on each call with sound off, so each video view starts muted.
        KSAdVideoPlayConfigImpl config = new KSAdVideoPlayConfigImpl();
        config.setVideoSoundEnable(false);
        // The application context is used rather than a caller's context, so the view does not
        // depend on any one screen's lifetime.
        View videoView = adData.getVideoView(AdSdk.getApplication(), config);
        return videoView;
    }

    @Override
    public String getButtonText() {
        String actionDescription = adData.getActionDescription();
        if (TextUtils.isEmpty(actionDescription)) {
            // When the ad supplies a null or empty action text, the button shows this fixed label
            // instead.
            actionDescription = "查看详情";
        }
        return actionDescription;
    }

    @Override
    public String getDescription() {
        return adData.getAdDescription();
    }

    @Override
    public String getIconUrl() {
        return adData.getAppIconUrl();
    }

    @Override
    public List<String> getImageUrlList() {
        // The list is built only on the first call and cached in imageUrls. Later calls return
        // that same list, and a null image list from the ad gives an empty list.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<KsImage> ksImages = adData.getImageList();
            if (ksImages != null) {
                for (KsImage ksImage: ksImages) {
                    imageUrls.add(ksImage.getImageUrl());
                }
            }
        }
        return imageUrls;
    }

    @Override
    public String getSourceName() {
        return adData.getAdSource();
    }

    @Override
    public String getTitle() {
        return adData.getAppName();
    }

    /**
     * The ad is treated as video when its material type is video.
     */
    @Override
    public boolean isVideo() {
        return adData.getMaterialType() == KsNativeAd.MaterialType.VIDEO;
    }


    @Override
    public void render() {

    }

    @Override
    public String getPackageName() {
        return adData.getAppPackageName();
    }

    @Override
    public String getAdId() {
        // This is a fixed value shared by every ad from this source, not a per-ad id.
        return "KuaiShou";
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup containerView, @NonNull List<View> clickViews) {
        // Nothing is registered when adData is missing or there are no click views, so no click or
        // show callbacks fire.
        if (adData != null && clickViews != null && clickViews.size() > 0) {
            // Without a container, the first click view is used if it is itself a ViewGroup, or
            // else its parent. With neither, null is passed on.
            if (containerView == null) {
                View targetView = clickViews.get(0);
                if (targetView instanceof ViewGroup) {
                    containerView = (ViewGroup) targetView;
                } else if (targetView.getParent() != null) {
                    containerView = (ViewGroup) targetView.getParent();
                } else {
                    containerView = null;
                }
            }
            // The listener turns the ad's click and impression events into this class's onClicked
            // and onExposed.
            adData.registerViewForInteraction(containerView, clickViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd nativeAd) {
                    onClicked();
                }

                @Override
                public void onAdShow(KsNativeAd nativeAd) {
                    onExposed();
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    return false;
                }

                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }
            });
        }
    }

    @Override
    public void onViewAttached(@NonNull ViewGroup view, @NonNull View deViewCoreNativeView) {
        // Older host SDKs lack the material-only click API; fall back to registering the view directly
        boolean hasApi = false;
        try {
            // getDeclaredMethod finds only methods declared in BaseNativeAd itself that have
            // exactly these parameter types.
            BaseNativeAd.class.getDeclaredMethod("registerView2", ViewGroup.class, List.class);
            hasApi = true;
        } catch (NoSuchMethodException e) {
            // The exception is caught, so a missing method leads to the fallback below instead of
            // a failure.
            e.printStackTrace();
        }
        if (!hasApi) {
            Logger4.warn(null, "该版本主SDK，不支持仅素材可点击");
            List<View> clickViews = new ArrayList<>();
            // The core native view becomes the only click target, so only it triggers onClicked.
            clickViews.add(deViewCoreNativeView);
           onRegisterViews(view, clickViews);
        }
    }

}
