/*
 * Binds the views of the page_outside_jump_game_list layout, whose root is a StatusLayout. inflate
 * creates the tree and calls bind, which finds the gradient background, the container, the game
 * list and the refresh layout by id. The statusLayout field is the root itself, so it and getRoot
 * return one and the same object. Any of the four looked-up views missing makes bind throw a
 * NullPointerException whose message ends in that view's resource name.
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
import com.daltatix.yhyyb.home.game_list_v2.GradientView;
import com.daltatix.yhyyb.views.StatusLayout;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class PageOutsideJumpGameListBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final GradientView bgGradientView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  private PageOutsideJumpGameListBinding(@NonNull StatusLayout rootView,
      @NonNull GradientView bgGradientView, @NonNull ConstraintLayout clContainer,
      @NonNull RecyclerView rvGame, @NonNull StatusLayout statusLayout,
      @NonNull SmartRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.bgGradientView = bgGradientView;
    this.clContainer = clContainer;
    this.rvGame = rvGame;
    this.statusLayout = statusLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageOutsideJumpGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageOutsideJumpGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the layout parameters. Adding to the parent
    // is left to the following branch.
    View root = inflater.inflate(R.layout.page_outside_jump_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOutsideJumpGameListBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported. If both rvGame and swipe_refresh_layout
    // are absent, only rvGame is named, because the block is left at the first failure.
    missingId: {
      id = R.id.bgGradientView;
      GradientView bgGradientView = rootView.findViewById(R.id.bgGradientView);
      if (bgGradientView == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = rootView.findViewById(R.id.clContainer);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.rvGame;
      RecyclerView rvGame = rootView.findViewById(R.id.rvGame);
      if (rvGame == null) {
        break missingId;
      }

      // statusLayout is taken from the root instead of being looked up, so it needs no null check.
      // If the layout's root is not a StatusLayout, this cast throws ClassCastException before the
      // refresh layout is searched.
      StatusLayout statusLayout = (StatusLayout) rootView;

      // The id uses snake case while the field uses camel case; the exception text would show the
      // id's name.
      id = R.id.swipe_refresh_layout;
      SmartRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView for getRoot and once as the statusLayout field.
      return new PageOutsideJumpGameListBinding((StatusLayout) rootView, bgGradientView, clContainer,
          rvGame, statusLayout, swipeRefreshLayout);
    }
    // The resource name of the last attempted id is appended to the prefix from
    // StringHelper.fetchValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
