/*
 * STAND-IN: SmartRefreshLayout 2.x (io.github.scwang90 refresh-layout-kernel / refresh-header-material) was built
 * against the old support library and is served un-jetified; this class maps its support name onto the androidx one.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
