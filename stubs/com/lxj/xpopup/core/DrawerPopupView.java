/*
 * Stand-in for the XPopup UI library (com.github.li-xiaojun:XPopup, not served by any registry here).
 * Only what this app uses.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

/** Full-height drawer on the left or right edge (popupInfo.popupPosition), sliding in from it. */
public class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(@NonNull Context context) {
        super(context);
    }

    private boolean fromRight() {
        return popupInfo.popupPosition == PopupPosition.Right;
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, fromRight() ? Gravity.END : Gravity.START);
    }

    @Override
    void animateDefault(boolean show) {
        View target = getPopupContentView();
        if (popupInfo.popupAnimation == PopupAnimation.NoAnimation) {
            target.setTranslationX(0f);
            return;
        }
        float offset = getResources().getDisplayMetrics().widthPixels * (fromRight() ? 1f : -1f);
        if (show) {
            target.setTranslationX(offset);
        }
        target.animate().translationX(show ? 0f : offset).setDuration(getAnimationDuration()).start();
    }
}
