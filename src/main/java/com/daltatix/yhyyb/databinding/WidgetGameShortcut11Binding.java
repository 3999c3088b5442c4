/*
 * Binds the widget_game_shortcut_11 layout, exposing its background image, name text and root
 * FrameLayout. inflate always inflates without attaching and adds the view to the parent itself
 * only when asked, then calls bind. bind checks the two required children in order and throws with
 * the name of the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WidgetGameShortcut11Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvName;

  private WidgetGameShortcut11Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull FrameLayout root, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.root = root;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGameShortcut11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGameShortcut11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflated root as the returned view, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.widget_game_shortcut_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGameShortcut11Binding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor and lands on the exception, with id still
    // set to the failed lookup.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      // The cast root is stored twice, as rootView for getRoot and as the public root field. A
      // root of any other type fails here with a ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new WidgetGameShortcut11Binding((FrameLayout) rootView, ivBg, root, tvName);
    }
    // For example, a missing tvName yields "com.daltatix.yhyyb:id/tvName", which is appended to
    // the message prefix below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
