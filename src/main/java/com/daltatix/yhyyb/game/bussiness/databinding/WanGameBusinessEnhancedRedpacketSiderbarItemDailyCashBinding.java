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
import com.daltatix.yhyyb.game.bussiness.widget.enhanced.redpacket.GetCashEveryDayPanel;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessEnhancedRedpacketSiderbarItemDailyCashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final GetCashEveryDayPanel getCashEveryDayPanel;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPanelBg;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGo;

  private WanGameBusinessEnhancedRedpacketSiderbarItemDailyCashBinding(
      @NonNull ConstraintLayout rootLayout, @NonNull GetCashEveryDayPanel getCashEveryDayPanel,
      @NonNull ImageView iv1, @NonNull ImageView ivBg, @NonNull ImageView ivPanelBg,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvGo) {
    this.rootLayout = rootLayout;
    this.getCashEveryDayPanel = getCashEveryDayPanel;
    this.iv1 = iv1;
    this.ivBg = ivBg;
    this.ivPanelBg = ivPanelBg;
    this.rootView = rootView;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WanGameBusinessEnhancedRedpacketSiderbarItemDailyCashBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessEnhancedRedpacketSiderbarItemDailyCashBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wan_game_business_enhanced_redpacket_siderbar_item_daily_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessEnhancedRedpacketSiderbarItemDailyCashBinding bind(
      @NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.getCashEveryDayPanel;
      GetCashEveryDayPanel getCashEveryDayPanel = rootView.findViewById(id);
      if (getCashEveryDayPanel == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivPanelBg;
      ImageView ivPanelBg = rootView.findViewById(id);
      if (ivPanelBg == null) {
        break missingId;
      }

      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tvGo;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      return new WanGameBusinessEnhancedRedpacketSiderbarItemDailyCashBinding(
          (ConstraintLayout) rootView, getCashEveryDayPanel, iv1, ivBg, ivPanelBg, rootView2, tvGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("").concat(missingId));
  }
}
