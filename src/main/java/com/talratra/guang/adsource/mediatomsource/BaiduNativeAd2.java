package com.talratra.guang.adsource.mediatomsource;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends BaseNativeAd<NativeResponse> {

    public BaiduNativeAd2(NativeResponse response, AdCallback adLoadListener) {
        super(response, adLoadListener);
    }

    @Override
    public View getMediaView() {
        return null;
    }

    @Override
    public String getAdId() {
        return "baidu";
    }

    @Override
    public String getButtonText() {
        int resID = R.string.baidu_ad_btn_ad_detail;
        if (this.isVideo()) {
            resID = R.string.baidu_ad_btn_ad_download;
        }
        return AdSdk.getApplication().getResources().getString(resID);
    }

    @Override
    public void render() {

    }

    @Override
    public String getTitle() {
        return adData.getTitle();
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
        if (null == imageUrls) {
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
    public boolean isVideo() {
        return adData.getAdActionType() == 2;
    }

    @Override
    public int getLogoResId() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getPrivacyUrl() {
        return adData.getBaiduLogoUrl();
    }

    @Override
    public void onViewAttached(@NonNull ViewGroup adContainer, @NonNull View clickable) {
        // 主SDK 中存在 registerView2(ViewGroup, List) 时才支持仅素材可点击
        boolean isAboveV1 = false;
        try {
            BaseNativeAd.class.getDeclaredMethod("registerView2", ViewGroup.class, List.class);
            isAboveV1 = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!isAboveV1) {
            Logger4.debug(null, "该版本主SDK，不支持仅素材可点击");
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(clickable);
            onRegisterViews(adContainer, clickableViews);
        }
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup adContainer,
                                @NonNull List<View> clickableViews) {
        if (adData != null && clickableViews != null && clickableViews.size() > 0) {
            ViewGroup actionContainer = adContainer;
            View exposureView = actionContainer;
            if (actionContainer == null) {
                View view = clickableViews.get(0);
                if (view instanceof ViewGroup) {
                    exposureView = actionContainer = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    exposureView = actionContainer = (ViewGroup) view.getParent();
                } else {
                    exposureView = actionContainer = null;
                }
            }

            View finalExposureView = exposureView;
            adData.registerViewForInteraction(actionContainer, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    Logger4.debug(null, "onADExposed");
                    adData.recordImpression(finalExposureView);
                    onExposed();
                }

                @Override
                public void onAdClick() {
                    Logger4.debug(null, "handleClick");
                    onClicked();
                }

                @Override
                public void onADExposureFailed(int code) {
                    // 曝光失败
                }

                @Override
                public void onAdUnionClick() {
                }

                @Override
                public void onADStatusChanged() {
                }
            });
        }
    }

    public static Object getNativeResponse(BaiduNativeAd2 baiduNativeAd) {
        return baiduNativeAd.adData;
    }

}
