/*
 * Binds the widget_welfare_center_22_3 layout, a FrameLayout root with a background image and a
 * coin image. inflate creates the tree, adds it to a parent only when asked, and delegates to
 * bind. bind resolves both children in order and throws a NullPointerException naming the first
 * one missing.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WidgetWelfareCenter223Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final FrameLayout root;

  private WidgetWelfareCenter223Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivCoin, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCoin = ivCoin;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWelfareCenter223Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWelfareCenter223Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the returned view. Attaching is done by
    // hand below when requested.
    View root = inflater.inflate(R.layout.widget_welfare_center_22_3, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWelfareCenter223Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup fails and breaks out, id identifies that
    // child.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = rootView.findViewById(id);
      if (ivCoin == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with a ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      return new WidgetWelfareCenter223Binding((FrameLayout) rootView, ivBg, ivCoin, root);
    }
    // If ivBg is present but ivCoin is not, id is R.id.ivCoin, and this resolves to a name such as
    // "com.daltatix.yhyyb:id/ivCoin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
