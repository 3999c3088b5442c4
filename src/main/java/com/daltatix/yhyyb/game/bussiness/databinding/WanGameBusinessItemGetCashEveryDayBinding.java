package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;

/**
 * Binding for one day of the daily cash panel (wan_game_business_item_get_cash_every_day). The
 * item view inflates the layout into itself, so the root here is the inflated LinearLayout.
 */
public final class WanGameBusinessItemGetCashEveryDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRedBag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  private WanGameBusinessItemGetCashEveryDayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRedBag, @NonNull TextView tvTitle, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivRedBag = ivRedBag;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessItemGetCashEveryDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wan_game_business_item_get_cash_every_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessItemGetCashEveryDayBinding bind(@NonNull View rootView) {
    ImageView ivRedBag = rootView.findViewById(R.id.ivRedBag);
    TextView tvTitle = rootView.findViewById(R.id.tvTitle);
    TextView tvSubTitle = rootView.findViewById(R.id.tvSubTitle);
    if (ivRedBag == null || tvTitle == null || tvSubTitle == null) {
      throw new NullPointerException("Missing required view in item_get_cash_every_day");
    }
    return new WanGameBusinessItemGetCashEveryDayBinding((LinearLayout) rootView, ivRedBag, tvTitle,
        tvSubTitle);
  }
}
