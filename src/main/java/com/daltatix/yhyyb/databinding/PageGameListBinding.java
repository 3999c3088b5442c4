/*
 * Binds the page_game_list layout, whose root is a ConstraintLayout, to typed fields for five
 * children. inflate builds the layout and passes its root to bind. bind checks each child by id in
 * order and throws a NullPointerException naming the first one missing. The page_error child is
 * not kept as a view; it is wrapped in its own YgSdkCommonErrorLayoutBinding, so callers reach its
 * inner views through that object.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class PageGameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flGuide;

  @NonNull
  public final RecyclerView gameRecyclerView;

  @NonNull
  public final AppCompatImageView gameTitleImg;

  /**
   * Holds a nested binding rather than a View; the underlying view is that binding's root.
   */
  @NonNull
  public final YgSdkCommonErrorLayoutBinding pageError;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private PageGameListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flGuide,
      @NonNull RecyclerView gameRecyclerView, @NonNull AppCompatImageView gameTitleImg,
      @NonNull YgSdkCommonErrorLayoutBinding pageError,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.flGuide = flGuide;
    this.gameRecyclerView = gameRecyclerView;
    this.gameTitleImg = gameTitleImg;
    this.pageError = pageError;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The view is added on the next lines when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.page_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageGameListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.flGuide;
      FrameLayout flGuide = rootView.findViewById(id);
      if (flGuide == null) {
        break missingId;
      }

      id = R.id.game_recycler_view;
      RecyclerView gameRecyclerView = rootView.findViewById(id);
      if (gameRecyclerView == null) {
        break missingId;
      }

      id = R.id.game_title_img;
      AppCompatImageView gameTitleImg = rootView.findViewById(id);
      if (gameTitleImg == null) {
        break missingId;
      }

      id = R.id.page_error;
      // Looked up as a plain View because it is handed to the nested binding's bind instead of
      // being stored.
      View pageError = rootView.findViewById(id);
      if (pageError == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives the view that was
      // found.
      YgSdkCommonErrorLayoutBinding binding_pageError = YgSdkCommonErrorLayoutBinding.bind(pageError);

      // This id is swipe_refresh_layout, and the type is the androidx SwipeRefreshLayout, not
      // SmartRefreshLayout.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new PageGameListBinding((ConstraintLayout) rootView, flGuide, gameRecyclerView,
          gameTitleImg, binding_pageError, swipeRefreshLayout);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
