/*
 * Binds a small panel whose root is a FrameLayout holding a LinearLayout container and two plain
 * Views. inflate builds the layout and passes its root to bind, and bind can also be called
 * directly on an existing tree. bind finds each of the three children by id and returns an
 * instance only if all are present. A missing child ends in a NullPointerException naming its
 * resource.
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

public final class LayoutLuckyDrawPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llChangeContainer;

  @NonNull
  public final View vProgress;

  @NonNull
  public final View vProgressBg;

  /**
   * Called only by bind, so every field is guaranteed to be non-null.
   */
  private LayoutLuckyDrawPanelBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llChangeContainer, @NonNull View vProgress, @NonNull View vProgressBg) {
    this.rootView = rootView;
    this.llChangeContainer = llChangeContainer;
    this.vProgress = vProgress;
    this.vProgressBg = vProgressBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLuckyDrawPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLuckyDrawPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and, when attachToParent is true, added with addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_lucky_draw_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLuckyDrawPanelBinding bind(@NonNull View rootView) {
    int id;
    // Whichever lookup fails first leaves its id in id for the error message after the block.
    missingId: {
      id = R.id.llChangeContainer;
      LinearLayout llChangeContainer = rootView.findViewById(id);
      if (llChangeContainer == null) {
        break missingId;
      }

      id = R.id.vProgress;
      View vProgress = rootView.findViewById(id);
      if (vProgress == null) {
        break missingId;
      }

      id = R.id.vProgressBg;
      View vProgressBg = rootView.findViewById(id);
      if (vProgressBg == null) {
        break missingId;
      }

      // The layout's root element must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutLuckyDrawPanelBinding((FrameLayout) rootView, llChangeContainer, vProgress,
          vProgressBg);
    }
    // The resource name of the missing id is appended to the fetched message of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
