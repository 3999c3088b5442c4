/*
 * Wraps the layout wan_game_business_item_daily_cash_resp_new, a ConstraintLayout root with a
 * guideline, a background image and four text views. The inflate overloads inflate the layout and
 * delegate to bind, which looks up each child in a fixed order and only builds the binding when
 * all six are found. Callers then reach the views through the public final fields and the root
 * through getRoot.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessItemDailyCashRespNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvAmountDesc;

  @NonNull
  public final TextView tvDayDesc;

  @NonNull
  public final TextView tvSignRewardAmount;

  @NonNull
  public final TextView tvStatus;

  private WanGameBusinessItemDailyCashRespNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull ImageView ivBg, @NonNull TextView tvAmountDesc,
      @NonNull TextView tvDayDesc, @NonNull TextView tvSignRewardAmount,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.ivBg = ivBg;
    this.tvAmountDesc = tvAmountDesc;
    this.tvDayDesc = tvDayDesc;
    this.tvSignRewardAmount = tvSignRewardAmount;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessItemDailyCashRespNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessItemDailyCashRespNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params while the result
    // stays the ConstraintLayout root. When attachToParent is true, addView is called on parent,
    // so parent must not be null.
    View root = inflater.inflate(R.layout.wan_game_business_item_daily_cash_resp_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessItemDailyCashRespNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so a break leaves id on the first missing view. For
    // example, if tvDayDesc is absent, the block exits there and tvSignRewardAmount and tvStatus
    // are never looked up.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvAmountDesc;
      TextView tvAmountDesc = rootView.findViewById(id);
      if (tvAmountDesc == null) {
        break missingId;
      }

      id = R.id.tvDayDesc;
      TextView tvDayDesc = rootView.findViewById(id);
      if (tvDayDesc == null) {
        break missingId;
      }

      id = R.id.tvSignRewardAmount;
      TextView tvSignRewardAmount = rootView.findViewById(id);
      if (tvSignRewardAmount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout; another root type makes this cast throw
      // ClassCastException.
      return new WanGameBusinessItemDailyCashRespNewBinding((ConstraintLayout) rootView, guideline1,
          ivBg, tvAmountDesc, tvDayDesc, tvSignRewardAmount, tvStatus);
    }
    // The message pairs fetched text with the full resource name of the missing id, so the failure
    // names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==") .concat(missingId));
  }
}
