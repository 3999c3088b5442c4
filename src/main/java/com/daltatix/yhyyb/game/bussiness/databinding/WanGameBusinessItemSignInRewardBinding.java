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

/**
 * Binds one day of the enhanced red-packet sidebar's sign-in reward row.
 */
public final class WanGameBusinessItemSignInRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDayDesc;

  @NonNull
  public final TextView tvAmountDesc;

  @NonNull
  public final ImageView ivStatus2;

  @NonNull
  public final ImageView ivStatus3;

  @NonNull
  public final TextView tvStatus1;

  private WanGameBusinessItemSignInRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDayDesc, @NonNull TextView tvAmountDesc, @NonNull ImageView ivStatus2,
      @NonNull ImageView ivStatus3, @NonNull TextView tvStatus1) {
    this.rootView = rootView;
    this.tvDayDesc = tvDayDesc;
    this.tvAmountDesc = tvAmountDesc;
    this.ivStatus2 = ivStatus2;
    this.ivStatus3 = ivStatus3;
    this.tvStatus1 = tvStatus1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessItemSignInRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wan_game_business_item_sign_in_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessItemSignInRewardBinding bind(@NonNull View rootView) {
    TextView tvDayDesc = rootView.findViewById(R.id.tvDayDesc);
    TextView tvAmountDesc = rootView.findViewById(R.id.tvAmountDesc);
    ImageView ivStatus2 = rootView.findViewById(R.id.ivStatus2);
    ImageView ivStatus3 = rootView.findViewById(R.id.ivStatus3);
    TextView tvStatus1 = rootView.findViewById(R.id.tvStatus1);
    if (tvDayDesc == null || tvAmountDesc == null || ivStatus2 == null || ivStatus3 == null
        || tvStatus1 == null) {
      throw new NullPointerException("Missing required view in wan_game_business_item_sign_in_reward");
    }
    return new WanGameBusinessItemSignInRewardBinding((ConstraintLayout) rootView, tvDayDesc,
        tvAmountDesc, ivStatus2, ivStatus3, tvStatus1);
  }
}
