/*
 * Binds the one-entry game widget layout: inflate builds R.layout.layout_widget_game_entry_42_2,
 * and bind requires a single TextView, tvGameName1, throwing a NullPointerException that carries
 * its resource name if it is absent.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutWidgetGameEntry422Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGameName1;

  private LayoutWidgetGameEntry422Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGameName1) {
    this.rootView = rootView;
    this.tvGameName1 = tvGameName1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetGameEntry422Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetGameEntry422Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.layout_widget_game_entry_42_2, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetGameEntry422Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // With one lookup, id can only ever be R.id.tvGameName1 when this block is left by break.
    missingId: {
      id = R.id.tvGameName1;
      TextView tvGameName1 = rootView.findViewById(id);
      if (tvGameName1 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, otherwise ClassCastException.
      return new LayoutWidgetGameEntry422Binding((ConstraintLayout) rootView, tvGameName1);
    }
    // Resource-name lookup of the id that was not found; it is appended to the fetched prefix in
    // the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
