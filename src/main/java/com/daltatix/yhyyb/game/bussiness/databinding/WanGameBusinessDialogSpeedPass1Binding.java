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

import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessDialogSpeedPass1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final ConstraintLayout clReset;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView tvBest;

  @NonNull
  public final TextView tvConfirmCancel;

  @NonNull
  public final TextView tvConfirmConfirm;

  @NonNull
  public final TextView tvConfirmSubTitle;

  @NonNull
  public final TextView tvConfirmTitle;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v1;

  private WanGameBusinessDialogSpeedPass1Binding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout clConfirm,
      @NonNull ConstraintLayout clReset, @NonNull ImageView ivTitle, @NonNull LinearLayout ll1,
      @NonNull TextView tvBest, @NonNull TextView tvConfirmCancel,
      @NonNull TextView tvConfirmConfirm, @NonNull TextView tvConfirmSubTitle,
      @NonNull TextView tvConfirmTitle, @NonNull TextView tvContinue, @NonNull TextView tvLevel,
      @NonNull TextView tvRank, @NonNull TextView tvReset, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View v1) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.clConfirm = clConfirm;
    this.clReset = clReset;
    this.ivTitle = ivTitle;
    this.ll1 = ll1;
    this.tvBest = tvBest;
    this.tvConfirmCancel = tvConfirmCancel;
    this.tvConfirmConfirm = tvConfirmConfirm;
    this.tvConfirmSubTitle = tvConfirmSubTitle;
    this.tvConfirmTitle = tvConfirmTitle;
    this.tvContinue = tvContinue;
    this.tvLevel = tvLevel;
    this.tvRank = tvRank;
    this.tvReset = tvReset;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessDialogSpeedPass1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessDialogSpeedPass1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wan_game_business_dialog_speed_pass_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessDialogSpeedPass1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.clConfirm;
      ConstraintLayout clConfirm = rootView.findViewById(id);
      if (clConfirm == null) {
        break missingId;
      }

      id = R.id.clReset;
      ConstraintLayout clReset = rootView.findViewById(id);
      if (clReset == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.tvBest;
      TextView tvBest = rootView.findViewById(id);
      if (tvBest == null) {
        break missingId;
      }

      id = R.id.tvConfirmCancel;
      TextView tvConfirmCancel = rootView.findViewById(id);
      if (tvConfirmCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirmConfirm;
      TextView tvConfirmConfirm = rootView.findViewById(id);
      if (tvConfirmConfirm == null) {
        break missingId;
      }

      id = R.id.tvConfirmSubTitle;
      TextView tvConfirmSubTitle = rootView.findViewById(id);
      if (tvConfirmSubTitle == null) {
        break missingId;
      }

      id = R.id.tvConfirmTitle;
      TextView tvConfirmTitle = rootView.findViewById(id);
      if (tvConfirmTitle == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      return new WanGameBusinessDialogSpeedPass1Binding((FrameLayout) rootView, cl1, clConfirm,
          clReset, ivTitle, ll1, tvBest, tvConfirmCancel, tvConfirmConfirm, tvConfirmSubTitle,
          tvConfirmTitle, tvContinue, tvLevel, tvRank, tvReset, tvTime, tvTitle, v1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("").concat(missingId));
  }
}
