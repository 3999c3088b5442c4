package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.biz.base.widget.GameScoreRatingBar;
import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class WanGameBusinessDialogExitMoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cdGameIcon;

    @NonNull
    public final GameScoreRatingBar gameScoreRatingBar;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivGameIcon;

    @NonNull
    public final RecyclerView rvGameList;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tvExit;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvGameScore;

    @NonNull
    public final TextView tvShortcut;

    private WanGameBusinessDialogExitMoreBinding(@NonNull FrameLayout rootView,
            @NonNull CardView cdGameIcon, @NonNull GameScoreRatingBar gameScoreRatingBar,
            @NonNull ImageView iv1, @NonNull ImageView ivClose, @NonNull ImageView ivGameIcon,
            @NonNull RecyclerView rvGameList, @NonNull TextView tv3, @NonNull TextView tvExit,
            @NonNull TextView tvGameName, @NonNull TextView tvGameScore,
            @NonNull TextView tvShortcut) {
        this.rootView = rootView;
        this.cdGameIcon = cdGameIcon;
        this.gameScoreRatingBar = gameScoreRatingBar;
        this.iv1 = iv1;
        this.ivClose = ivClose;
        this.ivGameIcon = ivGameIcon;
        this.rvGameList = rvGameList;
        this.tv3 = tv3;
        this.tvExit = tvExit;
        this.tvGameName = tvGameName;
        this.tvGameScore = tvGameScore;
        this.tvShortcut = tvShortcut;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WanGameBusinessDialogExitMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WanGameBusinessDialogExitMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wan_game_business_dialog_exit_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WanGameBusinessDialogExitMoreBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and ends in the exception below.
        int id;
        missingId: {
            id = R.id.cdGameIcon;
            CardView cdGameIcon = rootView.findViewById(id);
            if (cdGameIcon == null) {
                break missingId;
            }

            id = R.id.gameScoreRatingBar;
            GameScoreRatingBar gameScoreRatingBar = rootView.findViewById(id);
            if (gameScoreRatingBar == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iv1 = rootView.findViewById(id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivGameIcon;
            ImageView ivGameIcon = rootView.findViewById(id);
            if (ivGameIcon == null) {
                break missingId;
            }

            id = R.id.rvGameList;
            RecyclerView rvGameList = rootView.findViewById(id);
            if (rvGameList == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = rootView.findViewById(id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tvExit;
            TextView tvExit = rootView.findViewById(id);
            if (tvExit == null) {
                break missingId;
            }

            id = R.id.tvGameName;
            TextView tvGameName = rootView.findViewById(id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tvGameScore;
            TextView tvGameScore = rootView.findViewById(id);
            if (tvGameScore == null) {
                break missingId;
            }

            id = R.id.tvShortcut;
            TextView tvShortcut = rootView.findViewById(id);
            if (tvShortcut == null) {
                break missingId;
            }

            return new WanGameBusinessDialogExitMoreBinding((FrameLayout) rootView, cdGameIcon,
                    gameScoreRatingBar, iv1, ivClose, ivGameIcon, rvGameList, tv3, tvExit,
                    tvGameName, tvGameScore, tvShortcut);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.fetchValue("").concat(missingId));
    }
}
