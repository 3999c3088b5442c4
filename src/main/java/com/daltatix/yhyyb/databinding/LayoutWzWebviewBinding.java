/*
 * Binds the web page layout, which is inflated straight into a container supplied by the caller
 * instead of producing a root of its own. inflate requires a non-null parent, inflates
 * R.layout.layout_wz_webview into it and binds the parent itself, so getRoot returns that
 * container. bind wraps the empty-state and loading children in their own binding classes, then
 * looks up the web view and its container. A missing id ends the search with a
 * NullPointerException that names it.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.web.unified.UnifiedWebView;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutWzWebviewBinding implements ViewBinding {
  /**
   * A plain View because it is whatever container the layout was inflated into; bind applies no
   * cast to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LayoutCommonPageEmptyBinding emptyView;

  @NonNull
  public final LayoutCommonPageLoadingBinding loadingView;

  @NonNull
  public final UnifiedWebView unifiedWebView;

  @NonNull
  public final FrameLayout webContainer;

  private LayoutWzWebviewBinding(@NonNull View rootView,
      @NonNull LayoutCommonPageEmptyBinding emptyView,
      @NonNull LayoutCommonPageLoadingBinding loadingView,
      @NonNull UnifiedWebView unifiedWebView, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.unifiedWebView = unifiedWebView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWzWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check despite @NonNull, because the layout is inflated into parent and then bound
    // from it. The message comes from StringHelper.fetchValue.
    if (parent == null) {
      throw new NullPointerException(StringHelper.fetchValue("RlZEUlZN"));
    }
    // The two-argument inflate attaches the content to parent and its result is not used. If
    // parent already holds other views with these ids, findViewById in bind may return those
    // instead.
    inflater.inflate(R.layout.layout_wz_webview, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutWzWebviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // Only the presence of emptyView itself is checked through id here; its inner views are
      // resolved by LayoutCommonPageEmptyBinding.bind.
      LayoutCommonPageEmptyBinding binding_emptyView = LayoutCommonPageEmptyBinding.bind(emptyView);

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // As with the empty view, the inner views of loadingView are handled by
      // LayoutCommonPageLoadingBinding.bind, not by this method's id tracking.
      LayoutCommonPageLoadingBinding binding_loadingView = LayoutCommonPageLoadingBinding.bind(loadingView);

      id = R.id.unifiedWebView;
      UnifiedWebView unifiedWebView = rootView.findViewById(id);
      if (unifiedWebView == null) {
        break missingId;
      }

      id = R.id.webContainer;
      FrameLayout webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      // Unlike the other bindings, no cast is applied, so any parent view type is accepted as the
      // root.
      return new LayoutWzWebviewBinding(rootView, binding_emptyView, binding_loadingView,
          unifiedWebView, webContainer);
    }
    // Resource name of the id that was not found, appended to the fetched prefix in the exception
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
