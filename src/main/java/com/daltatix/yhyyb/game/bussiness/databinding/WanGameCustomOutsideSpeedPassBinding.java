package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.widget.speed.pass.SpeedPassTimeTips;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameCustomOutsideSpeedPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDragViewFrame;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final SpeedPassTimeTips speedPassTimeTips;

  private WanGameCustomOutsideSpeedPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDragViewFrame, @NonNull ImageView ivMore,
      @NonNull SpeedPassTimeTips speedPassTimeTips) {
    this.rootView = rootView;
    this.flDragViewFrame = flDragViewFrame;
    this.ivMore = ivMore;
    this.speedPassTimeTips = speedPassTimeTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameCustomOutsideSpeedPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameCustomOutsideSpeedPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wan_game_custom_outside_speed_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameCustomOutsideSpeedPassBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.flDragViewFrame;
      FrameLayout flDragViewFrame = (FrameLayout) rootView.findViewById(id);
      if (flDragViewFrame == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.speedPassTimeTips;
      SpeedPassTimeTips speedPassTimeTips = (SpeedPassTimeTips) rootView.findViewById(id);
      if (speedPassTimeTips == null) {
        break missingId;
      }

      return new WanGameCustomOutsideSpeedPassBinding((ConstraintLayout) rootView, flDragViewFrame,
          ivMore, speedPassTimeTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("").concat(missingId));
  }
}
