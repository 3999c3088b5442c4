/*
 * Wraps the first exit-game dialog layout: a root ConstraintLayout holding a card, a rating bar,
 * two images, a game list, four TextViews and a MarqueeTextView title. inflate produces the view
 * tree and passes it to bind, which resolves all eleven IDs in a fixed order, throws on the first
 * that is absent and then builds the immutable holder. The binding only locates views: it sets no
 * text, images, adapter or listeners, so all of that is left to the caller once inflate or bind
 * returns.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.biz.base.widget.GameScoreRatingBar;
import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.widget.MarqueeTextView;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class WanGameBusinessDialogEnhancedRedpacketExitGame1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cdGameIcon;

    @NonNull
    public final GameScoreRatingBar gameScoreRatingBar;

    @NonNull
    public final ImageView iv1;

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

    @NonNull
    public final MarqueeTextView tvTitle;

    /**
     * Private so that the only route to an instance is bind, after every one of its eleven lookups
     * has returned a view.
     */
    private WanGameBusinessDialogEnhancedRedpacketExitGame1Binding(@NonNull ConstraintLayout rootView,
                                                                   @NonNull CardView cdGameIcon,
                                                                   @NonNull GameScoreRatingBar gameScoreRatingBar,
                                                                   @NonNull ImageView iv1,
                                                                   @NonNull ImageView ivGameIcon,
                                                                   @NonNull RecyclerView rvGameList,
                                                                   @NonNull TextView tv3,
                                                                   @NonNull TextView tvExit,
                                                                   @NonNull TextView tvGameName,
                                                                   @NonNull TextView tvGameScore,
                                                                   @NonNull TextView tvShortcut,
                                                                   @NonNull MarqueeTextView tvTitle) {
        this.rootView = rootView;
        this.cdGameIcon = cdGameIcon;
        this.gameScoreRatingBar = gameScoreRatingBar;
        this.iv1 = iv1;
        this.ivGameIcon = ivGameIcon;
        this.rvGameList = rvGameList;
        this.tv3 = tv3;
        this.tvExit = tvExit;
        this.tvGameName = tvGameName;
        this.tvGameScore = tvGameScore;
        this.tvShortcut = tvShortcut;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WanGameBusinessDialogEnhancedRedpacketExitGame1Binding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller adds getRoot to a
        // window or container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WanGameBusinessDialogEnhancedRedpacketExitGame1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so that bind always receives the inflated root
        // and never the parent.
        View root = inflater.inflate(R.layout.wan_game_business_dialog_enhanced_redpacket_exit_game_1, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static WanGameBusinessDialogEnhancedRedpacketExitGame1Binding bind(@NonNull View rootView) {
        int id;
        id = R.id.cdGameIcon;
        // findViewById searches the whole subtree, so ivGameIcon being nested inside cdGameIcon
        // does not matter to the order or outcome of the lookups.
        CardView cdGameIcon = rootView.findViewById(id);
        if (cdGameIcon == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.gameScoreRatingBar;
        // GameScoreRatingBar comes from another package; the view under this ID must be of that
        // type or the assignment throws ClassCastException.
        GameScoreRatingBar gameScoreRatingBar = rootView.findViewById(id);
        if (gameScoreRatingBar == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.iv1;
        ImageView iv1 = rootView.findViewById(id);
        if (iv1 == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivGameIcon;
        ImageView ivGameIcon = rootView.findViewById(id);
        if (ivGameIcon == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.rvGameList;
        // Only the RecyclerView reference is captured; with no adapter or layout manager set by
        // bind, it shows nothing until the caller supplies them.
        RecyclerView rvGameList = rootView.findViewById(id);
        if (rvGameList == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv3;
        TextView tv3 = rootView.findViewById(id);
        if (tv3 == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvExit;
        TextView tvExit = rootView.findViewById(id);
        if (tvExit == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvGameName;
        TextView tvGameName = rootView.findViewById(id);
        if (tvGameName == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvGameScore;
        // tvGameScore and gameScoreRatingBar are separate lookups, and if either is missing bind
        // fails before the other has any use.
        TextView tvGameScore = rootView.findViewById(id);
        if (tvGameScore == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvShortcut;
        TextView tvShortcut = rootView.findViewById(id);
        if (tvShortcut == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTitle;
        // The ID must resolve to a MarqueeTextView; the layout's tvTitle declared as a plain
        // TextView would throw ClassCastException here.
        MarqueeTextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }

        // The arguments follow the constructor's parameter order exactly; the five TextView-typed
        // ones could be swapped without a compile error.
        return new WanGameBusinessDialogEnhancedRedpacketExitGame1Binding((ConstraintLayout) rootView, cdGameIcon, gameScoreRatingBar,
                iv1, ivGameIcon, rvGameList, tv3, tvExit, tvGameName, tvGameScore, tvShortcut, tvTitle);
    }
}
