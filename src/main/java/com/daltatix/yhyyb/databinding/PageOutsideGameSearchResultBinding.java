/*
 * Binds the views of the page_outside_game_search_result layout, whose root is a StatusLayout.
 * inflate builds the tree and hands the root to bind, which finds the list and the title by id and
 * keeps them in final fields. The statusLayout field holds the root itself, so it and getRoot
 * return the same object. A missing list or title makes bind throw a NullPointerException naming
 * that id.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.views.StatusLayout;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class PageOutsideGameSearchResultBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TextView tvTitle;

  private PageOutsideGameSearchResultBinding(@NonNull StatusLayout rootView,
      @NonNull RecyclerView rvGameList, @NonNull StatusLayout statusLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvGameList = rvGameList;
    this.statusLayout = statusLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageOutsideGameSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageOutsideGameSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters because attachToRoot is false; attaching
    // is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.page_outside_game_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOutsideGameSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvGameList;
      RecyclerView rvGameList = rootView.findViewById(R.id.rvGameList);
      if (rvGameList == null) {
        break missingId;
      }

      // No lookup is done here because the root is reused by casting. Only two ids are checked,
      // and a root of another type fails with ClassCastException, not with the missing-id
      // exception.
      StatusLayout statusLayout = (StatusLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return new PageOutsideGameSearchResultBinding((StatusLayout) rootView, rvGameList,
          statusLayout, tvTitle);
    }
    // id still holds the lookup that failed, so the message names the view that is absent from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
