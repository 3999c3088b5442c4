package com.fl.saas.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * 向监听者报告窗口可见性变化和离开窗口的 FrameLayout。
 */
public class VisibilityLayout extends FrameLayout {

    public interface OnViewWindowChangedListener {
        void onViewWindowVisibility(boolean show);

        void onDetachedFromWindow();
    }

    @Nullable
    private OnViewWindowChangedListener listener;

    public VisibilityLayout(Context context) {
        super(context);
    }

    public VisibilityLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnViewWindowChangedListener(@Nullable OnViewWindowChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (listener != null) {
            listener.onViewWindowVisibility(visibility == View.VISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            listener.onDetachedFromWindow();
        }
    }
}
