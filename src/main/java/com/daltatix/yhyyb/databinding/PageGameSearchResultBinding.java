/*
 * Binds the page_game_search_result layout, whose root is the project's StatusLayout wrapping a
 * RecyclerView. The inflate overloads feed the inflated root into bind, which finds rvGameList and
 * reuses the root for the statusLayout field. Only rvGameList is looked up, so it is the only id
 * bind can report as missing.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.views.StatusLayout;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class PageGameSearchResultBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final RecyclerView rvGameList;

  /**
   * Refers to the same object as rootView; it is exposed publicly because getRoot is the only way
   * to reach rootView.
   */
  @NonNull
  public final StatusLayout statusLayout;

  private PageGameSearchResultBinding(@NonNull StatusLayout rootView,
      @NonNull RecyclerView rvGameList, @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.rvGameList = rvGameList;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageGameSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageGameSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the StatusLayout itself is returned; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.page_game_search_result, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageGameSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvGameList;
      RecyclerView rvGameList = rootView.findViewById(id);
      if (rvGameList == null) {
        break missingId;
      }

      // No lookup is needed because the root element carries this id; the cast throws
      // ClassCastException if the root is not a StatusLayout.
      StatusLayout statusLayout = (StatusLayout) rootView;

      return new PageGameSearchResultBinding((StatusLayout) rootView, rvGameList, statusLayout);
    }
    // Reachable only when rvGameList is missing, so the message always names that id, after a
    // prefix fetched from StringDecoder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
