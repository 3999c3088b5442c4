/*
 * Binds the daily-cash panel layout, a FrameLayout root holding a LinearLayout and two plain
 * Views. inflate builds a new root from the layout, adds it to parent only when asked, and hands
 * it to bind, which requires all three ids beneath the root. A missing id stops the lookups at
 * once and is reported by resource name.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessLayoutGetCashEveryDayPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llChangeContainer;

  @NonNull
  public final View vProgress;

  @NonNull
  public final View vProgressBg;

  private WanGameBusinessLayoutGetCashEveryDayPanelBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llChangeContainer, @NonNull View vProgress,
      @NonNull View vProgressBg) {
    this.rootView = rootView;
    this.llChangeContainer = llChangeContainer;
    this.vProgress = vProgress;
    this.vProgressBg = vProgressBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessLayoutGetCashEveryDayPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessLayoutGetCashEveryDayPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the new root is returned and can be bound; parent, if given, only
    // supplies the root's layout params before the optional addView.
    View root = inflater.inflate(R.layout.wan_game_business_layout_get_cash_every_day_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessLayoutGetCashEveryDayPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the id just looked up; for example, if vProgress is absent, id is
    // R.id.vProgress and vProgressBg is never searched for.
    missingId: {
      id = R.id.llChangeContainer;
      LinearLayout llChangeContainer = rootView.findViewById(id);
      if (llChangeContainer == null) {
        break missingId;
      }

      id = R.id.vProgress;
      View vProgress = rootView.findViewById(id);
      if (vProgress == null) {
        break missingId;
      }

      id = R.id.vProgressBg;
      View vProgressBg = rootView.findViewById(id);
      if (vProgressBg == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the layout's root is a FrameLayout, matching getRoot's return
      // type.
      return new WanGameBusinessLayoutGetCashEveryDayPanelBinding((FrameLayout) rootView,
          llChangeContainer, vProgress, vProgressBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
