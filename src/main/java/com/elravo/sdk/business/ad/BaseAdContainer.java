package com.elravo.sdk.business.ad;

import android.view.MotionEvent;

/**
 * 广告容器的触摸钩子：宿主容器把触摸事件先交给它，返回 true 表示已消费。
 */
public class BaseAdContainer {

    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }
}
