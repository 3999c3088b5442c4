/*
 * Binds the empty-list layout built from R.layout.layout_tiktok_list_empty. bind takes the root as
 * clEmpty, then finds iv1, status_empty_retry and tv2 and stores them in public final fields.
 * clEmpty and getRoot refer to the same ConstraintLayout, because the root is never looked up by
 * id. A missing child throws NullPointerException naming its resource.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutTiktokListEmptyBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private LayoutTiktokListEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clEmpty,
                                         @NonNull ImageView iv1, @NonNull TextView statusEmptyRetry,
                                         @NonNull TextView tv2) {
        this.rootView = rootView;
        this.clEmpty = clEmpty;
        this.iv1 = iv1;
        this.statusEmptyRetry = statusEmptyRetry;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTiktokListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTiktokListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The root is inflated against parent for layout params only; the addView below attaches
        // it when asked, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_tiktok_list_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTiktokListEmptyBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId:
        {
            // clEmpty comes from casting the root rather than from findViewById, so this step
            // cannot break the block. A root that is not a ConstraintLayout throws
            // ClassCastException here, before any lookup.
            ConstraintLayout clEmpty = (ConstraintLayout) rootView;

            id = R.id.iv1;
            ImageView iv1 = rootView.findViewById(id);
            if (iv1 == null) {
                break missingId;
            }

            // The field is statusEmptyRetry but the id is status_empty_retry, so a failure message
            // shows the id form.
            id = R.id.status_empty_retry;
            TextView statusEmptyRetry = rootView.findViewById(id);
            if (statusEmptyRetry == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            return new LayoutTiktokListEmptyBinding((ConstraintLayout) rootView, clEmpty, iv1, statusEmptyRetry, tv2);
        }
        // Only reached by a break, so id was always assigned by one of the three lookups before it
        // is read.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
    }

    /**
     * Same instance that getRoot() returns.
     */
    public final @NonNull ConstraintLayout clEmpty;
    public final @NonNull ImageView iv1;
    public final @NonNull TextView statusEmptyRetry;
    public final @NonNull TextView tv2;
}
