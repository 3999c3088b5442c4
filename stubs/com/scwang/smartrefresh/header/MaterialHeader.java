/*
 * STAND-IN: SmartRefreshLayout 1.x's MaterialHeader (com.scwang.smartrefresh.header) as the app names it; it hands
 * on to the served 2.x one (io.github.scwang90:refresh-header-material, com.scwang.smart.refresh.header).
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;

public class MaterialHeader extends com.scwang.smart.refresh.header.MaterialHeader {
    public MaterialHeader(Context context) {
        super(context);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
