/*
 * Binds the app_widget_layout_22 layout, whose FrameLayout root must contain a LinearLayout with
 * id defaultMain. inflate creates the tree and delegates to bind, which either returns the binding
 * or throws naming the missing id.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class AppWidgetLayout22Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout defaultMain;

  private AppWidgetLayout22Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout defaultMain) {
    this.rootView = rootView;
    this.defaultMain = defaultMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetLayout22Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetLayout22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation and not by the inflater, so parent only supplies
    // layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_widget_layout_22, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetLayout22Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.defaultMain;
      LinearLayout defaultMain = (LinearLayout) rootView.findViewById(id);
      if (defaultMain == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's top view is not a FrameLayout.
      return new AppWidgetLayout22Binding((FrameLayout) rootView, defaultMain);
    }
    // Reached only when the lookup broke out; id still holds defaultMain, whose resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
