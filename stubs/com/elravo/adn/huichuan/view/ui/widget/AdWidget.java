/*
 * Stand-in for the Huichuan (UC) ad SDK's ad widget overlay (the ad network's renderer,
 * not rebuilt here). An empty FrameLayout.
 */
package com.elravo.adn.huichuan.view.ui.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class AdWidget extends FrameLayout {
    public AdWidget(Context context) {
        super(context);
    }

    public static AdWidget create(Context context, Object slot) {
        return new AdWidget(context);
    }
}
