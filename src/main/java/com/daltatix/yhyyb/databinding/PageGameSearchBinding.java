/*
 * Binds the page_game_search layout, exposing eight views under a ConstraintLayout root: the
 * search background, the EditText, a FrameLayout container, three ImageViews for back, search and
 * delete, a TextView and a divider View. inflate inflates the layout without attaching, attaches
 * by hand when asked, and forwards the root to bind. bind checks each child in a fixed order and
 * fails with a NullPointerException naming the first missing id, so a binding is only created once
 * all eight are found.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class PageGameSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchDelete;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View vLine;

  /**
   * Private so instances come only from bind, which has already verified that every argument is
   * non-null.
   */
  private PageGameSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View bgSearch,
      @NonNull EditText etSearch, @NonNull FrameLayout flContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSearchDelete, @NonNull TextView tvSearch,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.bgSearch = bgSearch;
    this.etSearch = etSearch;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivSearchDelete = ivSearchDelete;
    this.tvSearch = tvSearch;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageGameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root itself; parent only
    // contributes layout params at this point.
    View root = inflater.inflate(R.layout.page_game_search, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here, since parent is @Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageGameSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and a null result breaks out at once, leaving id set to the view
    // that failed.
    missingId: {
      // Only the first missing view is reported: if both etSearch and vLine were absent, the loop
      // would stop at etSearch and vLine would never be looked up.
      id = R.id.bgSearch;
      View bgSearch = rootView.findViewById(id);
      if (bgSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flContainer;
      // flContainer is typed as FrameLayout, so the layout element with this id must be a
      // FrameLayout or a subclass of it, or the assignment from the generic findViewById throws
      // ClassCastException.
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchDelete;
      ImageView ivSearchDelete = rootView.findViewById(id);
      if (ivSearchDelete == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be that type.
      return new PageGameSearchBinding((ConstraintLayout) rootView, bgSearch, etSearch, flContainer,
          ivBack, ivSearch, ivSearchDelete, tvSearch, vLine);
    }
    // The missing id is converted to its full resource name and appended to a prefix fetched from
    // StringDecoder to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
