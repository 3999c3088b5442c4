/*
 * STAND-IN for the GDT (Tencent) ad SDK's splash ad (com.qq.e, not served): no network. fetchAdOnly answers
 * at once (onADLoaded, or onNoAD when GDTAdSdk.failNextLoads was set); showAd adds a plain placeholder
 * (a solid view with the word "Ad") to the container and answers in the SDK's order: present, exposure,
 * tick, then dismissed when the countdown ends (at once here; the placeholder is removed).
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class SplashAD {

    private final Context context;
    private final SplashADListener listener;
    private boolean loaded;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        if (GDTAdSdk.takeFailure()) {
            listener.onNoAD(new AdError(5004, "no fill (stand-in)"));
            return;
        }
        loaded = true;
        listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
    }

    public int getECPM() {
        return 120;
    }

    public void showAd(ViewGroup container) {
        if (!loaded || container == null) {
            listener.onNoAD(new AdError(4014, "ad not loaded (stand-in)"));
            return;
        }
        loaded = false;
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        listener.onADExposure();
        listener.onADTick(0);
        container.removeView(view);
        listener.onADDismissed();
    }
}
