/*
 * Gives typed access to layout_outside_game_search_result_empty. inflate builds the tree, and bind
 * takes its ConstraintLayout root as clEmpty, then finds an ImageView, a RecyclerView and four
 * TextViews in field order. The binding only locates these views; nothing here sets text,
 * listeners or an adapter.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutOutsideGameSearchResultEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView iv1;

  /**
   * Found but not configured here: a RecyclerView shows no items until it is given a LayoutManager
   * and an adapter.
   */
  @NonNull
  public final RecyclerView rvEmptyHotGame;

  /**
   * The only field whose resource id is written with underscores, status_empty_retry; the lookup
   * in bind uses that spelling.
   */
  @NonNull
  public final TextView statusEmptyRetry;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  private LayoutOutsideGameSearchResultEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ImageView iv1,
      @NonNull RecyclerView rvEmptyHotGame, @NonNull TextView statusEmptyRetry,
      @NonNull TextView tv2, @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.iv1 = iv1;
    this.rvEmptyHotGame = rvEmptyHotGame;
    this.statusEmptyRetry = statusEmptyRetry;
    this.tv2 = tv2;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOutsideGameSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOutsideGameSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but added only if attachToParent is true, which then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_outside_game_search_result_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOutsideGameSearchResultEmptyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Casting rather than searching means a root of any other class fails with
      // ClassCastException before any lookup.
      ConstraintLayout clEmpty = (ConstraintLayout) rootView;

      id = R.id.iv1;
      ImageView iv1 = (ImageView) rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.rvEmptyHotGame;
      RecyclerView rvEmptyHotGame = (RecyclerView) rootView.findViewById(id);
      if (rvEmptyHotGame == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = (TextView) rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new LayoutOutsideGameSearchResultEmptyBinding((ConstraintLayout) rootView, clEmpty, iv1,
          rvEmptyHotGame, statusEmptyRetry, tv2, tvTitle, tvTitle2);
    }
    // For example, if every view but tvTitle2 is present, the five earlier lookups pass, id holds
    // R.id.tvTitle2, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
