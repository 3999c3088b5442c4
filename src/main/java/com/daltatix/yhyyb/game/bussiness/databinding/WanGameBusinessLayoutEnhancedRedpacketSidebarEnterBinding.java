/*
 * Binds a sidebar-entry layout that is merged into a caller's parent, exposing a Guideline, two
 * ImageViews and a plain View. inflate attaches the layout's views to the parent and passes the
 * parent to bind, so getRoot returns the caller's ViewGroup rather than a view built from the
 * layout. bind requires all four ids under that root and otherwise throws with the name of the
 * first missing one.
 */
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

public final class WanGameBusinessLayoutEnhancedRedpacketSidebarEnterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivDailyCashTips;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final View redPoint;

  private WanGameBusinessLayoutEnhancedRedpacketSidebarEnterBinding(@NonNull View rootView,
      @NonNull Guideline guideline1, @NonNull ImageView ivDailyCashTips,
      @NonNull ImageView ivEnter, @NonNull View redPoint) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.ivDailyCashTips = ivDailyCashTips;
    this.ivEnter = ivEnter;
    this.redPoint = redPoint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessLayoutEnhancedRedpacketSidebarEnterBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException(StringHelper.fetchValue("RlZEUlZN"));
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the views to parent and
    // returns parent, so the result is not needed; bind then searches the whole parent, including
    // any views it already held.
    inflater.inflate(R.layout.wan_game_business_layout_enhanced_redpacket_sidebar_enter, parent);
    return bind(parent);
  }

  @NonNull
  public static WanGameBusinessLayoutEnhancedRedpacketSidebarEnterBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ivDailyCashTips;
      ImageView ivDailyCashTips = rootView.findViewById(id);
      if (ivDailyCashTips == null) {
        break missingId;
      }

      id = R.id.ivEnter;
      ImageView ivEnter = rootView.findViewById(id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.redPoint;
      View redPoint = rootView.findViewById(id);
      if (redPoint == null) {
        break missingId;
      }

      return new WanGameBusinessLayoutEnhancedRedpacketSidebarEnterBinding(rootView, guideline1,
          ivDailyCashTips, ivEnter, redPoint);
    }
    // getResourceName yields the package:type/entry form, so if only redPoint is absent the
    // message ends with the id/redPoint entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
