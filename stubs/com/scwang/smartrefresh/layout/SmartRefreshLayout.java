/*
 * STAND-IN: the app's layouts name SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout); only 2.x is served
 * (io.github.scwang90:refresh-layout-kernel, package com.scwang.smart.refresh.layout). This class hands on to it.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {
    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
