/*
 * STAND-IN for the Kuaishou ad SDK's reward video (com.kwad.sdk, not served): showing it adds a plain
 * placeholder (a solid view with the word "Ad") over the activity, then answers in the SDK's order:
 * play start, reward verify, play end, page dismiss (the placeholder is removed).
 */
package com.kwad.sdk.api;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

final class StandInRewardVideoAd implements KsRewardVideoAd {

    private final long posId;
    private RewardAdInteractionListener listener;
    private boolean shown;

    StandInRewardVideoAd(long posId) {
        this.posId = posId;
    }

    @Override
    public boolean isAdEnable() {
        return !shown;
    }

    @Override
    public int getECPM() {
        return 100;
    }

    @Override
    public java.util.Map<String, Object> getMediaExtraInfo() {
        return new java.util.HashMap<>();
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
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
        RewardAdInteractionListener l = listener;
        if (l != null) {
            l.onVideoPlayStart();
            l.onRewardVerify();
            l.onVideoPlayEnd();
        }
        if (root != null) {
            root.removeView(view);
        }
        if (l != null) {
            l.onPageDismiss();
        }
    }
}
