/*
 * Inflates or takes an already inflated dialog layout and wraps its root ConstraintLayout and its
 * tvInfo TextView in one holder. Both inflate overloads end in bind, which looks the view up by ID
 * and throws if it is missing, so a returned instance never holds a null view.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class WanGameBusinessDialogContainerAbnormalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvInfo;

    /**
     * Only bind calls this, and only after its lookup has succeeded.
     */
    private WanGameBusinessDialogContainerAbnormalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WanGameBusinessDialogContainerAbnormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WanGameBusinessDialogContainerAbnormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wan_game_business_dialog_container_abnormal, parent, false);
        if (attachToParent) {
            // Attaching happens here rather than in the inflater, so parent must be non-null
            // whenever attachToParent is true.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static WanGameBusinessDialogContainerAbnormalBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.tvInfo;
        TextView tvInfo = rootView.findViewById(id);
        // A missing ID throws a NullPointerException whose message is the text from
        // StringDecoder.fetchValue followed by the full resource name, such as package:id/tvInfo.
        if (tvInfo == null) {
            throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id)));
        }
        // Throws ClassCastException if the bound root is not a ConstraintLayout.
        return new WanGameBusinessDialogContainerAbnormalBinding((ConstraintLayout) rootView, tvInfo);
    }
}
