/* STAND-IN for the GDT (Tencent) ad SDK's native video container (com.qq.e, not served): a plain FrameLayout. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
