/*
 * Holds a TextView only weakly, so a countdown using this holder does not keep the view alive;
 * subclasses supply onTick for each remaining-seconds update.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class TextViewHolder implements ViewHolderBase {

    private WeakReference<TextView> viewRef;

    public TextViewHolder(TextView textView) {
        if (textView != null) {
            this.viewRef = new WeakReference<>(textView);
        }
    }

    public TextView getView() {
        // Returns null when built with a null view or once the view has been collected, so callers
        // must check.
        return viewRef == null ? null : viewRef.get();
    }

    /** 倒计时每秒回调一次剩余秒数，结束时为 -1。 */
    public abstract void onTick(int remaining);
}
