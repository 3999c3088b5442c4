/*
 * Binds the page_game_search_recommend layout, whose root is a NestedScrollView holding a
 * RecyclerView, the project's GameSearchHistoryView and GameSearchHotView, and a GradientTextView
 * named tv1. The inflate overloads inflate without attaching, attach only on request, and hand the
 * root to bind. bind resolves the four children in order and throws NullPointerException naming
 * the first one it cannot find, so every public field of a returned binding is non-null.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.home.search.GameSearchHistoryView;
import com.daltatix.yhyyb.home.search.GameSearchHotView;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

/**
 * getRoot returns the NestedScrollView itself, so callers add the whole scrolling page, not any
 * one child, to their hierarchy.
 */
public final class PageGameSearchRecommendBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final GameSearchHistoryView searchHistoryView;

  @NonNull
  public final GameSearchHotView searchHotView;

  @NonNull
  public final GradientTextView tv1;

  private PageGameSearchRecommendBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvGameList, @NonNull GameSearchHistoryView searchHistoryView,
      @NonNull GameSearchHotView searchHotView, @NonNull GradientTextView tv1) {
    this.rootView = rootView;
    this.rvGameList = rvGameList;
    this.searchHistoryView = searchHistoryView;
    this.searchHotView = searchHotView;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageGameSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageGameSearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated NestedScrollView instead of parent; attachment
    // is done manually below.
    View root = inflater.inflate(R.layout.page_game_search_recommend, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageGameSearchRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block with id still set to the failed lookup, so the
    // error path knows which view was missing.
    missingId: {
      id = R.id.rvGameList;
      RecyclerView rvGameList = rootView.findViewById(id);
      if (rvGameList == null) {
        break missingId;
      }

      id = R.id.searchHistoryView;
      // findViewById infers its return type from the assignment, so the element with this id must
      // be a GameSearchHistoryView or a subclass of it, or a ClassCastException is thrown.
      GameSearchHistoryView searchHistoryView = rootView.findViewById(id);
      if (searchHistoryView == null) {
        break missingId;
      }

      id = R.id.searchHotView;
      GameSearchHotView searchHotView = rootView.findViewById(id);
      if (searchHotView == null) {
        break missingId;
      }

      id = R.id.tv1;
      GradientTextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NestedScrollView; any other root throws
      // ClassCastException.
      return new PageGameSearchRecommendBinding((NestedScrollView) rootView, rvGameList,
          searchHistoryView, searchHotView, tv1);
    }
    // The id is turned into its resource name and appended to a message prefix produced by
    // StringDecoder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
