/*
 * Binds the page_wz_webview layout, a FrameLayout root holding one WzWebView found by ID. inflate
 * builds the layout and passes its root to bind. bind returns a binding only when the web view is
 * present and otherwise throws NullPointerException carrying that ID's resource name.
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
import com.daltatix.yhyyb.web.business.WzWebView;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class PageWzWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WzWebView wzWebView;

  private PageWzWebviewBinding(@NonNull FrameLayout rootView, @NonNull WzWebView wzWebView) {
    this.rootView = rootView;
    this.wzWebView = wzWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageWzWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageWzWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent is passed only so it can generate
    // matching layout parameters.
    View root = inflater.inflate(R.layout.page_wz_webview, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageWzWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.wzWebView;
      WzWebView wzWebView = rootView.findViewById(id);
      if (wzWebView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new PageWzWebviewBinding((FrameLayout) rootView, wzWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
