package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.widget.CommonActionBar;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessActivityGameWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Space topSpace;

  private WanGameBusinessActivityGameWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonActionBar actionBar, @NonNull FrameLayout fragmentContainer,
      @NonNull Space topSpace) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.fragmentContainer = fragmentContainer;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessActivityGameWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessActivityGameWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wan_game_business_activity_game_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessActivityGameWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar;
      CommonActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      return new WanGameBusinessActivityGameWebBinding((ConstraintLayout) rootView, actionBar,
          fragmentContainer, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("").concat(missingId));
  }
}
