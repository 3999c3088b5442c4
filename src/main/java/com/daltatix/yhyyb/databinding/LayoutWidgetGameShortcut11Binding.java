/*
 * Binds the small shortcut layout, whose root is a CornerLayout holding a logo image and a price
 * text. inflate builds R.layout.layout_widget_game_shortcut_11, and bind resolves the two children
 * in order, throwing a NullPointerException with the first missing one's resource name.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.views.CornerLayout;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutWidgetGameShortcut11Binding implements ViewBinding {
  /**
   * getRoot returns this as a CornerLayout, so callers get that type without casting.
   */
  @NonNull
  private final CornerLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvPrice;

  private LayoutWidgetGameShortcut11Binding(@NonNull CornerLayout rootView,
      @NonNull ImageView ivLogo, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CornerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetGameShortcut11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetGameShortcut11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind works on the layout root, which it casts to
    // CornerLayout.
    View root = inflater.inflate(R.layout.layout_widget_game_shortcut_11, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetGameShortcut11Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If ivLogo is missing, the search stops there and tvPrice is never looked up.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a CornerLayout.
      return new LayoutWidgetGameShortcut11Binding((CornerLayout) rootView, ivLogo, tvPrice);
    }
    // Builds the exception text from the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
