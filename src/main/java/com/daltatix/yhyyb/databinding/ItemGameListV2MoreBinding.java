/*
 * Gives typed access to the seven child views of the item_game_list_v2_more layout, rooted in a
 * ConstraintLayout. Callers get an instance from inflate, which creates the views, or from bind,
 * which takes existing ones; inflate delegates to bind. bind checks every lookup before calling
 * the private constructor, so each stored reference is non-null, and it throws on the first view
 * it cannot find.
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
import com.biz.base.widget.GameScoreRatingBar;
import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class ItemGameListV2MoreBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GameScoreRatingBar gameScoreRatingBar;

    @NonNull
    public final CornerImageView ivGameIcon;

    @NonNull
    public final ImageView ivRedPacket;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvGamePlayNum;

    @NonNull
    public final TextView tvGameRedPacket;

    @NonNull
    public final TextView tvGameSubTitle;

    private ItemGameListV2MoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull GameScoreRatingBar gameScoreRatingBar, @NonNull CornerImageView ivGameIcon,
            @NonNull ImageView ivRedPacket, @NonNull TextView tvGameName,
            @NonNull TextView tvGamePlayNum, @NonNull TextView tvGameRedPacket,
            @NonNull TextView tvGameSubTitle) {
        this.rootView = rootView;
        this.gameScoreRatingBar = gameScoreRatingBar;
        this.ivGameIcon = ivGameIcon;
        this.ivRedPacket = ivRedPacket;
        this.tvGameName = tvGameName;
        this.tvGamePlayNum = tvGamePlayNum;
        this.tvGameRedPacket = tvGameRedPacket;
        this.tvGameSubTitle = tvGameSubTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false): the root gets no parent-derived layout params
     * and is left detached.
     */
    @NonNull
    public static ItemGameListV2MoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; attachToParent true adds the new root with addView
     * afterwards, and then parent must not be null. Either way bind receives the inflated root,
     * not the parent.
     */
    @NonNull
    public static ItemGameListV2MoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_game_list_v2_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants for each id in declaration order, setting id before
     * each search so that a null result can break out of the labeled block with the culprit's id
     * in hand. If all seven are found, the block returns the binding and the code after it never
     * runs.
     */
    @NonNull
    public static ItemGameListV2MoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.gameScoreRatingBar;
            GameScoreRatingBar gameScoreRatingBar = (GameScoreRatingBar) rootView.findViewById(id);
            if (gameScoreRatingBar == null) {
                break missingId;
            }

            id = R.id.ivGameIcon;
            CornerImageView ivGameIcon = (CornerImageView) rootView.findViewById(id);
            if (ivGameIcon == null) {
                break missingId;
            }

            id = R.id.ivRedPacket;
            ImageView ivRedPacket = (ImageView) rootView.findViewById(id);
            if (ivRedPacket == null) {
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

            // Throws ClassCastException if rootView is not a ConstraintLayout, even though every
            // child was found.
            return new ItemGameListV2MoreBinding((ConstraintLayout) rootView, gameScoreRatingBar,
                    ivGameIcon, ivRedPacket, tvGameName, tvGamePlayNum, tvGameRedPacket,
                    tvGameSubTitle);
        }
        // Example: if ivRedPacket is absent, the third lookup breaks out, id equals
        // R.id.ivRedPacket, and its full resource name is appended to the StringDecoder.fetchValue
        // text to form the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
    }
}
