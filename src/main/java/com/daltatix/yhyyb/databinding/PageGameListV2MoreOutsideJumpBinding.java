/*
 * Binds the page_game_list_v2_more_outside_jump layout, exposing the same trio as the plain
 * more-list page: a ConstraintLayout root, rvGameList and the SmartRefreshLayout srlGameList.
 * Inflation goes through one of the two inflate overloads into bind, which is also usable on its
 * own for an already inflated view. bind resolves the children in order and raises
 * NullPointerException naming the first id it cannot find.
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
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class PageGameListV2MoreOutsideJumpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final SmartRefreshLayout srlGameList;

  private PageGameListV2MoreOutsideJumpBinding(@NonNull ConstraintLayout rootView,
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
  public static PageGameListV2MoreOutsideJumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageGameListV2MoreOutsideJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root instead of parent; the
    // optional attach is done by hand afterwards.
    View root = inflater.inflate(R.layout.page_game_list_v2_more_outside_jump, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must supply a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageGameListV2MoreOutsideJumpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The label lets each failed lookup jump straight to the error path below, with id left at the
    // missing view's id.
    missingId: {
      id = R.id.rvGameList;
      // If rvGameList is missing, the lookup of srlGameList never runs and the error names
      // rvGameList.
      RecyclerView rvGameList = rootView.findViewById(id);
      if (rvGameList == null) {
        break missingId;
      }

      id = R.id.srlGameList;
      SmartRefreshLayout srlGameList = rootView.findViewById(id);
      if (srlGameList == null) {
        break missingId;
      }

      // The root view is cast, so the layout's top element must be a ConstraintLayout or a
      // ClassCastException is thrown.
      return new PageGameListV2MoreOutsideJumpBinding((ConstraintLayout) rootView, rvGameList,
          srlGameList);
    }
    // The failing id is resolved to its resource name and concatenated onto a message prefix
    // returned by StringDecoder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
