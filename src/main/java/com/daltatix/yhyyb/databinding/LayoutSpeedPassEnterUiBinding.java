/*
 * Gives typed access to layout_speed_pass_enter_ui, a ConstraintLayout root holding an ImageView
 * ivOpen. It finds the same R.id.ivOpen as LayoutOutsideGameSpeedPassEnterUiBinding, but it
 * inflates its own root rather than adding the layout into a required parent, so getRoot returns
 * that ConstraintLayout, not the caller's container.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutSpeedPassEnterUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOpen;

  private LayoutSpeedPassEnterUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOpen) {
    this.rootView = rootView;
    this.ivOpen = ivOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeedPassEnterUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout width and height attributes are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeedPassEnterUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added by hand with
    // addView.
    View root = inflater.inflate(R.layout.layout_speed_pass_enter_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedPassEnterUiBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.ivOpen;
      ImageView ivOpen = (ImageView) rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      // Only ivOpen is checked; the root cast to ConstraintLayout throws ClassCastException if the
      // tree has another root type.
      return new LayoutSpeedPassEnterUiBinding((ConstraintLayout) rootView, ivOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
