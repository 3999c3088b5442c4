/*
 * Binds the app_widget_layout_42 layout. inflate creates the view tree with the given inflater and
 * passes it to bind, which requires a LinearLayout with id defaultMain beneath a FrameLayout root
 * and returns a binding holding both, or throws if the child is absent.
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

public final class AppWidgetLayout42Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout defaultMain;

  private AppWidgetLayout42Binding(@NonNull FrameLayout rootView,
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
  public static AppWidgetLayout42Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetLayout42Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets bind run on the detached view; the manual addView
    // that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.app_widget_layout_42, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetLayout42Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.defaultMain;
      // findViewById searches the root and its descendants, so defaultMain may be nested at any
      // depth.
      LinearLayout defaultMain = (LinearLayout) rootView.findViewById(id);
      if (defaultMain == null) {
        break missingId;
      }

      return new AppWidgetLayout42Binding((FrameLayout) rootView, defaultMain);
    }
    // getResourceName turns the id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
