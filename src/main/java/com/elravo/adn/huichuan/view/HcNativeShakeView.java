/*
 * Stand-in for the Huichuan (UC) ad SDK's "shake to open" overlay (the ad network's renderer,
 * not rebuilt here). Keeps its configuration; never reports a shake.
 */
package com.elravo.adn.huichuan.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.elravo.adn.extend.ShakeParams;
import com.elravo.adn.extend.constant.AdConstant;

public class HcNativeShakeView extends FrameLayout {

    public static class ShakeConfig {
        public AdConstant.InteractionStyle shakeType;
        public float sensitivity;
        public int threshold;
        public long durationMs;
        public int turnControl;
    }

    public interface ShakeCallback {
        void onShake(ShakeParams shakeParams);
    }

    private ShakeConfig config;
    private ShakeCallback callback;

    public HcNativeShakeView(Context context) {
        super(context);
    }

    public void setConfig(ShakeConfig config) {
        this.config = config;
    }

    public void setShakeCallBack(ShakeCallback callback) {
        this.callback = callback;
    }

    public void bind(View adView) {
    }

    public void updateState(boolean intercept, long noTouchDurationThreshold, long firstTime) {
    }

    public void recycle() {
        callback = null;
    }
}
