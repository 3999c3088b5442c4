/*
 * STAND-IN: SmartRefreshLayout 2.x (io.github.scwang90 refresh-layout-kernel / refresh-header-material) was built
 * against the old support library and is served un-jetified; this class maps its support name onto the androidx one.
 */
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
