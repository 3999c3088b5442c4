package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.widget.StrokeTextView;
import com.daltatix.yhyyb.game.bussiness.widget.enhanced.redpacket.EnhancedRedPacketRewardItem;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessDialogEnhancedRedpacketProcess2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EnhancedRedPacketRewardItem cashReceiveItem;

  @NonNull
  public final FrameLayout flRequestBtn;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivRequestBtn;

  @NonNull
  public final ImageView ivRequestTips;

  @NonNull
  public final LottieAnimationView laAnimationView;

  @NonNull
  public final EnhancedRedPacketRewardItem redBagReceiveItem;

  @NonNull
  public final StrokeTextView tvRequestBtn;

  @NonNull
  public final StrokeTextView tvTitle;

  private WanGameBusinessDialogEnhancedRedpacketProcess2Binding(
      @NonNull ConstraintLayout rootView, @NonNull EnhancedRedPacketRewardItem cashReceiveItem,
      @NonNull FrameLayout flRequestBtn, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull ImageView iv1, @NonNull ImageView ivRequestBtn, @NonNull ImageView ivRequestTips,
      @NonNull LottieAnimationView laAnimationView,
      @NonNull EnhancedRedPacketRewardItem redBagReceiveItem, @NonNull StrokeTextView tvRequestBtn,
      @NonNull StrokeTextView tvTitle) {
    this.rootView = rootView;
    this.cashReceiveItem = cashReceiveItem;
    this.flRequestBtn = flRequestBtn;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.iv1 = iv1;
    this.ivRequestBtn = ivRequestBtn;
    this.ivRequestTips = ivRequestTips;
    this.laAnimationView = laAnimationView;
    this.redBagReceiveItem = redBagReceiveItem;
    this.tvRequestBtn = tvRequestBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessDialogEnhancedRedpacketProcess2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessDialogEnhancedRedpacketProcess2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wan_game_business_dialog_enhanced_redpacket_process_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessDialogEnhancedRedpacketProcess2Binding bind(@NonNull View rootView) {
    // The first child view that cannot be found breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cashReceiveItem;
      EnhancedRedPacketRewardItem cashReceiveItem = rootView.findViewById(id);
      if (cashReceiveItem == null) {
        break missingId;
      }

      id = R.id.flRequestBtn;
      FrameLayout flRequestBtn = rootView.findViewById(id);
      if (flRequestBtn == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivRequestBtn;
      ImageView ivRequestBtn = rootView.findViewById(id);
      if (ivRequestBtn == null) {
        break missingId;
      }

      id = R.id.ivRequestTips;
      ImageView ivRequestTips = rootView.findViewById(id);
      if (ivRequestTips == null) {
        break missingId;
      }

      id = R.id.laAnimationView;
      LottieAnimationView laAnimationView = rootView.findViewById(id);
      if (laAnimationView == null) {
        break missingId;
      }

      id = R.id.redBagReceiveItem;
      EnhancedRedPacketRewardItem redBagReceiveItem = rootView.findViewById(id);
      if (redBagReceiveItem == null) {
        break missingId;
      }

      id = R.id.tvRequestBtn;
      StrokeTextView tvRequestBtn = rootView.findViewById(id);
      if (tvRequestBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      StrokeTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WanGameBusinessDialogEnhancedRedpacketProcess2Binding((ConstraintLayout) rootView,
          cashReceiveItem, flRequestBtn, guideline1, guideline2, guideline3, guideline4, iv1,
          ivRequestBtn, ivRequestTips, laAnimationView, redBagReceiveItem, tvRequestBtn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("").concat(missingId));
  }
}
