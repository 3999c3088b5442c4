/*
 * Binds the yg_sdk_common_error_layout layout, whose root is a CommonErrorView holding a refresh
 * button and a loading image. inflate builds the tree, optionally attaches it to a parent, and
 * calls bind. bind checks the two children in order and throws a NullPointerException naming the
 * first one missing. Unlike the other bindings here, it keeps no separate public root field, so
 * getRoot is the only access to the CommonErrorView.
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
import com.talratra.guang.adsource.mediatomsource.StringHelper;
import com.talratra.guang.pack.view.CommonErrorView;

public final class YgSdkCommonErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final CommonErrorView rootView;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final ImageView loadingView;

  private YgSdkCommonErrorLayoutBinding(@NonNull CommonErrorView rootView,
      @NonNull TextView btnRefresh, @NonNull ImageView loadingView) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public CommonErrorView getRoot() {
    return rootView;
  }

  @NonNull
  public static YgSdkCommonErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YgSdkCommonErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the CommonErrorView root, while the
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.yg_sdk_common_error_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YgSdkCommonErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The snake_case layout ids map to the camelCase fields: btn_refresh to btnRefresh and
      // loading_view to loadingView.
      id = R.id.btn_refresh;
      TextView btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ImageView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed. A root that is not a
      // CommonErrorView throws a ClassCastException rather than the missing-view exception.
      return new YgSdkCommonErrorLayoutBinding((CommonErrorView) rootView, btnRefresh, loadingView);
    }
    // For example, a missing loading view yields "com.daltatix.yhyyb:id/loading_view", which the
    // next line appends to the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
