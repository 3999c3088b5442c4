/*
 * Binds the empty-result view of a search, rooted in a ConstraintLayout. The root itself is
 * exposed as clEmpty, and an ImageView and two TextViews are found under it by id. inflate
 * inflates the layout and forwards the root to bind. bind casts the root first, then looks up the
 * children in order and throws a NullPointerException naming the first one missing.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutGameSearchResultEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView statusEmptyRetry;

  @NonNull
  public final TextView tv2;

  private LayoutGameSearchResultEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ImageView iv1,
      @NonNull TextView statusEmptyRetry, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.iv1 = iv1;
    this.statusEmptyRetry = statusEmptyRetry;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because adding the view happens only in the
    // step below.
    View root = inflater.inflate(R.layout.layout_game_search_result_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout before any id lookup, so a root of another type fails
   * with ClassCastException before missing children are ever reported.
   */
  @NonNull
  public static LayoutGameSearchResultEmptyBinding bind(@NonNull View rootView) {
    // The root layout itself is the clEmpty view.
    ConstraintLayout clEmpty = (ConstraintLayout) rootView;

    // id keeps the last id tried, so the shared error path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = (ImageView) rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.status_empty_retry;
      TextView statusEmptyRetry = (TextView) rootView.findViewById(id);
      if (statusEmptyRetry == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // The same root object is passed twice, so getRoot and clEmpty always refer to one view.
      return new LayoutGameSearchResultEmptyBinding((ConstraintLayout) rootView, clEmpty, iv1,
          statusEmptyRetry, tv2);
    }
    // The exception message is the text from StringHelper.fetchValue followed by the resource name
    // of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
