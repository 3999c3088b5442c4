/*
 * Binds a reward-item layout that is inflated straight into a caller's parent and exposes its two
 * ImageViews and two StrokeTextViews. inflate adds the layout's views to the parent and passes the
 * parent itself to bind, so the binding's root is the caller's ViewGroup. bind looks up each view
 * by id beneath that root and throws, naming the first missing id, unless all four are found.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.widget.StrokeTextView;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessLayoutEnhancedRedpacketRewardItem2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final StrokeTextView tvName1;

  @NonNull
  public final StrokeTextView tvName2;

  private WanGameBusinessLayoutEnhancedRedpacketRewardItem2Binding(@NonNull View rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivReward, @NonNull StrokeTextView tvName1,
      @NonNull StrokeTextView tvName2) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivReward = ivReward;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessLayoutEnhancedRedpacketRewardItem2Binding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The check runs even though parent is @NonNull, because the annotation is not enforced at
    // runtime; the parent is both where the views go and the root that bind searches.
    if (parent == null) {
      throw new NullPointerException(StringHelper.fetchValue("RlZEUlZN"));
    }
    inflater.inflate(R.layout.wan_game_business_layout_enhanced_redpacket_reward_item_2, parent);
    return bind(parent);
  }

  @NonNull
  public static WanGameBusinessLayoutEnhancedRedpacketRewardItem2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it still holds the id that was not found; if
    // several are missing, the first in this order is reported.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivReward;
      ImageView ivReward = rootView.findViewById(id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tvName1;
      StrokeTextView tvName1 = rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      StrokeTextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      return new WanGameBusinessLayoutEnhancedRedpacketRewardItem2Binding(rootView, ivBg, ivReward,
          tvName1, tvName2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
