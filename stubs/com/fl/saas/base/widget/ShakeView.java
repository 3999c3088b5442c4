/* STAND-IN for the Mediatom (Yd) ad SDK's shake interaction view (com.fl.saas, not served): a plain view; it never senses a shake. */
package com.fl.saas.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShakeView extends FrameLayout {

    public interface ShakeListener {
        void onShake(int version, int code, String msg);
    }

    public ShakeView(Context context) {
        super(context);
    }

    public ShakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(boolean canRD) {
    }

    public void setShakeListener(int delay, ShakeListener listener) {
    }
}
