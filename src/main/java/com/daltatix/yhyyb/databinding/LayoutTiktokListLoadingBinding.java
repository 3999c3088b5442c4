/*
 * Binds the list loading layout, which has no child views to look up. The inflate overloads build
 * R.layout.layout_tiktok_list_loading and pass the root to bind, which checks it and wraps it as a
 * FrameLayout.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutTiktokListLoadingBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private LayoutTiktokListLoadingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTiktokListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTiktokListLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The root is inflated against parent for layout params only, then added by addView when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_tiktok_list_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTiktokListLoadingBinding bind(@NonNull View rootView) {
        // The only condition checked is a null root, which throws NullPointerException with a
        // message from StringHelper.fetchValue.
        if (rootView == null) {
            throw new NullPointerException(StringHelper.fetchValue("RFhZQ25QV0I="));
        }

        // A root that is not a FrameLayout throws ClassCastException here.
        return new LayoutTiktokListLoadingBinding((FrameLayout) rootView);
    }
}
