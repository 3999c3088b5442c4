package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * 兑换码
 */
public final class WanGameBusinessDialogEnhancedRedpacketRedeemCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final EnhancedRedPacketRewardItem cashRequestItem;

  @NonNull
  public final ConstraintLayout clRedeem;

  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final EditText etRedeem;

  @NonNull
  public final FrameLayout flResult;

  @NonNull
  public final TextView go2QQ;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRequestBtn;

  @NonNull
  public final ImageView ivRequestVideo;

  @NonNull
  public final LottieAnimationView lottieAnimView;

  @NonNull
  public final EnhancedRedPacketRewardItem redBagRequestItem;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvJust;

  @NonNull
  public final TextView tvRedeemTitle;

  @NonNull
  public final StrokeTextView tvRequestBtn;

  @NonNull
  public final StrokeTextView tvTitle;

  private WanGameBusinessDialogEnhancedRedpacketRedeemCodeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull EnhancedRedPacketRewardItem cashRequestItem,
      @NonNull ConstraintLayout clRedeem, @NonNull ConstraintLayout clResult,
      @NonNull EditText etRedeem, @NonNull FrameLayout flResult, @NonNull TextView go2QQ,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ImageView iv1, @NonNull ImageView ivClose, @NonNull ImageView ivRequestBtn,
      @NonNull ImageView ivRequestVideo, @NonNull LottieAnimationView lottieAnimView,
      @NonNull EnhancedRedPacketRewardItem redBagRequestItem, @NonNull TextView tvConfirm,
      @NonNull TextView tvJust, @NonNull TextView tvRedeemTitle, @NonNull StrokeTextView tvRequestBtn,
      @NonNull StrokeTextView tvTitle) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.cashRequestItem = cashRequestItem;
    this.clRedeem = clRedeem;
    this.clResult = clResult;
    this.etRedeem = etRedeem;
    this.flResult = flResult;
    this.go2QQ = go2QQ;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.iv1 = iv1;
    this.ivClose = ivClose;
    this.ivRequestBtn = ivRequestBtn;
    this.ivRequestVideo = ivRequestVideo;
    this.lottieAnimView = lottieAnimView;
    this.redBagRequestItem = redBagRequestItem;
    this.tvConfirm = tvConfirm;
    this.tvJust = tvJust;
    this.tvRedeemTitle = tvRedeemTitle;
    this.tvRequestBtn = tvRequestBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessDialogEnhancedRedpacketRedeemCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessDialogEnhancedRedpacketRedeemCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wan_game_business_dialog_enhanced_redpacket_redeem_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessDialogEnhancedRedpacketRedeemCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.cashRequestItem;
      EnhancedRedPacketRewardItem cashRequestItem = rootView.findViewById(id);
      if (cashRequestItem == null) {
        break missingId;
      }

      id = R.id.clRedeem;
      ConstraintLayout clRedeem = rootView.findViewById(id);
      if (clRedeem == null) {
        break missingId;
      }

      id = R.id.clResult;
      ConstraintLayout clResult = rootView.findViewById(id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.etRedeem;
      EditText etRedeem = rootView.findViewById(id);
      if (etRedeem == null) {
        break missingId;
      }

      id = R.id.flResult;
      FrameLayout flResult = rootView.findViewById(id);
      if (flResult == null) {
        break missingId;
      }

      id = R.id.go2QQ;
      TextView go2QQ = rootView.findViewById(id);
      if (go2QQ == null) {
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

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRequestBtn;
      ImageView ivRequestBtn = rootView.findViewById(id);
      if (ivRequestBtn == null) {
        break missingId;
      }

      id = R.id.ivRequestVideo;
      ImageView ivRequestVideo = rootView.findViewById(id);
      if (ivRequestVideo == null) {
        break missingId;
      }

      id = R.id.lottie_anim_view;
      LottieAnimationView lottieAnimView = rootView.findViewById(id);
      if (lottieAnimView == null) {
        break missingId;
      }

      id = R.id.redBagRequestItem;
      EnhancedRedPacketRewardItem redBagRequestItem = rootView.findViewById(id);
      if (redBagRequestItem == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvJust;
      TextView tvJust = rootView.findViewById(id);
      if (tvJust == null) {
        break missingId;
      }

      id = R.id.tvRedeemTitle;
      TextView tvRedeemTitle = rootView.findViewById(id);
      if (tvRedeemTitle == null) {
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

      return new WanGameBusinessDialogEnhancedRedpacketRedeemCodeBinding((FrameLayout) rootView,
          bannerContainer, cashRequestItem, clRedeem, clResult, etRedeem, flResult, go2QQ,
          guideline1, guideline2, guideline3, iv1, ivClose, ivRequestBtn, ivRequestVideo,
          lottieAnimView, redBagRequestItem, tvConfirm, tvJust, tvRedeemTitle, tvRequestBtn,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("").concat(missingId));
  }
}
