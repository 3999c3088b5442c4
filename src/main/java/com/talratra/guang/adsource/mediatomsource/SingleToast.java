/*
 * Keeps one process-wide Toast, made from the application context, and reuses it for every message
 * instead of creating new toasts. It listens to the toast view's attach state and shows a new
 * message only while that view is off screen, so messages sent during a visible toast are dropped.
 * When the toast has no view to listen to, every call shows.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.view.View;
import android.widget.Toast;

public class SingleToast implements View.OnAttachStateChangeListener {
    private static SingleToast instance;
    private final Toast toast;
    private boolean hasAttachListener = false;
    private boolean isViewAttached;

    private SingleToast() {
        toast = Toast.makeText(AdSdk.getApplication(), "", Toast.LENGTH_SHORT);
        View view = toast.getView();
        if (view != null) {
            view.addOnAttachStateChangeListener(this);
            hasAttachListener = true;
        }
    }

    public static SingleToast getInstance() {
        if (instance == null) {
            synchronized (SingleToast.class) {
                if (instance == null) {
                    instance = new SingleToast();
                }
            }
        }
        return instance;
    }

    public synchronized void showToast(String msg) {
        if (!isViewAttached || !hasAttachListener) {
            // Set before show so that a second call arriving before the attach callback is dropped
            // rather than replacing the text.
            isViewAttached = true;
            toast.setText(msg);
            toast.show();
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        AdLogger.info("yzh", "Toast onViewAttachedToWindow");
        isViewAttached = true;
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        AdLogger.info("yzh", "Toast onViewDetachedFromWindow");
        isViewAttached = false;
    }
}
