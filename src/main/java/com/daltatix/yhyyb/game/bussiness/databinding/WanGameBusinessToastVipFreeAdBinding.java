/*
 * Wraps the VIP ad-free toast layout, whose GameDoubleRewardToastRelativeLayout root has no child
 * views bound by id. inflate builds the tree and passes the root to bind, which only checks for
 * null and casts; getRoot is the only accessor.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.container.GameDoubleRewardToast.GameDoubleRewardToastRelativeLayout;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessToastVipFreeAdBinding implements ViewBinding {
  @NonNull
  private final GameDoubleRewardToastRelativeLayout rootView;

  private WanGameBusinessToastVipFreeAdBinding(
      @NonNull GameDoubleRewardToastRelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GameDoubleRewardToastRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessToastVipFreeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessToastVipFreeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with parent supplying layout params; the root is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.wan_game_business_toast_vip_free_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessToastVipFreeAdBinding bind(@NonNull View rootView) {
    // With no ids to look up, a null root is the one case rejected with NullPointerException; a
    // non-null root of another type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException(StringHelper.fetchValue("RFhZQ25QV0I="));
    }

    return new WanGameBusinessToastVipFreeAdBinding((GameDoubleRewardToastRelativeLayout) rootView);
  }
}
