/*
 * Binds the game card sub-layout built from R.layout.layout_tiktok_cover_video_operate_game. bind
 * finds the game icon, the red-packet image, the marquee name, the play label, the red-packet text
 * and the subtitle, and stores them in public final fields. The layout can be inflated on its own,
 * or bound on an existing subtree as LayoutTiktokCoverVideoOperateBinding does for its clGame
 * view. A missing child raises NullPointerException with the resource name of the first one
 * absent, and the root must be a ConstraintLayout.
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

import com.biz.base.widget.CornerImageView;
import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.game.bussiness.widget.ExcludeFontPaddingTextView;
import com.daltatix.yhyyb.game.bussiness.widget.MarqueeTextView;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutTiktokCoverVideoOperateGameBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private LayoutTiktokCoverVideoOperateGameBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull CornerImageView ivGameIcon,
                                                     @NonNull ImageView ivRedPacket, @NonNull MarqueeTextView tvGameName,
                                                     @NonNull TextView tvGamePlay,
                                                     @NonNull ExcludeFontPaddingTextView tvGameRedPacket,
                                                     @NonNull TextView tvGameSubTitle) {
        this.rootView = rootView;
        this.ivGameIcon = ivGameIcon;
        this.ivRedPacket = ivRedPacket;
        this.tvGameName = tvGameName;
        this.tvGamePlay = tvGamePlay;
        this.tvGameRedPacket = tvGameRedPacket;
        this.tvGameSubTitle = tvGameSubTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTiktokCoverVideoOperateGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTiktokCoverVideoOperateGameBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent only for layout params; addView attaches it when
        // asked, so parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_tiktok_cover_video_operate_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTiktokCoverVideoOperateGameBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId:
        {
            // findViewById is generic, so the cast happens at this assignment. If the view with
            // this id is not a CornerImageView, a ClassCastException is thrown here rather than
            // the missing-view error.
            id = R.id.ivGameIcon;
            CornerImageView ivGameIcon = rootView.findViewById(id);
            if (ivGameIcon == null) {
                break missingId;
            }

            id = R.id.ivRedPacket;
            ImageView ivRedPacket = rootView.findViewById(id);
            if (ivRedPacket == null) {
                break missingId;
            }

            id = R.id.tvGameName;
            MarqueeTextView tvGameName = rootView.findViewById(id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tvGamePlay;
            TextView tvGamePlay = rootView.findViewById(id);
            if (tvGamePlay == null) {
                break missingId;
            }

            // The same implicit cast applies here and to tvGameName: a plain TextView under these
            // ids fails, because the views must be an ExcludeFontPaddingTextView and a
            // MarqueeTextView.
            id = R.id.tvGameRedPacket;
            ExcludeFontPaddingTextView tvGameRedPacket = rootView.findViewById(id);
            if (tvGameRedPacket == null) {
                break missingId;
            }

            id = R.id.tvGameSubTitle;
            TextView tvGameSubTitle = rootView.findViewById(id);
            if (tvGameSubTitle == null) {
                break missingId;
            }

            // When called from the operate binding, rootView is the clGame view, so that view must
            // itself be a ConstraintLayout.
            return new LayoutTiktokCoverVideoOperateGameBinding((ConstraintLayout) rootView, ivGameIcon, ivRedPacket,
                    tvGameName, tvGamePlay, tvGameRedPacket, tvGameSubTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the StringHelper.fetchValue prefix followed by the resource name of the
        // id left by the failed lookup.
        throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
    }

    public final @NonNull CornerImageView ivGameIcon;
    public final @NonNull ImageView ivRedPacket;
    public final @NonNull MarqueeTextView tvGameName;
    public final @NonNull TextView tvGamePlay;
    public final @NonNull ExcludeFontPaddingTextView tvGameRedPacket;
    public final @NonNull TextView tvGameSubTitle;
}
