package com.talratra.guang.adsource.mediatomsource;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲信息流广告的自渲染素材：标题、描述、图片取自 TTFeedAd；注册的视图点击与曝光经加载器的回调上报。
 */
public class AdResultWrapper extends BaseNativeAd<TTFeedAd> {

    private final CsjFeedLoader loader;

    public AdResultWrapper(TTFeedAd feedAd, AdLoadListener listener, CsjFeedLoader loader) {
        super(feedAd, listener);
        this.loader = loader;
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        if (adData == null || clickViews == null || clickViews.isEmpty()) {
            return;
        }
        adData.registerViewForInteraction(container, clickViews, clickViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                onClicked();
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                onClicked();
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                onExposed();
            }
        });
    }

    @Override
    public String getTitle() {
        return adData != null ? adData.getTitle() : null;
    }

    @Override
    public String getDescription() {
        return adData != null ? adData.getDescription() : null;
    }

    @Override
    public String getIconUrl() {
        TTImage icon = adData != null ? adData.getIcon() : null;
        return icon != null ? icon.getImageUrl() : null;
    }

    @Override
    public List<String> getImageUrlList() {
        if (adData == null || adData.getImageList() == null) {
            return null;
        }
        List<String> urls = new ArrayList<>();
        for (TTImage image : adData.getImageList()) {
            if (image != null) {
                urls.add(image.getImageUrl());
            }
        }
        return urls;
    }

    /** 视频素材的播放 View，图片广告为 null */
    @Override
    public View getMediaView() {
        return adData != null ? adData.getAdView() : null;
    }

    @Override
    public int getLogoResId() {
        return 0;
    }

    @Override
    public String getButtonText() {
        return adData != null ? adData.getButtonText() : null;
    }

    @Override
    public String getAdId() {
        return "CSJ";
    }

    @Override
    public boolean isVideo() {
        return getMediaView() != null;
    }

    @Override
    public void render() {
    }

    @Override
    public String getPackageName() {
        return null;
    }
}
