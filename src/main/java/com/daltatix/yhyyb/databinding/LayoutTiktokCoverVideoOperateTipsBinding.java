/*
 * Binds the tips sub-layout, built from R.layout.layout_tiktok_cover_video_operate_tips, whose
 * only child is the tvGameTips text view. bind finds that child under the given root.
 * LayoutTiktokCoverVideoOperateBinding calls bind on its clTips view, so that view must be a
 * ConstraintLayout containing tvGameTips.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutTiktokCoverVideoOperateTipsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private LayoutTiktokCoverVideoOperateTipsBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull TextView tvGameTips) {
        this.rootView = rootView;
        this.tvGameTips = tvGameTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTiktokCoverVideoOperateTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTiktokCoverVideoOperateTipsBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for layout params only and attached by addView when
        // requested, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_tiktok_cover_video_operate_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTiktokCoverVideoOperateTipsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the view if it is missing.
        int id;
        missingId:
        {
            // With a single lookup, id is always R.id.tvGameTips when the break runs, so the
            // message always names that resource.
            id = R.id.tvGameTips;
            TextView tvGameTips = rootView.findViewById(id);
            if (tvGameTips == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here even when
            // tvGameTips was found.
            return new LayoutTiktokCoverVideoOperateTipsBinding((ConstraintLayout) rootView, tvGameTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
    }

    public final @NonNull TextView tvGameTips;
}
