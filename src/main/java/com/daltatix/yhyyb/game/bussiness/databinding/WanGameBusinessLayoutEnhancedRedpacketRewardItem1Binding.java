package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.widget.StrokeTextView;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessLayoutEnhancedRedpacketRewardItem1Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHighestTag;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final StrokeTextView tvName1;

  @NonNull
  public final StrokeTextView tvName2;

  @NonNull
  public final TextView tvTag;

  private WanGameBusinessLayoutEnhancedRedpacketRewardItem1Binding(@NonNull View rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull ImageView ivBg, @NonNull ImageView ivHighestTag,
      @NonNull ImageView ivReward, @NonNull StrokeTextView tvName1,
      @NonNull StrokeTextView tvName2, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.ivBg = ivBg;
    this.ivHighestTag = ivHighestTag;
    this.ivReward = ivReward;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessLayoutEnhancedRedpacketRewardItem1Binding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException(StringHelper.fetchValue(""));
    }
    inflater.inflate(R.layout.wan_game_business_layout_enhanced_redpacket_reward_item_1, parent);
    return bind(parent);
  }

  @NonNull
  public static WanGameBusinessLayoutEnhancedRedpacketRewardItem1Binding bind(
      @NonNull View rootView) {
    // When a child is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) rootView.findViewById(id);
      if (guideline1 == null) {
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

      id = R.id.guideline4;
      Guideline guideline4 = (Guideline) rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivHighestTag;
      ImageView ivHighestTag = (ImageView) rootView.findViewById(id);
      if (ivHighestTag == null) {
        break missingId;
      }

      id = R.id.ivReward;
      ImageView ivReward = (ImageView) rootView.findViewById(id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tvName1;
      StrokeTextView tvName1 = (StrokeTextView) rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      StrokeTextView tvName2 = (StrokeTextView) rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      return new WanGameBusinessLayoutEnhancedRedpacketRewardItem1Binding(rootView, guideline1,
          guideline2, guideline3, guideline4, ivBg, ivHighestTag, ivReward, tvName1, tvName2,
          tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("").concat(missingId));
  }
}
