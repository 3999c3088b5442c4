/*
 * Binds the welfare-center entry layout, whose root is a ConstraintLayout, to five typed child
 * references. inflate creates the tree from R.layout.layout_welfare_center_enter_ui and passes its
 * root to bind. bind resolves the children in a fixed order before building the binding. The first
 * one missing raises a NullPointerException that names it.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutWelfareCenterEnterUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flOpen;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivBg;

  /**
   * Typed as plain View, so bind accepts any kind of view under this id, and callers get no
   * widget-specific methods without casting.
   */
  @NonNull
  public final View ivOpen;

  @NonNull
  public final TextView tvOpen;

  private LayoutWelfareCenterEnterUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flOpen, @NonNull Guideline guideline1, @NonNull ImageView ivBg,
      @NonNull View ivOpen, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.flOpen = flOpen;
    this.guideline1 = guideline1;
    this.ivBg = ivBg;
    this.ivOpen = ivOpen;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWelfareCenterEnterUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelfareCenterEnterUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root; attaching, if
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.layout_welfare_center_enter_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelfareCenterEnterUiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // On a failed lookup, break skips the constructor and leaves id as the missing view's id for
    // the message below.
    missingId: {
      id = R.id.flOpen;
      FrameLayout flOpen = rootView.findViewById(id);
      if (flOpen == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivOpen;
      View ivOpen = rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new LayoutWelfareCenterEnterUiBinding((ConstraintLayout) rootView, flOpen, guideline1,
          ivBg, ivOpen, tvOpen);
    }
    // Converts the failing id to its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
