/*
 * Binds the page_game_classification_list layout, pairing a RecyclerView with a SmartRefreshLayout
 * under a ConstraintLayout root. inflate creates the tree, optionally adds it to the parent, and
 * hands it to bind. bind finds both ids or throws, naming the first one it could not find.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class PageGameClassificationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final SmartRefreshLayout srlGameList;

  private PageGameClassificationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGameList, @NonNull SmartRefreshLayout srlGameList) {
    this.rootView = rootView;
    this.rvGameList = rvGameList;
    this.srlGameList = srlGameList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageGameClassificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageGameClassificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout's own root is returned for bind. A true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.page_game_classification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageGameClassificationListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: rvGameList first, then srlGameList. If both are absent, only
    // rvGameList is named, because the first break ends the search.
    missingId: {
      id = R.id.rvGameList;
      RecyclerView rvGameList = (RecyclerView) rootView.findViewById(id);
      if (rvGameList == null) {
        break missingId;
      }

      id = R.id.srlGameList;
      SmartRefreshLayout srlGameList = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlGameList == null) {
        break missingId;
      }

      // The root is cast only after both children were found. A root of another type throws
      // ClassCastException here.
      return new PageGameClassificationListBinding((ConstraintLayout) rootView, rvGameList,
          srlGameList);
    }
    // The failing id is turned into its resource name and appended to the StringHelper.fetchValue
    // string to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
