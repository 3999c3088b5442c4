package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessLayoutOutsideAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNotificationSubTitle;

  @NonNull
  public final TextView tvNotificationTitle;

  private WanGameBusinessLayoutOutsideAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flClose, @NonNull ImageView ivClose, @NonNull ImageView ivNotification,
      @NonNull TextView tvConfirm, @NonNull TextView tvNotificationSubTitle,
      @NonNull TextView tvNotificationTitle) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.ivClose = ivClose;
    this.ivNotification = ivNotification;
    this.tvConfirm = tvConfirm;
    this.tvNotificationSubTitle = tvNotificationSubTitle;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessLayoutOutsideAlertBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessLayoutOutsideAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wan_game_business_layout_outside_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessLayoutOutsideAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flClose;
      FrameLayout flClose = rootView.findViewById(id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = rootView.findViewById(id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvNotificationSubTitle;
      TextView tvNotificationSubTitle = rootView.findViewById(id);
      if (tvNotificationSubTitle == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = rootView.findViewById(id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      return new WanGameBusinessLayoutOutsideAlertBinding((ConstraintLayout) rootView, flClose,
          ivClose, ivNotification, tvConfirm, tvNotificationSubTitle, tvNotificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.decode("").concat(missingId));
  }
}
