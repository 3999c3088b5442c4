/*
 * Binds the page_invite layout, whose root is a SwipeRefreshLayout wrapping a FrameLayout named
 * container. Each inflate overload inflates the layout, attaches it only when asked, and passes
 * the root to bind. bind looks up only container and reuses the root for swipeRefreshLayout, so
 * container is the only id bind can report as missing.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class PageInviteBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Points to the same object as rootView, giving public access to the refresh layout that getRoot
   * also returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private PageInviteBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout container,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the SwipeRefreshLayout root rather than parent; attaching is a
    // separate step below.
    View root = inflater.inflate(R.layout.page_invite, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageInviteBinding bind(@NonNull View rootView) {
    int id;
    // A null container breaks out of this block with id left at R.id.container, so the error path
    // can name it.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // No lookup is done; the cast throws ClassCastException if the layout's root is not a
      // SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new PageInviteBinding((SwipeRefreshLayout) rootView, container, swipeRefreshLayout);
    }
    // Only reached when container is missing; its resource name follows a prefix fetched from
    // StringDecoder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
