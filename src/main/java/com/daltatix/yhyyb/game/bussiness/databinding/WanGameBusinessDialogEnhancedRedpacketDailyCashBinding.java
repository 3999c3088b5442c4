/*
 * Inflates or accepts the daily-cash dialog layout and exposes its root ConstraintLayout together
 * with a guideline, three ImageViews and two ExcludeFontPaddingTextViews. The inflate overloads
 * delegate to bind, which checks the six IDs in declaration order and throws on the first one that
 * is missing, so the constructor only ever receives views it has found. A caller uses the public
 * final fields directly after inflate or bind returns.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.widget.ExcludeFontPaddingTextView;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class WanGameBusinessDialogEnhancedRedpacketDailyCashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivGo;

    @NonNull
    public final ExcludeFontPaddingTextView tvCash;

    @NonNull
    public final ExcludeFontPaddingTextView tvCash2;

    /**
     * Reached only through bind; the fields it assigns never change afterwards.
     */
    private WanGameBusinessDialogEnhancedRedpacketDailyCashBinding(@NonNull ConstraintLayout rootView,
                                                                   @NonNull Guideline guideline,
                                                                   @NonNull ImageView iv,
                                                                   @NonNull ImageView ivClose,
                                                                   @NonNull ImageView ivGo,
                                                                   @NonNull ExcludeFontPaddingTextView tvCash,
                                                                   @NonNull ExcludeFontPaddingTextView tvCash2) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.iv = iv;
        this.ivClose = ivClose;
        this.ivGo = ivGo;
        this.tvCash = tvCash;
        this.tvCash2 = tvCash2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WanGameBusinessDialogEnhancedRedpacketDailyCashBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives the same result as passing a null parent and false, so the root is neither
        // attached nor given LayoutParams derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WanGameBusinessDialogEnhancedRedpacketDailyCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; attaching is done explicitly below so that bind
        // always receives the layout's own root view.
        View root = inflater.inflate(R.layout.wan_game_business_dialog_enhanced_redpacket_daily_cash, parent, false);
        if (attachToParent) {
            // parent must be non-null here, otherwise addView throws before any binding occurs.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static WanGameBusinessDialogEnhancedRedpacketDailyCashBinding bind(@NonNull View rootView) {
        int id;
        // Even the Guideline is required, so a layout that drops it fails with a
        // NullPointerException that names its ID.
        id = R.id.guideline;
        Guideline guideline = rootView.findViewById(id);
        if (guideline == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.iv;
        ImageView iv = rootView.findViewById(id);
        if (iv == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivClose;
        ImageView ivClose = rootView.findViewById(id);
        if (ivClose == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivGo;
        ImageView ivGo = rootView.findViewById(id);
        if (ivGo == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCash;
        // The layout must declare this ID as an ExcludeFontPaddingTextView or a subclass of it; a
        // plain TextView here would cause a ClassCastException at this assignment.
        ExcludeFontPaddingTextView tvCash = rootView.findViewById(id);
        if (tvCash == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCash2;
        ExcludeFontPaddingTextView tvCash2 = rootView.findViewById(id);
        if (tvCash2 == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }

        // This cast requires the root of the inflated layout to be a ConstraintLayout; bind on any
        // other view type throws.
        return new WanGameBusinessDialogEnhancedRedpacketDailyCashBinding((ConstraintLayout) rootView, guideline, iv, ivClose,
                ivGo, tvCash, tvCash2);
    }
}
