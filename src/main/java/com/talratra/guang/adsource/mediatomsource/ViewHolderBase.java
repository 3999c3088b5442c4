package com.talratra.guang.adsource.mediatomsource;

import android.view.View;

/** 持有一个（可能已回收的）View；没有时 getView() 返回 null。 */
public interface ViewHolderBase {
    View getView();
}
