/* STAND-IN for the Mediatom (Yd) ad SDK's finger-slide guide view (com.fl.saas, not served): a plain view; it never reports a slide. */
package com.fl.saas.base.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class FingerSlidingView extends FrameLayout {

    public interface SlidingListener {
    }

    public FingerSlidingView(Context context) {
        super(context);
    }

    public void setScale_type(int scaleType) {
    }

    public void setSlidingListener(int delay, SlidingListener listener) {
    }

    public void createView() {
    }
}
