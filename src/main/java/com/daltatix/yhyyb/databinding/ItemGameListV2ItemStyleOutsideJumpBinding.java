/*
 * Binds the item_game_list_v2_item_style_outside_jump layout, whose root is a ConstraintLayout, to
 * typed view references. Both inflate overloads end in bind, which finds ten child views by id and
 * only then calls the private constructor. Because that constructor is reached only after every
 * lookup succeeded, the public fields are non-null on any instance. A failed lookup makes bind
 * throw rather than return a partial binding.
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
import com.biz.base.widget.GameScoreRatingBar;
import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.game.bussiness.widget.ExcludeFontPaddingTextView;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class ItemGameListV2ItemStyleOutsideJumpBinding implements ViewBinding {
    /**
     * The view given to bind, cast there to ConstraintLayout; getRoot hands it back so it can be
     * added to a parent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GameScoreRatingBar gameScoreRatingBar;

    @NonNull
    public final Guideline guide1;

    @NonNull
    public final CornerImageView ivGameIcon;

    @NonNull
    public final ImageView ivRewardCard;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvGamePlayNum;

    @NonNull
    public final TextView tvGameRedPacket;

    @NonNull
    public final TextView tvGameSubTitle;

    @NonNull
    public final TextView tvGo;

    @NonNull
    public final ExcludeFontPaddingTextView tvRewardTips;

    private ItemGameListV2ItemStyleOutsideJumpBinding(@NonNull ConstraintLayout rootView,
            @NonNull GameScoreRatingBar gameScoreRatingBar, @NonNull Guideline guide1,
            @NonNull CornerImageView ivGameIcon, @NonNull ImageView ivRewardCard,
            @NonNull TextView tvGameName, @NonNull TextView tvGamePlayNum,
            @NonNull TextView tvGameRedPacket, @NonNull TextView tvGameSubTitle,
            @NonNull TextView tvGo, @NonNull ExcludeFontPaddingTextView tvRewardTips) {
        this.rootView = rootView;
        this.gameScoreRatingBar = gameScoreRatingBar;
        this.guide1 = guide1;
        this.ivGameIcon = ivGameIcon;
        this.ivRewardCard = ivRewardCard;
        this.tvGameName = tvGameName;
        this.tvGamePlayNum = tvGamePlayNum;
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
     * Inflates with no parent, so nothing supplies layout params for the root and nothing attaches
     * it.
     */
    @NonNull
    public static ItemGameListV2ItemStyleOutsideJumpBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only to build fitting layout params, with attach set to false;
     * attaching is done here by addView so bind always receives the inflated root itself. parent
     * must be non-null when attachToParent is true, or addView throws.
     */
    @NonNull
    public static ItemGameListV2ItemStyleOutsideJumpBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_game_list_v2_item_style_outside_jump, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child in a fixed order, writing the id being tried into id first. The first
     * null lookup breaks out of the labeled block with id still naming that view; if all succeed,
     * the block returns. rootView must be a ConstraintLayout, or the cast in the return throws
     * ClassCastException.
     */
    @NonNull
    public static ItemGameListV2ItemStyleOutsideJumpBinding bind(@NonNull View rootView) {
        // Declared outside the block so the failure path can read which id was last tried.
        int id;
        missingId: {
            id = R.id.gameScoreRatingBar;
            GameScoreRatingBar gameScoreRatingBar = (GameScoreRatingBar) rootView.findViewById(id);
            if (gameScoreRatingBar == null) {
                break missingId;
            }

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

            return new ItemGameListV2ItemStyleOutsideJumpBinding((ConstraintLayout) rootView,
                    gameScoreRatingBar, guide1, ivGameIcon, ivRewardCard, tvGameName,
                    tvGamePlayNum, tvGameRedPacket, tvGameSubTitle, tvGo, tvRewardTips);
        }
        // Example: with gameScoreRatingBar present but guide1 absent, the second lookup breaks out
        // with id equal to R.id.guide1, the remaining eight views are never searched, and
        // getResourceName returns the full package:id/guide1 name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the StringDecoder.fetchValue result with that resource name appended.
        throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
    }
}
