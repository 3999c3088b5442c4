/*
 * Binds the page_game_classification_fullscreen layout, whose only bound view is its FrameLayout
 * root, exposed both as container and through getRoot. bind performs no id lookups; it checks for
 * null and casts.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class PageGameClassificationFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private PageGameClassificationFullscreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageGameClassificationFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageGameClassificationFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_game_classification_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageGameClassificationFullscreenBinding bind(@NonNull View rootView) {
    // No findViewById call would fail on a null root, so this explicit check keeps the non-null
    // fields from holding null. The message comes from StringHelper.fetchValue.
    if (rootView == null) {
      throw new NullPointerException(StringHelper.fetchValue("RFhZQ25QV0I="));
    }

    // container is the root view itself, so it and getRoot return the same object. A
    // non-FrameLayout root throws ClassCastException here.
    FrameLayout container = (FrameLayout) rootView;

    return new PageGameClassificationFullscreenBinding((FrameLayout) rootView, container);
  }
}
