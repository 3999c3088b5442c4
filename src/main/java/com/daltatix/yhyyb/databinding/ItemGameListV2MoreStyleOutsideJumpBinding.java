/*
 * Maps the item_game_list_v2_more_style_outside_jump layout, whose root is a ConstraintLayout, to
 * eleven typed child fields. Both inflate overloads hand the inflated root to bind, the only
 * caller of the private constructor. bind looks up every child before constructing, so an instance
 * exists only when all eleven views were found and none of its fields is null; otherwise it throws
 * a NullPointerException that names the first missing view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.biz.base.widget.CornerImageView;
import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.game.bussiness.widget.ExcludeFontPaddingTextView;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class ItemGameListV2MoreStyleOutsideJumpBinding implements ViewBinding {
    /**
     * Set from the view given to bind after its cast to ConstraintLayout, and exposed through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guide1;

    @NonNull
    public final CornerImageView ivGameIcon;

    @NonNull
    public final ImageView ivRewardCard;

    @NonNull
    public final TextView tvGameCategory;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvGamePlayNum;

    @NonNull
    public final TextView tvGamePoint;

    @NonNull
    public final TextView tvGameRedPacket;

    @NonNull
    public final TextView tvGameSubTitle;

    @NonNull
    public final TextView tvGo;

    @NonNull
    public final ExcludeFontPaddingTextView tvRewardTips;

    /**
     * Stores the references unchanged; bind has already rejected null for each argument.
     */
    private ItemGameListV2MoreStyleOutsideJumpBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guide1, @NonNull CornerImageView ivGameIcon,
            @NonNull ImageView ivRewardCard, @NonNull TextView tvGameCategory,
            @NonNull TextView tvGameName, @NonNull TextView tvGamePlayNum,
            @NonNull TextView tvGamePoint, @NonNull TextView tvGameRedPacket,
            @NonNull TextView tvGameSubTitle, @NonNull TextView tvGo,
            @NonNull ExcludeFontPaddingTextView tvRewardTips) {
        this.rootView = rootView;
        this.guide1 = guide1;
        this.ivGameIcon = ivGameIcon;
        this.ivRewardCard = ivRewardCard;
        this.tvGameCategory = tvGameCategory;
        this.tvGameName = tvGameName;
        this.tvGamePlayNum = tvGamePlayNum;
        this.tvGamePoint = tvGamePoint;
        this.tvGameRedPacket = tvGameRedPacket;
        this.tvGameSubTitle = tvGameSubTitle;
        this.tvGo = tvGo;
        this.tvRewardTips = tvRewardTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and without a parent, so no container contributes layout params to the
     * root.
     */
    @NonNull
    public static ItemGameListV2MoreStyleOutsideJumpBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater with attach set to false, so the root is sized for parent
     * yet returned by itself, which is what bind needs; when attachToParent is true it is added by
     * addView, which needs a non-null parent.
     */
    @NonNull
    public static ItemGameListV2MoreStyleOutsideJumpBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_game_list_v2_more_style_outside_jump, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs eleven lookups in fixed order, from guide1 to tvRewardTips. Before each, id is set to
     * the id about to be searched, so when a lookup returns null the break leaves the labeled
     * block with id naming that view and no later lookups happen. findViewById covers rootView
     * itself and all its descendants.
     */
    @NonNull
    public static ItemGameListV2MoreStyleOutsideJumpBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block because the failure path after it reads the last id
        // tried.
        int id;
        missingId: {
            id = R.id.guide1;
            Guideline guide1 = (Guideline) rootView.findViewById(id);
            if (guide1 == null) {
                break missingId;
            }

            id = R.id.ivGameIcon;
            CornerImageView ivGameIcon = (CornerImageView) rootView.findViewById(id);
            if (ivGameIcon == null) {
                break missingId;
            }

            id = R.id.ivRewardCard;
            ImageView ivRewardCard = (ImageView) rootView.findViewById(id);
            if (ivRewardCard == null) {
                break missingId;
            }

            id = R.id.tvGameCategory;
            TextView tvGameCategory = (TextView) rootView.findViewById(id);
            if (tvGameCategory == null) {
                break missingId;
            }

            id = R.id.tvGameName;
            TextView tvGameName = (TextView) rootView.findViewById(id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tvGamePlayNum;
            TextView tvGamePlayNum = (TextView) rootView.findViewById(id);
            if (tvGamePlayNum == null) {
                break missingId;
            }

            id = R.id.tvGamePoint;
            TextView tvGamePoint = (TextView) rootView.findViewById(id);
            if (tvGamePoint == null) {
                break missingId;
            }

            id = R.id.tvGameRedPacket;
            TextView tvGameRedPacket = (TextView) rootView.findViewById(id);
            if (tvGameRedPacket == null) {
                break missingId;
            }

            id = R.id.tvGameSubTitle;
            TextView tvGameSubTitle = (TextView) rootView.findViewById(id);
            if (tvGameSubTitle == null) {
                break missingId;
            }

            id = R.id.tvGo;
            TextView tvGo = (TextView) rootView.findViewById(id);
            if (tvGo == null) {
                break missingId;
            }

            id = R.id.tvRewardTips;
            ExcludeFontPaddingTextView tvRewardTips = (ExcludeFontPaddingTextView) rootView.findViewById(id);
            if (tvRewardTips == null) {
                break missingId;
            }

            // Only reached with all eleven children found; a root of any type other than
            // ConstraintLayout fails this cast with ClassCastException.
            return new ItemGameListV2MoreStyleOutsideJumpBinding((ConstraintLayout) rootView,
                    guide1, ivGameIcon, ivRewardCard, tvGameCategory, tvGameName, tvGamePlayNum,
                    tvGamePoint, tvGameRedPacket, tvGameSubTitle, tvGo, tvRewardTips);
        }
        // Example: if tvGamePoint is the only absent view, six lookups succeed, the seventh breaks
        // out with id equal to R.id.tvGamePoint, and this line resolves it to its full
        // package:id/tvGamePoint name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
    }
}
