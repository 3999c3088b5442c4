package com.elravo.adn.huichuan.view.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.elravo.adn.huichuan.data.AdInfo2;
import com.elravo.sdk.download.HCDownloadAdListener;

import java.util.List;
import java.util.Map;

/**
 * 汇川的一条信息流广告。
 */
public interface FeedAd {
    @Nullable
    List<FeedImage> getImageList(boolean fixTypeEnabled);

    @Nullable
    FeedImage getFirstImage();

    AdInfo2 getAdData();

    String getAdId();

    String getAction();

    @Nullable
    String getTitle();

    @Nullable
    String getDescription();

    @Nullable
    String getSource();

    @Nullable
    String getExtraInfo();

    @Nullable
    String getDeepLink();

    String getTargetUrl();

    String getShowStyle();

    int getInteractionType();

    int getBannerType();

    int getLayoutType();

    int getShowType();

    int getAdType();

    long getDuration();

    double getPrice();

    @Nullable
    Map<String, Object> getExtraParams();

    @Nullable
    View getVideoView();

    void customClick();

    void customImpression();

    void setVideoAdListener(VideoAdListener videoAdListener);

    void setDownloadAdListener(HCDownloadAdListener downloadAdListener);

    void registerViews(Context context, ViewGroup viewGroup, List<View> clickViewList, List<View> creativeViewList,
                       List<View> otherViewList, FeedAdInteractionListener feedAdInteractionListener,
                       boolean videoAutoPlay, boolean quickStartEnabled, int autoClkType, boolean shakeIgnoreClicked);
}
