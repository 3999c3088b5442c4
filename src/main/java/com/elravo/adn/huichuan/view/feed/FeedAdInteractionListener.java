package com.elravo.adn.huichuan.view.feed;

import android.view.View;

import com.elravo.sdk.constant.AdClickResult;

/**
 * 信息流广告的点击、展示与可见性回调。
 */
public interface FeedAdInteractionListener {
    void onAdClicked(View view, String clickPackageName, FeedAd feedAd, AdClickResult adClickResult);

    void onAdCreativeClick(View view, String clickPackageName, FeedAd feedAd, AdClickResult adClickResult);

    void onAdShow(FeedAd feedAd);

    void onAdViewVisibleChange(FeedAd feedAd, View view);
}
