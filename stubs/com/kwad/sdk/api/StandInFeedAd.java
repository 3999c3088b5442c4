/*
 * STAND-IN for the Kuaishou ad SDK's feed ad (com.kwad.sdk, not served): its view is a plain placeholder
 * (a solid view with the word "Ad"); it answers onAdShow when the view is attached, onAdClicked on a click.
 * The draw ad is the same placeholder.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

final class StandInFeedAd implements KsFeedAd, KsDrawAd {

    private KsFeedAd.AdInteractionListener listener;
    private KsDrawAd.AdInteractionListener drawListener;
    private TextView view;

    @Override
    public View getFeedView(Context context) {
        if (view == null) {
            view = new TextView(context);
            view.setText("Ad");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.DKGRAY);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
                if (drawListener != null) {
                    drawListener.onAdClicked();
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onAdShow();
                    }
                    if (drawListener != null) {
                        drawListener.onAdShow();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    @Override
    public View getDrawView(Context context) {
        return getFeedView(context);
    }

    @Override
    public void setAdInteractionListener(KsDrawAd.AdInteractionListener listener) {
        drawListener = listener;
    }

    @Override
    public void setVideoSoundEnable(boolean enable) {
    }

    @Override
    public void setAdInteractionListener(KsFeedAd.AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }
}
