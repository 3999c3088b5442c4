/* STAND-IN for the Mediatom (Yd) ad SDK's native-ad container view (com.fl.saas, not served): a VisibilityLayout. */
package com.fl.saas.api.mixNative;

import android.content.Context;
import android.util.AttributeSet;

import com.fl.saas.common.widget.VisibilityLayout;

public class NativeAdView extends VisibilityLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
