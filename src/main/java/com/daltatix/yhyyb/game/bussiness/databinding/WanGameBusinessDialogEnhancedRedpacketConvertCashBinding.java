/*
 * Builds a holder for the convert-cash dialog layout: the root ConstraintLayout plus ten child
 * views. inflate creates the view tree and passes it to bind, and bind can also be called on a
 * tree that was inflated elsewhere. bind resolves each ID in a fixed order and stops at the first
 * one it cannot find, so a holder is created only when all ten views exist. Every field is final
 * and is set once by the private constructor, so the binding always refers to the same view
 * objects.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class WanGameBusinessDialogEnhancedRedpacketConvertCashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bannerContainer;

    @NonNull
    public final ConstraintLayout cl1;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConvert;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTips2;

    @NonNull
    public final TextView tvTitle;

    private WanGameBusinessDialogEnhancedRedpacketConvertCashBinding(@NonNull ConstraintLayout rootView,
                                                                     @NonNull LinearLayout bannerContainer,
                                                                     @NonNull ConstraintLayout cl1,
                                                                     @NonNull Guideline guideline1,
                                                                     @NonNull ImageView iv1,
                                                                     @NonNull ImageView iv2,
                                                                     @NonNull TextView tvCancel,
                                                                     @NonNull TextView tvConvert,
                                                                     @NonNull TextView tvTips,
                                                                     @NonNull TextView tvTips2,
                                                                     @NonNull TextView tvTitle) {
        // The constructor only stores the references and does not check them; the null checks
        // happen earlier, in bind.
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.cl1 = cl1;
        this.guideline1 = guideline1;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.tvCancel = tvCancel;
        this.tvConvert = tvConvert;
        this.tvTips = tvTips;
        this.tvTips2 = tvTips2;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WanGameBusinessDialogEnhancedRedpacketConvertCashBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no ViewGroup from which to build LayoutParams, so the
        // root's XML layout attributes are not applied until the root is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WanGameBusinessDialogEnhancedRedpacketConvertCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the root itself, but a non-null parent
        // is still used to build the root's LayoutParams from its XML attributes.
        View root = inflater.inflate(R.layout.wan_game_business_dialog_enhanced_redpacket_convert_cash, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call throws before bind runs.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static WanGameBusinessDialogEnhancedRedpacketConvertCashBinding bind(@NonNull View rootView) {
        // The same id variable is reused for every lookup, so each error branch reports the ID
        // that has just failed.
        int id;
        id = R.id.bannerContainer;
        LinearLayout bannerContainer = rootView.findViewById(id);
        // If the layout has no bannerContainer, for example, this throws immediately and cl1
        // through tvTitle are never looked up.
        if (bannerContainer == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.cl1;
        // findViewById searches the root and all of its descendants, so cl1 can sit at any depth.
        // A view of a different type under this ID raises ClassCastException at the assignment.
        ConstraintLayout cl1 = rootView.findViewById(id);
        if (cl1 == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.guideline1;
        Guideline guideline1 = rootView.findViewById(id);
        if (guideline1 == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.iv1;
        ImageView iv1 = rootView.findViewById(id);
        if (iv1 == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.iv2;
        ImageView iv2 = rootView.findViewById(id);
        if (iv2 == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCancel;
        // The five TextViews are checked one at a time in this order, so an error message names
        // only the first one that is missing.
        TextView tvCancel = rootView.findViewById(id);
        if (tvCancel == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvConvert;
        TextView tvConvert = rootView.findViewById(id);
        if (tvConvert == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTips;
        TextView tvTips = rootView.findViewById(id);
        if (tvTips == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTips2;
        TextView tvTips2 = rootView.findViewById(id);
        if (tvTips2 == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTitle;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }

        // The arguments must follow the constructor's parameter order. Five of them are TextViews
        // and two are ImageViews, so swapping two of the same type would still compile and would
        // bind the wrong views.
        return new WanGameBusinessDialogEnhancedRedpacketConvertCashBinding((ConstraintLayout) rootView, bannerContainer,
                cl1, guideline1, iv1, iv2, tvCancel, tvConvert, tvTips, tvTips2, tvTitle);
    }
}
