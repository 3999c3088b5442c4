/*
 * STAND-IN: SmartRefreshLayout 2.x (io.github.scwang90 refresh-layout-kernel / refresh-header-material) was built
 * against the old support library and is served un-jetified; this class maps its support name onto the androidx one.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
