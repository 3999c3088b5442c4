/*
 * Wraps the inflated page_game_list_v2_more_list layout so callers reach its ConstraintLayout
 * root, the RecyclerView rvGameList and the SmartRefreshLayout srlGameList as typed fields. Both
 * inflate overloads inflate the layout, optionally attach it to a parent, then pass the root to
 * bind; bind can also be called directly on a view inflated elsewhere. bind looks the two children
 * up by id and throws NullPointerException if either is absent, so a returned binding has every
 * field set.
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

public final class PageGameListV2MoreListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final SmartRefreshLayout srlGameList;

  private PageGameListV2MoreListBinding(@NonNull ConstraintLayout rootView,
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
  public static PageGameListV2MoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageGameListV2MoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the inflated view rather than
    // parent, while parent can still supply layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.page_game_list_v2_more_list, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so calling with a null parent and attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageGameListV2MoreListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labelled block with id still holding the id that failed,
    // skipping the return.
    missingId: {
      id = R.id.rvGameList;
      RecyclerView rvGameList = rootView.findViewById(id);
      if (rvGameList == null) {
        break missingId;
      }

      id = R.id.srlGameList;
      SmartRefreshLayout srlGameList = rootView.findViewById(id);
      if (srlGameList == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new PageGameListV2MoreListBinding((ConstraintLayout) rootView, rvGameList,
          srlGameList);
    }
    // getResourceName turns the failing id into its package:type/entry name, which is appended to
    // a message prefix obtained from StringDecoder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
