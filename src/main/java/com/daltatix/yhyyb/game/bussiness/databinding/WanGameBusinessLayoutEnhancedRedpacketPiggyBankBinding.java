package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.widget.MarqueeTextView;
import com.daltatix.yhyyb.game.bussiness.widget.StrokeTextView;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessLayoutEnhancedRedpacketPiggyBankBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline bottomGuideline1;

  @NonNull
  public final Guideline bottomGuideline2;

  @NonNull
  public final FrameLayout flAddMoney;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LottieAnimationView laPiggy;

  @NonNull
  public final LottieAnimationView laRedPacketFly;

  @NonNull
  public final LinearLayout llBottomTips;

  @NonNull
  public final StrokeTextView tvAddMoney;

  @NonNull
  public final MarqueeTextView tvBottomTips;

  @NonNull
  public final TextView tvBottomTips2;

  @NonNull
  public final TextView tvFinishedAllTaskTips;

  @NonNull
  public final TextView tvRedPacket;

  private WanGameBusinessLayoutEnhancedRedpacketPiggyBankBinding(@NonNull View rootView,
      @NonNull Guideline bottomGuideline1, @NonNull Guideline bottomGuideline2,
      @NonNull FrameLayout flAddMoney, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull LottieAnimationView laPiggy, @NonNull LottieAnimationView laRedPacketFly,
      @NonNull LinearLayout llBottomTips, @NonNull StrokeTextView tvAddMoney,
      @NonNull MarqueeTextView tvBottomTips, @NonNull TextView tvBottomTips2,
      @NonNull TextView tvFinishedAllTaskTips, @NonNull TextView tvRedPacket) {
    this.rootView = rootView;
    this.bottomGuideline1 = bottomGuideline1;
    this.bottomGuideline2 = bottomGuideline2;
    this.flAddMoney = flAddMoney;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.laPiggy = laPiggy;
    this.laRedPacketFly = laRedPacketFly;
    this.llBottomTips = llBottomTips;
    this.tvAddMoney = tvAddMoney;
    this.tvBottomTips = tvBottomTips;
    this.tvBottomTips2 = tvBottomTips2;
    this.tvFinishedAllTaskTips = tvFinishedAllTaskTips;
    this.tvRedPacket = tvRedPacket;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessLayoutEnhancedRedpacketPiggyBankBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException(StringHelper.fetchValue(""));
    }
    inflater.inflate(R.layout.wan_game_business_layout_enhanced_redpacket_piggy_bank, parent);
    return bind(parent);
  }

  @NonNull
  public static WanGameBusinessLayoutEnhancedRedpacketPiggyBankBinding bind(
      @NonNull View rootView) {
    // When a child is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.bottomGuideline1;
      Guideline bottomGuideline1 = (Guideline) rootView.findViewById(id);
      if (bottomGuideline1 == null) {
        break missingId;
      }

      id = R.id.bottomGuideline2;
      Guideline bottomGuideline2 = (Guideline) rootView.findViewById(id);
      if (bottomGuideline2 == null) {
        break missingId;
      }

      id = R.id.flAddMoney;
      FrameLayout flAddMoney = (FrameLayout) rootView.findViewById(id);
      if (flAddMoney == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.laPiggy;
      LottieAnimationView laPiggy = (LottieAnimationView) rootView.findViewById(id);
      if (laPiggy == null) {
        break missingId;
      }

      id = R.id.laRedPacketFly;
      LottieAnimationView laRedPacketFly = (LottieAnimationView) rootView.findViewById(id);
      if (laRedPacketFly == null) {
        break missingId;
      }

      id = R.id.llBottomTips;
      LinearLayout llBottomTips = (LinearLayout) rootView.findViewById(id);
      if (llBottomTips == null) {
        break missingId;
      }

      id = R.id.tvAddMoney;
      StrokeTextView tvAddMoney = (StrokeTextView) rootView.findViewById(id);
      if (tvAddMoney == null) {
        break missingId;
      }

      id = R.id.tvBottomTips;
      MarqueeTextView tvBottomTips = (MarqueeTextView) rootView.findViewById(id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tvBottomTips2;
      TextView tvBottomTips2 = (TextView) rootView.findViewById(id);
      if (tvBottomTips2 == null) {
        break missingId;
      }

      id = R.id.tvFinishedAllTaskTips;
      TextView tvFinishedAllTaskTips = (TextView) rootView.findViewById(id);
      if (tvFinishedAllTaskTips == null) {
        break missingId;
      }

      id = R.id.tvRedPacket;
      TextView tvRedPacket = (TextView) rootView.findViewById(id);
      if (tvRedPacket == null) {
        break missingId;
      }

      return new WanGameBusinessLayoutEnhancedRedpacketPiggyBankBinding(rootView, bottomGuideline1,
          bottomGuideline2, flAddMoney, guideline2, guideline3, laPiggy, laRedPacketFly,
          llBottomTips, tvAddMoney, tvBottomTips, tvBottomTips2, tvFinishedAllTaskTips,
          tvRedPacket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("").concat(missingId));
  }
}
