/*
 * Binds the views of the page_outside_game_search_recommend layout to typed final fields. inflate
 * builds the view tree from that layout and passes its root to bind. bind finds the game list, the
 * search history view and the title by id below that root. It either returns a binding with all
 * three fields set or throws a NullPointerException naming the first id it could not find, so
 * callers never get a partly filled binding.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.home.search.GameSearchHistoryView;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class PageOutsideGameSearchRecommendBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final GameSearchHistoryView searchHistoryView;

  @NonNull
  public final TextView tvTitle;

  private PageOutsideGameSearchRecommendBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvGameList, @NonNull GameSearchHistoryView searchHistoryView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvGameList = rvGameList;
    this.searchHistoryView = searchHistoryView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageOutsideGameSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageOutsideGameSearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters here. The view is added
    // below only when asked, and bind runs the same way in both cases.
    View root = inflater.inflate(R.layout.page_outside_game_search_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOutsideGameSearchRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the absent view. If
    // several are absent, the first in this order is reported.
    missingId: {
      id = R.id.rvGameList;
      RecyclerView rvGameList = rootView.findViewById(R.id.rvGameList);
      if (rvGameList == null) {
        break missingId;
      }

      id = R.id.searchHistoryView;
      GameSearchHistoryView searchHistoryView = rootView.findViewById(R.id.searchHistoryView);
      if (searchHistoryView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a NestedScrollView.
      return new PageOutsideGameSearchRecommendBinding((NestedScrollView) rootView, rvGameList,
          searchHistoryView, tvTitle);
    }
    // getResourceName gives the id's package:type/name text. That text is appended to the prefix
    // from StringHelper.fetchValue to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
