/*
 * STAND-IN for the Kuaishou ad SDK's full screen video and interstitial (com.kwad.sdk, not served): showing
 * adds a plain placeholder (a solid view with the word "Ad") over the activity, then answers in the SDK's
 * order: play start (interstitial: show), play end, page dismiss (the placeholder is removed).
 */
package com.kwad.sdk.api;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

final class StandInPageAd implements KsFullScreenVideoAd, KsInterstitialAd {

    private FullScreenVideoAdInteractionListener videoListener;
    private KsInterstitialAd.AdInteractionListener interstitialListener;
    private boolean shown;

    @Override
    public boolean isAdEnable() {
        return !shown;
    }

    @Override
    public int getECPM() {
        return 100;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        videoListener = listener;
    }

    @Override
    public void setAdInteractionListener(KsInterstitialAd.AdInteractionListener listener) {
        interstitialListener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        ViewGroup root = addPlaceholder(activity);
        FullScreenVideoAdInteractionListener l = videoListener;
        if (l != null) {
            l.onVideoPlayStart();
            l.onVideoPlayEnd();
        }
        removePlaceholder(root);
        if (l != null) {
            l.onPageDismiss();
        }
    }

    @Override
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        ViewGroup root = addPlaceholder(activity);
        KsInterstitialAd.AdInteractionListener l = interstitialListener;
        if (l != null) {
            l.onAdShow();
            l.onVideoPlayStart();
            l.onVideoPlayEnd();
        }
        removePlaceholder(root);
        if (l != null) {
            l.onPageDismiss();
        }
    }

    private ViewGroup addPlaceholder(Activity activity) {
        shown = true;
        TextView view = new TextView(activity);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root != null) {
            root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return root;
    }

    private static void removePlaceholder(ViewGroup root) {
        if (root != null && root.getChildCount() > 0) {
            root.removeViewAt(root.getChildCount() - 1);
        }
    }
}
