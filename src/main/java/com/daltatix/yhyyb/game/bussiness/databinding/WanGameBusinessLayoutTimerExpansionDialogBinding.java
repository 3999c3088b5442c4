/*
 * Binds the timer expansion dialog layout, a RelativeLayout root with five text views, three of
 * them with hour, minute and second ids. inflate creates a detached root, optionally adds it to
 * the parent, then calls bind. bind finds each text view by id and builds the binding only if all
 * five exist.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

/**
 * Has the same field names and ids as the float timer binding but is tied to a different layout
 * resource.
 */
public final class WanGameBusinessLayoutTimerExpansionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  private WanGameBusinessLayoutTimerExpansionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvHour,
      @NonNull TextView tvMinute, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessLayoutTimerExpansionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is never attached and no parent supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessLayoutTimerExpansionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wan_game_business_layout_timer_expansion_dialog, parent, false);
    // addView on a null parent throws, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessLayoutTimerExpansionDialogBinding bind(@NonNull View rootView) {
    int id;
    // tv1, tv2, tvHour, tvMinute and tvSecond are resolved in that order. The first null result
    // stops the search and leaves id on that view's id.
    missingId: {
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = rootView.findViewById(id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new WanGameBusinessLayoutTimerExpansionDialogBinding((RelativeLayout) rootView, tv1,
          tv2, tvHour, tvMinute, tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
