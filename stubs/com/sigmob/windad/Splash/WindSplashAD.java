/*
 * STAND-IN for the Sigmob ad SDK's splash ad (com.sigmob, not served): no network. A load answers at once
 * (or with the error a test set through WindAds.failNextLoads); show puts a plain placeholder (a solid view
 * with the word "Ad") into the container and answers onSplashAdShow; after 3 s, or a click, the view is
 * removed and onSplashAdClose follows (a click answers onSplashAdClick first).
 */
package com.sigmob.windad.Splash;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

public class WindSplashAD {
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;
    private boolean ready;
    private TextView view;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        WindAdError error = WindAds.nextLoadError();
        if (error != null) {
            listener.onSplashAdLoadFail(error, request.placementId);
            return;
        }
        ready = true;
        listener.onSplashAdLoadSuccess(request.placementId);
    }

    public void loadAd(String bidToken) {
        loadAd();
    }

    public boolean isReady() {
        return ready;
    }

    public void show(ViewGroup container) {
        if (!ready || container == null) {
            listener.onSplashAdShowError(new WindAdError(600200, "not ready (stand-in)"), request.placementId);
            return;
        }
        ready = false;
        view = new TextView(container.getContext());
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(v -> {
            listener.onSplashAdClick(request.placementId);
            close();
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onSplashAdShow(request.placementId);
        new Handler(Looper.getMainLooper()).postDelayed(this::close, 3000);
    }

    private void close() {
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        listener.onSplashAdClose(request.placementId);
    }

    public void destroy() {
        ready = false;
    }
}
