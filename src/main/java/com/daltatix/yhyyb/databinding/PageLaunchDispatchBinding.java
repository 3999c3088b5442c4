/*
 * Binds the page_launch_dispatch layout, which exposes no child views, so the binding only keeps
 * its root. Both inflate overloads funnel into bind.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class PageLaunchDispatchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PageLaunchDispatchBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLaunchDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLaunchDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned from inflate unattached and is added to the parent only on request, so
    // a null parent must pair with attachToParent false.
    View root = inflater.inflate(R.layout.page_launch_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLaunchDispatchBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root itself. A null root throws with a
    // fixed message taken from StringHelper.fetchValue.
    if (rootView == null) {
      throw new NullPointerException(StringHelper.fetchValue("RFhZQ25QV0I="));
    }

    return new PageLaunchDispatchBinding(rootView);
  }
}
