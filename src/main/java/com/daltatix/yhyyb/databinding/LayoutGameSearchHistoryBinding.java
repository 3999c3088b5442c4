/*
 * Binds a search-history section rooted in a ConstraintLayout that exposes seven child views: a
 * ConstraintLayout, a FlowLayout, an ImageView, three TextViews and a plain View. inflate inflates
 * the layout and forwards the root to bind. bind looks up each child by id in declaration order,
 * beginning with clEdit and ending with vEditLine, and stops at the first one missing by throwing
 * a NullPointerException that names it.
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

import com.nex3z.flowlayout.FlowLayout;
import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutGameSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivSwitchEdit;

  @NonNull
  public final TextView tvEditDeleteAll;

  @NonNull
  public final TextView tvEditFinish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vEditLine;

  private LayoutGameSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEdit, @NonNull FlowLayout flowLayout,
      @NonNull ImageView ivSwitchEdit, @NonNull TextView tvEditDeleteAll,
      @NonNull TextView tvEditFinish, @NonNull TextView tvTitle, @NonNull View vEditLine) {
    this.rootView = rootView;
    this.clEdit = clEdit;
    this.flowLayout = flowLayout;
    this.ivSwitchEdit = ivSwitchEdit;
    this.tvEditDeleteAll = tvEditDeleteAll;
    this.tvEditFinish = tvEditFinish;
    this.tvTitle = tvTitle;
    this.vEditLine = vEditLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view happens below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_game_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameSearchHistoryBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when the labeled block is left early it still holds
    // the id of the view that was not found.
    int id;
    missingId: {
      // clEdit is checked first, so if several views are missing, the exception names clEdit.
      id = R.id.clEdit;
      ConstraintLayout clEdit = (ConstraintLayout) rootView.findViewById(id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = (FlowLayout) rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.ivSwitchEdit;
      ImageView ivSwitchEdit = (ImageView) rootView.findViewById(id);
      if (ivSwitchEdit == null) {
        break missingId;
      }

      id = R.id.tvEditDeleteAll;
      TextView tvEditDeleteAll = (TextView) rootView.findViewById(id);
      if (tvEditDeleteAll == null) {
        break missingId;
      }

      id = R.id.tvEditFinish;
      TextView tvEditFinish = (TextView) rootView.findViewById(id);
      if (tvEditFinish == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vEditLine;
      // No cast is made here, so any view type with the vEditLine id is accepted.
      View vEditLine = rootView.findViewById(id);
      if (vEditLine == null) {
        break missingId;
      }

      // Every view above was found, but the root must still be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new LayoutGameSearchHistoryBinding((ConstraintLayout) rootView, clEdit, flowLayout,
          ivSwitchEdit, tvEditDeleteAll, tvEditFinish, tvTitle, vEditLine);
    }
    // getResourceName resolves the failing id to its resource name, which is appended to the text
    // from StringHelper.fetchValue to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
