/* STAND-IN for the Mediatom (Yd) ad SDK's incline interaction view (com.fl.saas, not served): a plain view; it never senses a incline. */
package com.fl.saas.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class InclineView extends FrameLayout {

    public interface InclineListener {
        void onIncline(int version, int code, String msg);
    }

    public InclineView(Context context) {
        super(context);
    }

    public InclineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(boolean canRD) {
    }

    public void setInclineListener(int delay, InclineListener listener) {
    }
}
