/*
 * STAND-IN: DoKit (io.github.didi.dokit, a debug tool) is not in the build. The root layout of a floating DoKit view.
 */
package com.didichuxing.doraemonkit.kit.core;

import android.content.Context;
import android.widget.FrameLayout;

public class DokitFrameLayout extends FrameLayout {
    public DokitFrameLayout(Context context) {
        super(context);
    }
}
