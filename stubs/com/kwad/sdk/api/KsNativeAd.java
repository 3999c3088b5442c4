/*
 * Stand-in for the Kuaishou ad SDK's self-render native ad material (com.kwad.sdk, an ad network
 * SDK, not rebuilt here): called members only. An implementation is handed over by whoever loads
 * the ad.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface KsNativeAd {
    String getAdDescription();

    String getActionDescription();

    String getAppIconUrl();

    String getAppName();

    String getAppPackageName();

    String getAdSource();

    List<KsImage> getImageList();

    /** 1 = download ad */
    int getInteractionType();

    default int getMaterialType() {
        return 0;
    }

    View getVideoView(Context context, KsAdVideoPlayConfig config);

    /** onAdShow when the container is shown, then onAdClicked per tap on a click view. */
    void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener);

    interface MaterialType {
        int VIDEO = 1;
    }

    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
