/*
 * Wraps the layout wan_game_business_item_enhanced_redpacket_sidebar_game, a ConstraintLayout root
 * holding a CornerImageView icon and a MarqueeTextView name. The inflate overloads inflate the
 * layout and pass the root to bind, which resolves both children and builds the binding only when
 * neither is missing.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.biz.base.widget.CornerImageView;
import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.widget.MarqueeTextView;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessItemEnhancedRedpacketSidebarGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView ivGameIcon;

  @NonNull
  public final MarqueeTextView tvGameName;

  private WanGameBusinessItemEnhancedRedpacketSidebarGameBinding(
      @NonNull ConstraintLayout rootView, @NonNull CornerImageView ivGameIcon,
      @NonNull MarqueeTextView tvGameName) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessItemEnhancedRedpacketSidebarGameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessItemEnhancedRedpacketSidebarGameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than parent, so bind receives the view it
    // casts. Here parent only supplies layout params, until addView attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.wan_game_business_item_enhanced_redpacket_sidebar_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessItemEnhancedRedpacketSidebarGameBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivGameIcon;
      // findViewById is generic, so a view under this id of an unrelated type throws
      // ClassCastException on this assignment instead of taking the null path.
      CornerImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      MarqueeTextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      return new WanGameBusinessItemEnhancedRedpacketSidebarGameBinding((ConstraintLayout) rootView,
          ivGameIcon, tvGameName);
    }
    // id still holds the lookup that returned null, ivGameIcon or tvGameName, and its resource
    // name is appended to the fetched message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==") .concat(missingId));
  }
}
