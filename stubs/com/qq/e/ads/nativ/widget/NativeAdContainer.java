/* STAND-IN for the GDT (Tencent) ad SDK's native ad root container (com.qq.e, not served): a plain FrameLayout. */
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) {
        super(context);
    }
}
