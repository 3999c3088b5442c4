/*
 * Binds the double-reward toast layout whose views go straight into a caller's container instead
 * of under a root of their own. inflate adds the layout's views to parent and then binds parent
 * itself, so getRoot returns that container. bind finds the icon, the three money texts and the
 * tips text by id under whatever view it gets, without casting it, so any container type works.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessToastDoubleRewardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoney1;

  @NonNull
  public final TextView tvMoney2;

  @NonNull
  public final TextView tvTips;

  private WanGameBusinessToastDoubleRewardBinding(@NonNull View rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvMoney, @NonNull TextView tvMoney1,
      @NonNull TextView tvMoney2, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvMoney = tvMoney;
    this.tvMoney1 = tvMoney1;
    this.tvMoney2 = tvMoney2;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessToastDoubleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here; without a container there is nothing for the inflated views to go
    // into.
    if (parent == null) {
      throw new NullPointerException(StringHelper.fetchValue("RlZEUlZN"));
    }
    // The two-argument LayoutInflater.inflate attaches the inflated content to parent, so bind
    // below finds the views there.
    inflater.inflate(R.layout.wan_game_business_toast_double_reward, parent);
    // Binding parent, not the value inflate returns, makes the container the root; lookups search
    // all of its descendants.
    return bind(parent);
  }

  @NonNull
  public static WanGameBusinessToastDoubleRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvMoney1;
      TextView tvMoney1 = rootView.findViewById(id);
      if (tvMoney1 == null) {
        break missingId;
      }

      id = R.id.tvMoney2;
      TextView tvMoney2 = rootView.findViewById(id);
      if (tvMoney2 == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new WanGameBusinessToastDoubleRewardBinding(rootView, ivIcon, tvMoney, tvMoney1,
          tvMoney2, tvTips);
    }
    // On a miss, the resource name of the first absent view ends the exception message, e.g.
    // tvMoney1's when ivIcon and tvMoney were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
