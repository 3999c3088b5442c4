/*
 * Binds the video cover layout built from R.layout.layout_tiktok_cover_video. bind looks up
 * ivPlay, loading, surface_container, thumb and thumbImage in that order and stores them in public
 * final fields. The root is exposed twice, through getRoot and through the public rootView field,
 * and both hold the same RelativeLayout instance. bind throws NullPointerException naming the
 * first missing child, and its casts need the root to be a RelativeLayout.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

import moe.codeest.enviews.ENDownloadView;

public final class LayoutTiktokCoverVideoBinding implements ViewBinding {

    /**
     * bind passes the same root for both rootLayout and the public rootView field, so the two
     * always refer to one view.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    private LayoutTiktokCoverVideoBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView ivPlay,
                                          @NonNull ENDownloadView loading, @NonNull RelativeLayout rootView,
                                          @NonNull RelativeLayout surfaceContainer, @NonNull RelativeLayout thumb,
                                          @NonNull ImageView thumbImage) {
        this.rootLayout = rootLayout;
        this.ivPlay = ivPlay;
        this.loading = loading;
        this.rootView = rootView;
        this.surfaceContainer = surfaceContainer;
        this.thumb = thumb;
        this.thumbImage = thumbImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutTiktokCoverVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTiktokCoverVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The root is inflated against parent without being attached, so parent can supply layout
        // params. Attachment, when requested, is done by addView below and then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_tiktok_cover_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTiktokCoverVideoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId:
        {
            // Lookup order decides which id is reported when several views are absent: ivPlay is
            // checked first and thumbImage last.
            id = R.id.ivPlay;
            ImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.loading;
            ENDownloadView loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            // The rootView field is the root itself rather than a view found by id, so no id is
            // checked for it. This cast throws ClassCastException if the root is not a
            // RelativeLayout.
            RelativeLayout rootView2 = (RelativeLayout) rootView;

            id = R.id.surface_container;
            RelativeLayout surfaceContainer = rootView.findViewById(id);
            if (surfaceContainer == null) {
                break missingId;
            }

            id = R.id.thumb;
            RelativeLayout thumb = rootView.findViewById(id);
            if (thumb == null) {
                break missingId;
            }

            id = R.id.thumbImage;
            ImageView thumbImage = rootView.findViewById(id);
            if (thumbImage == null) {
                break missingId;
            }

            // The root is cast again here for rootLayout, so rootLayout and rootView receive the
            // same object.
            return new LayoutTiktokCoverVideoBinding((RelativeLayout) rootView, ivPlay, loading, rootView2,
                    surfaceContainer, thumb, thumbImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only reached through a break, with id holding the failed lookup. The prefix comes from
        // StringHelper.fetchValue and the resource name is appended.
        throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
    }

    public final @NonNull ImageView ivPlay;
    public final @NonNull ENDownloadView loading;
    /**
     * Same instance that getRoot() returns.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout surfaceContainer;
    @NonNull
    public final RelativeLayout thumb;
    @NonNull
    public final ImageView thumbImage;
}
