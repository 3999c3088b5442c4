/*
 * Gives typed access to the page_mine layout: a FrameLayout root plus the FrameLayout found under
 * the webview_container id. Callers inflate through either overload or pass an existing root to
 * bind, which throws if that child is missing and otherwise returns a populated binding.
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

public final class PageMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout webviewContainer;

  private PageMineBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view tree with no parent, leaving layout params and attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false stops the inflater from attaching, so the value passed to bind is this layout's root
    // rather than the parent. parent.addView then attaches it only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.page_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set first so that, if the lookup below fails, the code after the block can name
      // webview_container in the exception.
      id = R.id.webview_container;
      FrameLayout webviewContainer = rootView.findViewById(id);
      if (webviewContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new PageMineBinding((FrameLayout) rootView, webviewContainer);
    }
    // Builds the message from the StringHelper.fetchValue text followed by the missing view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
