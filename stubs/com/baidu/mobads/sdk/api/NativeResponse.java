/*
 * Stand-in for the Baidu Mobads SDK's native (self-render) ad material (com.baidu.mobads.sdk.api,
 * an ad network SDK, not rebuilt here). Only the members the app calls; an implementation is
 * handed over by whoever loads the ad.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.List;

public interface NativeResponse {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getBaiduLogoUrl();

    String getBrandName();

    /** 2 = download ad */
    int getAdActionType();

    int getDuration();

    String getVideoUrl();

    void recordImpression(View view);

    /** Exposure is reported when the container is registered, then a click per tap on a click view. */
    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener);

    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    /** 竞胜回传 */
    void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener);

    /** 竞败回传 */
    void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener);
}
