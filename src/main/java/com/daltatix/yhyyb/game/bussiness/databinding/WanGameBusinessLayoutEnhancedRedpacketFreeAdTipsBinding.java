package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.widget.SimpleSectorProgressBar;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessLayoutEnhancedRedpacketFreeAdTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SimpleSectorProgressBar pbTimes;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private WanGameBusinessLayoutEnhancedRedpacketFreeAdTipsBinding(@NonNull View rootView,
      @NonNull SimpleSectorProgressBar pbTimes, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pbTimes = pbTimes;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessLayoutEnhancedRedpacketFreeAdTipsBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException(StringHelper.fetchValue(""));
    }
    inflater.inflate(R.layout.wan_game_business_layout_enhanced_redpacket_free_ad_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static WanGameBusinessLayoutEnhancedRedpacketFreeAdTipsBinding bind(
      @NonNull View rootView) {
    // When a child is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.pbTimes;
      SimpleSectorProgressBar pbTimes = (SimpleSectorProgressBar) rootView.findViewById(id);
      if (pbTimes == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WanGameBusinessLayoutEnhancedRedpacketFreeAdTipsBinding(rootView, pbTimes, tvTips,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("").concat(missingId));
  }
}
