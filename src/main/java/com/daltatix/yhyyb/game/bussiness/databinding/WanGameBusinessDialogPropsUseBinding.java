package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.widget.StrokeTextView;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessDialogPropsUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancelBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirmBtn;

  @NonNull
  public final StrokeTextView tvCancelBtn;

  @NonNull
  public final StrokeTextView tvConfirmBtn;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v1;

  private WanGameBusinessDialogPropsUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancelBtn, @NonNull ImageView ivClose, @NonNull ImageView ivConfirmBtn,
      @NonNull StrokeTextView tvCancelBtn, @NonNull StrokeTextView tvConfirmBtn,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull View v1) {
    this.rootView = rootView;
    this.ivCancelBtn = ivCancelBtn;
    this.ivClose = ivClose;
    this.ivConfirmBtn = ivConfirmBtn;
    this.tvCancelBtn = tvCancelBtn;
    this.tvConfirmBtn = tvConfirmBtn;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessDialogPropsUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessDialogPropsUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wan_game_business_dialog_props_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessDialogPropsUseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCancelBtn;
      ImageView ivCancelBtn = rootView.findViewById(id);
      if (ivCancelBtn == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivConfirmBtn;
      ImageView ivConfirmBtn = rootView.findViewById(id);
      if (ivConfirmBtn == null) {
        break missingId;
      }

      id = R.id.tvCancelBtn;
      StrokeTextView tvCancelBtn = rootView.findViewById(id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tvConfirmBtn;
      StrokeTextView tvConfirmBtn = rootView.findViewById(id);
      if (tvConfirmBtn == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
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

      return new WanGameBusinessDialogPropsUseBinding((ConstraintLayout) rootView, ivCancelBtn,
          ivClose, ivConfirmBtn, tvCancelBtn, tvConfirmBtn, tvSubTitle, tvTitle, v1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("").concat(missingId));
  }
}
