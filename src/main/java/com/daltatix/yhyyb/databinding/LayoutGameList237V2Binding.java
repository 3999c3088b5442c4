/*
 * Binds a game list screen rooted in a CoordinatorLayout that holds two RecyclerViews (a header
 * and the main list) and a TabLayout. inflate only inflates the layout and hands the root to bind.
 * bind looks up each child by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutGameList237V2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView gameRecyclerHeader;

  @NonNull
  public final RecyclerView gameRecyclerView;

  @NonNull
  public final TabLayout tabLayout;

  private LayoutGameList237V2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView gameRecyclerHeader, @NonNull RecyclerView gameRecyclerView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.gameRecyclerHeader = gameRecyclerHeader;
    this.gameRecyclerView = gameRecyclerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameList237V2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameList237V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the parent's layout params without adding the view yet; only
    // attachToParent true adds it below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_game_list_237_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameList237V2Binding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it still names the missing view;
    // for example, if game_recycler_view is absent, id equals R.id.game_recycler_view when control
    // reaches the throw.
    int id;
    // Each failed lookup breaks out of this labeled block to one shared error path, so the throw
    // is not repeated for every view.
    missingId: {
      id = R.id.game_recycler_header;
      RecyclerView gameRecyclerHeader = (RecyclerView) rootView.findViewById(id);
      if (gameRecyclerHeader == null) {
        break missingId;
      }

      id = R.id.game_recycler_view;
      RecyclerView gameRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (gameRecyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new LayoutGameList237V2Binding((CoordinatorLayout) rootView, gameRecyclerHeader,
          gameRecyclerView, tabLayout);
    }
    // getResourceName turns the numeric id into its full resource name, which is appended to the
    // text from StringHelper.fetchValue to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
