/*
 * Stand-in for the Huichuan (UC) ad SDK's feed click/impression handler (the ad network's
 * SDK core: landing pages, downloads, server reports; not rebuilt here).
 * Clicks on the registered views are passed to the listener with the ad's target URL;
 * nothing is opened, downloaded or reported.
 */
package com.elravo.adn.huichuan.view.feed.event;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elravo.adn.huichuan.api.HuichuanAdSlot;
import com.elravo.adn.huichuan.data.AdInfo2;
import com.elravo.adn.huichuan.view.ClickInfo;
import com.elravo.adn.huichuan.view.feed.FeedAd;
import com.elravo.adn.huichuan.view.feed.FeedAdInteractionListener;
import com.elravo.api.IDownloadConfirmListener;
import com.elravo.sdk.constant.AdClickResult;
import com.elravo.sdk.download.HCDownloadAdListener;

import java.util.List;

public class FeedEventHandler {
    private final FeedAd feedAd;
    private final HuichuanAdSlot slot;
    private final AdInfo2 adInfo;
    private IDownloadConfirmListener confirmListener;
    private HCDownloadAdListener downloadAdListener;

    public FeedEventHandler(FeedAd feedAd, HuichuanAdSlot slot, AdInfo2 adInfo) {
        this.feedAd = feedAd;
        this.slot = slot;
        this.adInfo = adInfo;
    }

    public AdClickResult handleClick(Context context, View view, boolean creative, String from, ClickInfo.ClickParams params) {
        return new AdClickResult(0, feedAd.getTargetUrl());
    }

    public void customImpression() {
    }

    public void bindViews(final Context context, ViewGroup viewGroup, List<View> clickViews, List<View> creativeViews,
                          List<View> otherViews, final String from, final FeedAdInteractionListener listener,
                          boolean videoAutoPlay, boolean quickStartEnabled, int autoClkType) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(clicked -> listener.onAdClicked(clicked, null, feedAd,
                        handleClick(context, clicked, false, from, null)));
            }
        }
        if (creativeViews != null) {
            for (View v : creativeViews) {
                v.setOnClickListener(clicked -> listener.onAdCreativeClick(clicked, null, feedAd,
                        handleClick(context, clicked, true, from, null)));
            }
        }
    }

    public void setCustomDownLoadListener(IDownloadConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void setDownloadAdListener(HCDownloadAdListener listener) {
        this.downloadAdListener = listener;
    }
}
