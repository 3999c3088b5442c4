/*
 * Stand-in for the XPopup UI library (com.github.li-xiaojun:XPopup, not served by any registry here).
 * Only what this app uses.
 */
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

/** Popup centred in the window, at most 72% of the screen wide unless getMaxWidth() says otherwise. */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.72f);
    }
}
