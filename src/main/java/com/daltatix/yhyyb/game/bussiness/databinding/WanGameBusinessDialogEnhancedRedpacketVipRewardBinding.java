package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class WanGameBusinessDialogEnhancedRedpacketVipRewardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clReceive;

    @NonNull
    public final ConstraintLayout clResult;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivReceive;

    @NonNull
    public final ImageView ivReceiveBtn;

    @NonNull
    public final ImageView ivResult1;

    @NonNull
    public final ImageView ivResult2;

    @NonNull
    public final LinearLayout resultItem1;

    @NonNull
    public final LinearLayout resultItem2;

    @NonNull
    public final GradientTextView tvReceiveTitle;

    @NonNull
    public final TextView tvResult1;

    @NonNull
    public final TextView tvResult2;

    @NonNull
    public final GradientTextView tvResultTitle;

    private WanGameBusinessDialogEnhancedRedpacketVipRewardBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clReceive, @NonNull ConstraintLayout clResult,
            @NonNull ImageView ivBg, @NonNull ImageView ivReceive, @NonNull ImageView ivReceiveBtn,
            @NonNull ImageView ivResult1, @NonNull ImageView ivResult2,
            @NonNull LinearLayout resultItem1, @NonNull LinearLayout resultItem2,
            @NonNull GradientTextView tvReceiveTitle, @NonNull TextView tvResult1,
            @NonNull TextView tvResult2, @NonNull GradientTextView tvResultTitle) {
        this.rootView = rootView;
        this.clReceive = clReceive;
        this.clResult = clResult;
        this.ivBg = ivBg;
        this.ivReceive = ivReceive;
        this.ivReceiveBtn = ivReceiveBtn;
        this.ivResult1 = ivResult1;
        this.ivResult2 = ivResult2;
        this.resultItem1 = resultItem1;
        this.resultItem2 = resultItem2;
        this.tvReceiveTitle = tvReceiveTitle;
        this.tvResult1 = tvResult1;
        this.tvResult2 = tvResult2;
        this.tvResultTitle = tvResultTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WanGameBusinessDialogEnhancedRedpacketVipRewardBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WanGameBusinessDialogEnhancedRedpacketVipRewardBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wan_game_business_dialog_enhanced_redpacket_vip_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WanGameBusinessDialogEnhancedRedpacketVipRewardBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and ends in the exception below.
        int id;
        missingId: {
            id = R.id.clReceive;
            ConstraintLayout clReceive = rootView.findViewById(id);
            if (clReceive == null) {
                break missingId;
            }

            id = R.id.clResult;
            ConstraintLayout clResult = rootView.findViewById(id);
            if (clResult == null) {
                break missingId;
            }

            id = R.id.ivBg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivReceive;
            ImageView ivReceive = rootView.findViewById(id);
            if (ivReceive == null) {
                break missingId;
            }

            id = R.id.ivReceiveBtn;
            ImageView ivReceiveBtn = rootView.findViewById(id);
            if (ivReceiveBtn == null) {
                break missingId;
            }

            id = R.id.ivResult1;
            ImageView ivResult1 = rootView.findViewById(id);
            if (ivResult1 == null) {
                break missingId;
            }

            id = R.id.ivResult2;
            ImageView ivResult2 = rootView.findViewById(id);
            if (ivResult2 == null) {
                break missingId;
            }

            id = R.id.resultItem1;
            LinearLayout resultItem1 = rootView.findViewById(id);
            if (resultItem1 == null) {
                break missingId;
            }

            id = R.id.resultItem2;
            LinearLayout resultItem2 = rootView.findViewById(id);
            if (resultItem2 == null) {
                break missingId;
            }

            id = R.id.tvReceiveTitle;
            GradientTextView tvReceiveTitle = rootView.findViewById(id);
            if (tvReceiveTitle == null) {
                break missingId;
            }

            id = R.id.tvResult1;
            TextView tvResult1 = rootView.findViewById(id);
            if (tvResult1 == null) {
                break missingId;
            }

            id = R.id.tvResult2;
            TextView tvResult2 = rootView.findViewById(id);
            if (tvResult2 == null) {
                break missingId;
            }

            id = R.id.tvResultTitle;
            GradientTextView tvResultTitle = rootView.findViewById(id);
            if (tvResultTitle == null) {
                break missingId;
            }

            return new WanGameBusinessDialogEnhancedRedpacketVipRewardBinding((FrameLayout) rootView,
                    clReceive, clResult, ivBg, ivReceive, ivReceiveBtn, ivResult1, ivResult2,
                    resultItem1, resultItem2, tvReceiveTitle, tvResult1, tvResult2, tvResultTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.fetchValue("").concat(missingId));
    }
}
