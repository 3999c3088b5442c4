/*
 * Binds the item_game_list_v2_item_style_outside_jump_game layout, whose root is a LinearLayout,
 * to six typed child references. inflate always funnels into bind, and bind calls the private
 * constructor only after all six lookups return non-null, so no field of a built instance is null.
 * The first missing view makes bind throw a NullPointerException naming it.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.biz.base.widget.CornerImageView;
import com.biz.base.widget.GameScoreRatingBar;
import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class ItemGameListV2ItemStyleOutsideJumpGameBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to LinearLayout to fill it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clMoneyBg;

    @NonNull
    public final GameScoreRatingBar gameScoreRatingBar;

    @NonNull
    public final CornerImageView iv;

    @NonNull
    public final ImageView ivMoney;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvMoney;

    private ItemGameListV2ItemStyleOutsideJumpGameBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clMoneyBg, @NonNull GameScoreRatingBar gameScoreRatingBar,
            @NonNull CornerImageView iv, @NonNull ImageView ivMoney, @NonNull TextView tvGameName,
            @NonNull TextView tvMoney) {
        this.rootView = rootView;
        this.clMoneyBg = clMoneyBg;
        this.gameScoreRatingBar = gameScoreRatingBar;
        this.iv = iv;
        this.ivMoney = ivMoney;
        this.tvGameName = tvGameName;
        this.tvMoney = tvMoney;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameListV2ItemStyleOutsideJumpGameBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated against parent for its layout params but never attached by the
     * inflater; addView does that when asked, which requires a non-null parent.
     */
    @NonNull
    public static ItemGameListV2ItemStyleOutsideJumpGameBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_game_list_v2_item_style_outside_jump_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first records its id in id and then searches rootView and its descendants; a
     * null result breaks out of the labeled block, skipping the rest. The order here, clMoneyBg
     * first and tvMoney last, decides which view an error reports when several are absent.
     */
    @NonNull
    public static ItemGameListV2ItemStyleOutsideJumpGameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.clMoneyBg;
            ConstraintLayout clMoneyBg = (ConstraintLayout) rootView.findViewById(id);
            if (clMoneyBg == null) {
                break missingId;
            }

            id = R.id.gameScoreRatingBar;
            GameScoreRatingBar gameScoreRatingBar = (GameScoreRatingBar) rootView.findViewById(id);
            if (gameScoreRatingBar == null) {
                break missingId;
            }

            id = R.id.iv;
            CornerImageView iv = (CornerImageView) rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.ivMoney;
            ImageView ivMoney = (ImageView) rootView.findViewById(id);
            if (ivMoney == null) {
                break missingId;
            }

            id = R.id.tvGameName;
            TextView tvGameName = (TextView) rootView.findViewById(id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tvMoney;
            TextView tvMoney = (TextView) rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            // Reached only when all six views were found; a rootView that is not a LinearLayout
            // fails this cast with ClassCastException.
            return new ItemGameListV2ItemStyleOutsideJumpGameBinding((LinearLayout) rootView,
                    clMoneyBg, gameScoreRatingBar, iv, ivMoney, tvGameName, tvMoney);
        }
        // For example, if only ivMoney is missing, id holds R.id.ivMoney here and the message ends
        // with its full resource name, such as package:id/ivMoney.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
    }
}
