/*
 * Holds typed references to the views of the app_widget_layout_11 layout. inflate builds the view
 * tree and hands it to bind, which looks up each required child by id and then either returns a
 * binding holding all of them or throws naming the first one it could not find. The root view is
 * kept privately and returned by getRoot.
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

public final class AppWidgetLayout11Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * Refers to the same FrameLayout as rootView, since bind casts the root view itself instead of
   * searching for a child.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvName;

  private AppWidgetLayout11Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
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
  public static AppWidgetLayout11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetLayout11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here; a
    // true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.app_widget_layout_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetLayout11Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new AppWidgetLayout11Binding((FrameLayout) rootView, ivBg, root, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the missing id is appended to the message text fetched from
    // StringHelper.
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
