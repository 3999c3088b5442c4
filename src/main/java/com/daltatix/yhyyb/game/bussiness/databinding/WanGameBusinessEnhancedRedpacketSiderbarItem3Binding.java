package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessEnhancedRedpacketSiderbarItem3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final TextView tvTitle;

  private WanGameBusinessEnhancedRedpacketSiderbarItem3Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGameList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvGameList = rvGameList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessEnhancedRedpacketSiderbarItem3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessEnhancedRedpacketSiderbarItem3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wan_game_business_enhanced_redpacket_siderbar_item_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessEnhancedRedpacketSiderbarItem3Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.rvGameList;
      RecyclerView rvGameList = rootView.findViewById(id);
      if (rvGameList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WanGameBusinessEnhancedRedpacketSiderbarItem3Binding((ConstraintLayout) rootView,
          rvGameList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("").concat(missingId));
  }
}
