/*
 * Turns the second exit-game dialog layout into a holder for its root ConstraintLayout, a
 * RecyclerView and three TextViews. The inflate overloads inflate the layout, attach it only when
 * asked, and pass it to bind, which requires all four child IDs and throws on the first one that
 * is missing. After that the fields are fixed, and the caller fills the list and texts through
 * them.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class WanGameBusinessDialogEnhancedRedpacketExitGame2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvGameList;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, with every view already known to be non-null.
     */
    private WanGameBusinessDialogEnhancedRedpacketExitGame2Binding(@NonNull ConstraintLayout rootView,
                                                                   @NonNull RecyclerView rvGameList,
                                                                   @NonNull TextView tvConfirm,
                                                                   @NonNull TextView tvSubTitle,
                                                                   @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rvGameList = rvGameList;
        this.tvConfirm = tvConfirm;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WanGameBusinessDialogEnhancedRedpacketExitGame2Binding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate with a null parent and false, so the returned root has no parent
        // and no parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WanGameBusinessDialogEnhancedRedpacketExitGame2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the explicit addView below, so the inflater always returns the
        // layout root for bind.
        View root = inflater.inflate(R.layout.wan_game_business_dialog_enhanced_redpacket_exit_game_2, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true fails here with a
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static WanGameBusinessDialogEnhancedRedpacketExitGame2Binding bind(@NonNull View rootView) {
        int id;
        id = R.id.rvGameList;
        RecyclerView rvGameList = rootView.findViewById(id);
        if (rvGameList == null) {
            // For example, a layout without rvGameList throws at this point, and tvConfirm,
            // tvSubTitle and tvTitle are never looked up.
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvConfirm;
        TextView tvConfirm = rootView.findViewById(id);
        if (tvConfirm == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSubTitle;
        TextView tvSubTitle = rootView.findViewById(id);
        if (tvSubTitle == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTitle;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }

        // The cast needs a ConstraintLayout root. The three TextViews must stay in constructor
        // order, because swapping them still compiles.
        return new WanGameBusinessDialogEnhancedRedpacketExitGame2Binding((ConstraintLayout) rootView, rvGameList, tvConfirm,
                tvSubTitle, tvTitle);
    }
}
