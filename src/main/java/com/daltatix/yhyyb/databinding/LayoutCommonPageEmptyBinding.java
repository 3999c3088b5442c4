/*
 * Wraps the layout_common_page_empty layout, a LinearLayout holding a message text and a retry
 * text. inflate inflates the layout and passes its root to bind. bind looks up the message first
 * and the retry view second, using snake_case resource ids mapped to camelCase fields. It builds
 * the binding only when both are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

/**
 * Instances come only from bind, so both text fields always refer to views found under rootView.
 */
public final class LayoutCommonPageEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.status_empty_message, the first id looked up.
   */
  @NonNull
  public final TextView statusEmptyMessage;

  /**
   * Bound from R.id.status_empty_retry, looked up only after the message view was found.
   */
  @NonNull
  public final TextView statusEmptyRetry;

  /**
   * Private so that only bind, after both lookups have passed, can create instances.
   */
  private LayoutCommonPageEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView statusEmptyMessage, @NonNull TextView statusEmptyRetry) {
    this.rootView = rootView;
    this.statusEmptyMessage = statusEmptyMessage;
    this.statusEmptyRetry = statusEmptyRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonPageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the root is inflated unattached so bind
   * receives the LinearLayout itself.
   */
  @NonNull
  public static LayoutCommonPageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_page_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonPageEmptyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error names the view that was not found.
    int id;
    // The first null lookup breaks out of this block, skipping the return and falling through to
    // the throw.
    missingId: {
      id = R.id.status_empty_message;
      TextView statusEmptyMessage = (TextView) rootView.findViewById(id);
      if (statusEmptyMessage == null) {
        break missingId;
      }

      id = R.id.status_empty_retry;
      TextView statusEmptyRetry = (TextView) rootView.findViewById(id);
      if (statusEmptyRetry == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutCommonPageEmptyBinding((LinearLayout) rootView, statusEmptyMessage,
          statusEmptyRetry);
    }
    // If the message view is found but the retry view is not, id is R.id.status_empty_retry and
    // that full resource name is used.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the StringHelper.fetchValue result followed by the missing resource
    // name.
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
