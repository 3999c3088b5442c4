/*
 * STAND-IN: SmartRefreshLayout 2.x (io.github.scwang90 refresh-layout-kernel / refresh-header-material) was built
 * against the old support library and is served un-jetified; this class maps its support name onto the androidx one.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
