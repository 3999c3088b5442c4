/*
 * Inflates layout_outside_game_speed_pass_enter_ui straight into a required parent and binds its
 * ivOpen image, using the parent itself as the root. Unlike most of these bindings, it has no
 * parentless inflate and no attachToParent flag.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutOutsideGameSpeedPassEnterUiBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or any view given to bind; bind does not cast it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivOpen;

  private LayoutOutsideGameSpeedPassEnterUiBinding(@NonNull View rootView,
      @NonNull ImageView ivOpen) {
    this.rootView = rootView;
    this.ivOpen = ivOpen;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOutsideGameSpeedPassEnterUiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here with a
    // NullPointerException whose message comes from StringHelper.fetchValue.
    if (parent == null) {
      throw new NullPointerException(StringHelper.fetchValue("RlZEUlZN"));
    }
    // The two-argument inflate adds the layout's views into parent, and bind then searches all of
    // parent for ivOpen.
    inflater.inflate(R.layout.layout_outside_game_speed_pass_enter_ui, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutOutsideGameSpeedPassEnterUiBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.ivOpen;
      ImageView ivOpen = (ImageView) rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      return new LayoutOutsideGameSpeedPassEnterUiBinding(rootView, ivOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
