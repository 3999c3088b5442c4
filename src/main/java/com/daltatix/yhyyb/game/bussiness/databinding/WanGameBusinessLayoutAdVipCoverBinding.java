package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessLayoutAdVipCoverBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivVipEnter;

  private WanGameBusinessLayoutAdVipCoverBinding(@NonNull View rootView,
      @NonNull Guideline guideline1, @NonNull ImageView ivVipEnter) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.ivVipEnter = ivVipEnter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessLayoutAdVipCoverBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException(StringHelper.fetchValue(""));
    }
    inflater.inflate(R.layout.wan_game_business_layout_ad_vip_cover, parent);
    return bind(parent);
  }

  @NonNull
  public static WanGameBusinessLayoutAdVipCoverBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ivVipEnter;
      ImageView ivVipEnter = (ImageView) rootView.findViewById(id);
      if (ivVipEnter == null) {
        break missingId;
      }

      return new WanGameBusinessLayoutAdVipCoverBinding(rootView, guideline1, ivVipEnter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("").concat(missingId));
  }
}
